/*
 * Moshi body that invites families, and users by id, to the challenge with the given uuid on
 * behalf of the invitor.
 */
package com.garmin.android.apps.vivokid.network.request.challenges

import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengeFamily
import com.squareup.moshi.Json

@Keep
data class ChallengeInviteRequest(
    @Json(name = "uuid") val challengeId: String,
    @Json(name = "invitorId") val invitorId: Long,
    @Json(name = "families") val families: List<AdHocChallengeFamily>,
    @Json(name = "inviteeIds") val inviteeIds: List<Long>
)
