/*
 * Carries the JSON body that records a consent decision: Moshi writes each public field under its
 * @Json name, and callers fill the fields through the setters before the request is sent. The two
 * boolean flags carry the project's @Primitive annotation and stay false when their setters are
 * never called.
 */
package com.garmin.android.apps.vivokid.network.request.family;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import com.squareup.moshi.Json;

/**
 * Basic object structure for the set OptIn status request.
 */
@Keep
public class SetOptInStatusRequest {

    @Json (name = "emailAddress")
    public String mEmailAddress;

    /**
     * Unless setDidGrantConsent is called, this is false, so a request that never sets it is
     * written as consent not granted.
     */
    @Primitive
    @Json (name = "isConsentGranted")
    public boolean mDidGrantConsent;

    @Primitive
    @Json (name = "isGlobalConsentUpdate")
    public boolean mDidUpdateGlobalConsent;

    @Json (name = "locale")
    public String mLocale;

    @Json (name = "headerText")
    public String mHeaderText;

    @Json (name = "buttonText")
    public String mButtonText;

    /**
     * Written as a plain string, exactly as the caller passes it.
     */
    @Json (name = "consentContentVersion")
    public String mConsentVersion;

    public SetOptInStatusRequest () {
    }

    public void setEmailAddress (String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public void setDidGrantConsent (boolean didGrantConsent) {
        mDidGrantConsent = didGrantConsent;
    }

    public void setDidUpdateGlobalConsent (boolean didUpdateGlobalConsent) {
        mDidUpdateGlobalConsent = didUpdateGlobalConsent;
    }

    public void setLocale (String locale) {
        mLocale = locale;
    }

    public void setHeaderText (String headerText) {
        mHeaderText = headerText;
    }

    public void setButtonText (String buttonText) {
        mButtonText = buttonText;
    }

    public void setConsentVersion (String consentVersion) {
        mConsentVersion = consentVersion;
    }
}
