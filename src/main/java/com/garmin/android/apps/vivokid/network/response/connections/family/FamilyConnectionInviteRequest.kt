/*
 * Request body that Moshi writes as a JSON object holding the ids of the families to invite, as a
 * list of integers.
 */
package com.garmin.android.apps.vivokid.network.response.connections.family

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class FamilyConnectionInviteRequest(
    @Json(name = "invitedFamilyIds") var invitedFamilyIds: List<Int>
)
