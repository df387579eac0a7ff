/*
 * Exception type that passes the okhttp Response and a message to NetworkException, so callers can
 * catch this case separately.
 */
package com.garmin.android.apps.vivokid.util.exceptions;

import com.garmin.android.apps.vivokid.network.request.NetworkException;

import okhttp3.Response;

public class UnauthorizedException extends NetworkException {
    public UnauthorizedException(Response response, String message) {
        super(response, message);
    }
}
