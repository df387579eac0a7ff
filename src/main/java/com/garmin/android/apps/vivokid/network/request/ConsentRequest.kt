/*
 * Moshi body that names a consent by type, locale and version under the server's JSON keys.
 */
package com.garmin.android.apps.vivokid.network.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ConsentRequest(
    @Json(name = "consentTypeId") val type: String,
    @Json(name = "consentLocale") val locale: String,
    @Json(name = "consentVersion") val version: String
)
