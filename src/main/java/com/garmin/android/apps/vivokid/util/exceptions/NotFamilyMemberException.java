/*
 * Exception type that passes the okhttp Response to NetworkException, letting callers catch this
 * case apart from other network failures.
 */
package com.garmin.android.apps.vivokid.util.exceptions;

import com.garmin.android.apps.vivokid.network.request.NetworkException;

import okhttp3.Response;

public class NotFamilyMemberException extends NetworkException {

    public NotFamilyMemberException(Response response) {
        super(response);
    }

}
