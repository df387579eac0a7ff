package com.garmin.android.apps.vivokid.network.request.oauth

import androidx.annotation.Keep

import g.j.a.o

/**
 * clientId falls back to VIVOFIT_JR_ANDROID when the caller gives none.
 */
@Keep
data class OauthExchangeRequest(
        @o(name = "connectAccessToken")
        val gcToken: String,
        @o(name = "itOAuthClientId")
        val clientId: String = "VIVOFIT_JR_ANDROID"
)
