/*
 * One OAuth credential: a token and its secret, which Moshi decodes from keys of the same names.
 */
package com.garmin.android.apps.vivokid.network.response.device

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class OauthToken(
    @Json(name = "token")
    val token: String,
    @Json(name = "secret")
    val secret: String
)
