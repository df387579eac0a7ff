/*
 * Holds the two flags that Moshi decodes from a device registration check reply.
 */
package com.garmin.android.apps.vivokid.network.response.device

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CheckRegistrationResponse(
    @Json(name = "thisDeviceActiveWithCurrentUser")
    val isRegisteredToCurrentUser: Boolean,
    @Json(name = "previousAssociationWithOther")
    val wasRegisteredToOtherUser: Boolean
)
