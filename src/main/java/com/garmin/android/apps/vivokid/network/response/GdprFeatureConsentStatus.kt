/*
 * Models one consent record read from JSON: the user's choice and the consent type identifier,
 * kept as a raw string.
 */
package com.garmin.android.apps.vivokid.network.response

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class GdprFeatureConsentStatus(
        @Json(name = "userOption")
        val option: ConsentOption,
        @Json(name = "consentTypeId")
        val consentType: String
) {
    enum class ConsentOption {
        /**
         * Moshi matches the hyphenated wire strings to these constants.
         */
        @Json(name = "opt-in")
        OptIn,
        @Json(name = "opt-out")
        OptOut,
    }
}
