package com.garmin.android.apps.vivokid.network.request.family

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The delete family data.
 */
@Keep
data class DeleteFamilyRequest(
    /**
     * The id of the family to delete
     */
    @Json(name = "familyId") val id: Int,

    /**
     * Version of the consent statement.
     */
    @Json(name = "consentContentVersion") val consentVersion: String,

    /**
     * Locale of the consent statement.
     */
    @Json(name = "consentContentLocale") val consentLocale: String
)
