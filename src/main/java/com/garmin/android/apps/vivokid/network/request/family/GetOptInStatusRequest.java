/*
 * Holds the email address and locale that Moshi writes as the JSON body of an opt-in status query;
 * callers fill both fields through the setters before sending.
 */
package com.garmin.android.apps.vivokid.network.request.family;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Basic object structure for the get OptIn status request.
 */
@Keep
public class GetOptInStatusRequest {

    @Json (name = "emailAddress")
    public String mEmailAddress;

    @Json (name = "locale")
    public String mLocale;

    public void setEmailAddress (String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setLocale (String locale) {
        mLocale = locale;
    }
}
