package com.garmin.android.apps.vivokid.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.garmin.android.apps.vivokid.util.exceptions.UnauthorizedException;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;

import oauth.signpost.exception.OAuthException;

import retrofit2.Call;
import retrofit2.adapter.guava.HttpException;

/**
 * API helper class. Provides helper functions for translating errors.
 * <br/>
 */
public class GcApi {
	
	/**
	 * The multipart boundary must not occur anywhere in the body parts.
	 * MULTIPART_FORM_DATA_CONTENT_TYPE embeds this value, so both always name the same boundary.
	 */
	public static final String MULTIPART_BOUNDARY = "---------------------------14737809831466499882746641449";
	public static final String MULTIPART_FORM_DATA_CONTENT_TYPE = "multipart/form-data; boundary=" + MULTIPART_BOUNDARY;
	public static final String APPLICATION_XML_CONTENT_TYPE 	= "application/xml";
	public static final String APPLICATION_JSON_CONTENT_TYPE 	= "application/json";

	public static final String NULL_DATA_RESPONSE = "NULL_DATA_RESPONSE";
	public static final String UNAUTHORIZED = "UNAUTHORIZED";
	public static final String SERVER_UNAVAILABLE = "SERVER_UNAVAILABLE";
	public static final String RECOVERABLE = "RECOVERABLE";
	public static final String UNRECOVERABLE = "UNRECOVERABLE";
	public static final String CANCELLED = "CANCELLED";

    /**
     * A set of possible error values that can result from an API call.
     */
    @StringDef({NULL_DATA_RESPONSE, UNAUTHORIZED, SERVER_UNAVAILABLE, RECOVERABLE, UNRECOVERABLE, CANCELLED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Failure {}

	/**
	 * Utility method for translating {@link HttpException} codes to Failure constants.
     * <br/>
	 * @param code The given code. This should use the codes in {@code HttpURLConnection}.
	 * @return A constant representing the failure. Should be UNAUTHORIZED, SERVER_UNAVAILABLE, or UNRECOVERABLE
	 */
	public static String translateHttpErrorCode(int code) {
		// Only the 5xx codes listed here and 403 get their own mapping. Every other code, e.g. 404
		// or 400, falls through to UNRECOVERABLE.
		switch (code) {
		case HttpURLConnection.HTTP_INTERNAL_ERROR: //500
		case HttpURLConnection.HTTP_NOT_IMPLEMENTED: //501
		case HttpURLConnection.HTTP_BAD_GATEWAY: //502
		case HttpURLConnection.HTTP_UNAVAILABLE: //503
		case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
			return SERVER_UNAVAILABLE;
		case HttpURLConnection.HTTP_FORBIDDEN: //403
			return UNAUTHORIZED;
		}
		
		return UNRECOVERABLE;
	}
	
	/**
	 * Utility method for translating {@link Throwable}s into Failure constants.
	 * <br/>
	 * @param exp The throwable to translate.
	 * @return A constant representing the failure. Should be CANCELLED, UNAUTHORIZED, SERVER_UNAVAILABLE, RECOVERABLE, or UNRECOVERABLE
	 */
	public static String translateException(Call c, Throwable exp) {
		// Cancellation is checked first, so a cancelled call reports CANCELLED whatever exception
		// it carries. A live call with a null throwable is UNRECOVERABLE.
		if (c != null && c.isCanceled())
			return GcApi.CANCELLED;
		else if (exp == null)
			return GcApi.UNRECOVERABLE;
		else
			return translateException(exp);
	}
	
	/**
	 * Utility method for translating {@link Throwable}s into Failure constants.
	 * <br/>
	 * @param exp The throwable to translate.
	 * @return A constant representing the failure. Should be UNAUTHORIZED, SERVER_UNAVAILABLE, RECOVERABLE, or UNRECOVERABLE
	 */
	public static String translateException(@NonNull Throwable exp) {
		// Order matters here. ConnectException and UnknownHostException are IOExceptions, so they
		// must be tested before the plain IOException branch, or they would become RECOVERABLE.
		if(exp instanceof OAuthException
            || exp instanceof UnauthorizedException) {
			return UNAUTHORIZED;
		}
		else if(exp instanceof ConnectException
		        || exp instanceof UnknownHostException) {
			return SERVER_UNAVAILABLE;
		}
		else if(exp instanceof IOException) {
			return RECOVERABLE;
		}
		else if(exp instanceof HttpException){
            // The status code carried by a Retrofit HttpException is mapped the same way as a raw
            // code.
            return translateHttpErrorCode(((HttpException)exp).code());
        }
		else
			return UNRECOVERABLE;
	}

}
