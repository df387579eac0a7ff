package com.garmin.android.apps.vivokid.network.response;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

/**
 * For de-serializing a list of country codes.
 */
@Keep
public class CountriesResponse {

    @Json (name = "countries")
    public String[] mCountryCodes;

    /**
     * This returns the stored array itself, not a copy, and it is null until countries are set.
     */
    public String[] getCountryCodes() {
        return mCountryCodes;
    }
}
