/*
 * Holds an OAuth token set whose JSON uses camelCase keys, and RefreshOauth.toItOauth produces
 * this same shape, so both responses can be handled alike.
 */
package com.garmin.android.apps.vivokid.network.dto.oauth

import androidx.annotation.Keep
import com.squareup.moshi.Json
import org.joda.time.DateTime

@Keep
data class ItOauth(
    @Json(name = "accessToken")
    val token: String,

    @Json(name = "tokenType")
    val tokenType: String?,

    @Json(name = "scope")
    val tokenScope: String?,

    @Json(name = "refreshToken")
    val refreshToken: String,

    @Json(name = "expiresIn")
    val expiresOn: DateTime?,

    @Json(name = "refreshTokenExpiresIn")
    val refreshExpiresOn: DateTime?,

    @Json(name = "customerId")
    val customerId: String?
)
