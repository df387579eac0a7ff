/*
 * Moshi-decoded reply carrying two OAuth token pairs, one for the device consumer and one for the
 * user, plus the consumer type.
 */
package com.garmin.android.apps.vivokid.network.response.device

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class DeviceOauthResponse(
    @Json(name = "deviceConsumerTokenDto")
    val deviceConsumerToken: OauthToken,
    @Json(name = "userTokenDto")
    val userToken: OauthToken,
    @Json(name = "deviceConsumerType")
    val deviceConsumerType: String
)
