/*
 * Parses a token-refresh response with snake_case keys (customerId excepted) and converts it into
 * ItOauth.
 */
package com.garmin.android.apps.vivokid.network.dto.oauth

import androidx.annotation.Keep
import com.squareup.moshi.Json
import org.joda.time.DateTime

@Keep
data class RefreshOauth(
    @Json(name = "access_token")
    val token: String,

    @Json(name = "token_type")
    val tokenType: String?,

    @Json(name = "scope")
    val tokenScope: String?,

    @Json(name = "refresh_token")
    val refreshToken: String,

    @Json(name = "expires_in")
    val expiresOn: DateTime?,

    @Json(name = "refresh_token_expires_in")
    val refreshExpiresOn: DateTime?,

    @Json(name = "customerId")
    val customerId: String?
) {
    /**
     * Arguments are passed by position, so their order must match ItOauth's constructor;
     * tokenType, tokenScope and customerId are all String?, and swapping them would still compile.
     */
    fun toItOauth(): ItOauth {
        return ItOauth(
            token,
            tokenType,
            tokenScope,
            refreshToken,
            expiresOn,
            refreshExpiresOn,
            customerId
        )
    }
}
