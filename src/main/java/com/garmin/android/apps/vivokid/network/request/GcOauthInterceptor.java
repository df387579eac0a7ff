/*
 * Signs each outgoing OkHttp request with OAuth credentials through a RequestConsumer built at
 * construction, after optionally adding a user-profile-pk header. On the way back, a 403 becomes
 * an UnauthorizedException and any 5xx status is reported as an analytics event before the
 * response is returned unchanged. Key, secret and token are read once when the interceptor is
 * created.
 */
package com.garmin.android.apps.vivokid.network.request;

import android.text.TextUtils;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.garmin.android.apps.vivokid.util.exceptions.UnauthorizedException;
import com.garmin.util.StringRetriever;

import java.io.IOException;

import oauth.signpost.exception.OAuthException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.net.okhttp.RequestConsumer;

/**
 * A retrofit2 OkHttp interceptor that signs a request using OAuth using our
 * {@link RequestConsumer} wrapper
 */
public class GcOauthInterceptor implements Interceptor {

    public enum LoggedServer {
        GC,
        GCS
    }

    public final RequestConsumer mConsumer;
    public final Long mUserIdOverride;
    public final LoggedServer mLoggedServer;

    /**
     * The token pair is taken from UserUtil at this moment; a null userIdOverride means no
     * user-profile-pk header is added.
     */
    public GcOauthInterceptor(LoggedServer loggedServer, Long userIdOverride) {
        mLoggedServer = loggedServer;
        mConsumer = new RequestConsumer(StringRetriever.getConsumerKey(VivokidApp.getAppContext()),
                                        StringRetriever.getConsumerSecret(VivokidApp.getAppContext()));
        mConsumer.setTokenWithSecret(UserUtil.getUserToken(), UserUtil.getUserTokenSecret());
        mUserIdOverride = userIdOverride;
    }
    
    /**
     * The stored token stays unless both token and secret are non-empty, so passing only one falls
     * back to the stored pair.
     */
    public GcOauthInterceptor(String token, String secret, LoggedServer loggedServer, Long userIdOverride) {
    	this(loggedServer, userIdOverride);
    	if(!TextUtils.isEmpty(token) && !(TextUtils.isEmpty(secret))) {
	    	mConsumer.setTokenWithSecret(token, secret);
    	}
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder reqBuilder = chain.request().newBuilder();

        //Add user-profile-pk header if applicable
        if (mUserIdOverride != null) {
            reqBuilder.addHeader("user-profile-pk", mUserIdOverride.toString());
        }
        Request request = reqBuilder.build();

        // sign the request
        try {
            // Signing runs on the request already built with the extra header; the wrapper
            // returned by sign is unwrapped back to an OkHttp Request.
            request = (Request) mConsumer.sign(request).unwrap();
        } catch (OAuthException e) {
            Logging.w("GcOauthInterceptor", "Unable to sign oauth request: " + e.getMessage());
            // Wrapping in IOException sends the failure down OkHttp's normal error path, where
            // GcApi.translateException reports RECOVERABLE for it.
            throw new IOException("Could not sign request", e);
        }

        Response response = chain.proceed(request);
        // Callers never receive a 403 Response; GcApi.translateException checks
        // UnauthorizedException before IOException, so this maps to UNAUTHORIZED.
        if (response.code() == 403) {
            throw new UnauthorizedException(response, "403 response: Credentials are invalid.");
        }

        // Report server errors to analytics
        if (response.code() >= 500 && response.code() < 600) {
            // Any server other than GCS, including a null mLoggedServer, is logged as GCFailure.
            AnalyticsManager.FirebaseEvent event = new AnalyticsManager.FirebaseEvent(mLoggedServer == LoggedServer.GCS ? "GCSFailure" : "GCFailure");
            event.getBundle().putInt("Status Code", response.code());
            AnalyticsManager.logCustomEvent(event);
        }

        return response;
    }
}
