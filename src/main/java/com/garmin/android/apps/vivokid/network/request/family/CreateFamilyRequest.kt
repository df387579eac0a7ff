package com.garmin.android.apps.vivokid.network.request.family

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The family signup data.
 */
@Keep
data class CreateFamilyRequest(
    /**
     * Name of the family
     */
    @Json(name = "familyName") val name: String,

    /**
     * Optional location.
     */
    @Json(name = "location") val location: String?,

    /**
     * Version of the consent statement.
     */
    @Json(name = "consentContentVersion") val consentVersion: String,

    /**
     * Locale of the consent statement.
     */
    @Json(name = "consentContentLocale") val consentLocale: String
)
