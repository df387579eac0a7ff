package com.garmin.android.apps.vivokid.network.request.family;

import androidx.annotation.Keep;

import g.j.a.o;

/**
 * Basic object structure for the get OptIn status request.
 */
@Keep
public class GetOptInStatusRequest {

    @o (name = "emailAddress")
    public String mEmailAddress;

    @o (name = "locale")
    public String mLocale;

    public void setEmailAddress (String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setLocale (String locale) {
        mLocale = locale;
    }
}
