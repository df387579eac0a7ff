/*
 * Holds one ad hoc challenge invite read from JSON by Moshi, mapped through @Json names, and
 * Parcelable so it can pass between Android components. The raw activity type id stays private and
 * is exposed only as a resolved ChallengeActivityType.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AdHocChallengePlayerInvite(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "challengeName") val challengeName: String?,
    @Json(name = "socialChallengeActivityTypeId") private val activityTypeId: Long?,
    @Json(name = "challengeInviteId") val inviteId: Long?,
    @Json(name = "invitorId") val invitorId: Long?,
    @Json(name = "invitorName") val invitorName: String?,
    @Json(name = "invitorDisplayName") val invitorDisplayName: String?,
    @Json(name = "inviteeId") val inviteeId: Long?,
    @Json(name = "userImageUrl") val invitorImageUrl: String?,
    @Json(name = "players") val players: List<AdHocChallengePlayer>? = null
): Parcelable {

    /**
     * Scans the enum constants for the first whose id equals the stored id; a null id, or an id no
     * constant carries, yields null.
     */
    fun getActivityType(): ChallengeActivityType? = ChallengeActivityType.values().firstOrNull {
        activityTypeId != null && it.id == activityTypeId
    }
}
