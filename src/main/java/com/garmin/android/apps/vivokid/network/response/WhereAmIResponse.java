/*
 * Carries the value Moshi decodes from the JSON "country" key, which getCountryCode returns
 * unchanged.
 */
package com.garmin.android.apps.vivokid.network.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * Response holding a country code.
 */

@Keep
public class WhereAmIResponse {
    @Json(name = "country")
    public String mCountryCode;

    public String getCountryCode() {
        return mCountryCode;
    }

}
