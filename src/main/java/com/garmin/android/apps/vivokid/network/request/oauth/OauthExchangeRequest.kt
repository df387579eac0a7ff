/*
 * Holds the JSON body of an OAuth token exchange, and Moshi writes each property under its
 * annotated wire name.
 */
package com.garmin.android.apps.vivokid.network.request.oauth

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class OauthExchangeRequest(
        @Json(name = "connectAccessToken")
        val gcToken: String,
        @Json(name = "itOAuthClientId")
        val clientId: String = "VIVOFIT_JR_ANDROID"
)
