package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import android.os.Parcelable

import androidx.annotation.Keep

import g.j.a.o

import kotlinx.android.parcel.Parcelize

/**
 * Keep stops the shrinker from removing or renaming this class; Parcelize generates the parcel
 * code from the constructor properties.
 */
@Keep
@Parcelize
data class AdHocChallengePlayerInvite(
    @o(name = "uuid") val uuid: String? = null,
    @o(name = "challengeName") val challengeName: String?,
    @o(name = "socialChallengeActivityTypeId") private val activityTypeId: Long?,
    @o(name = "challengeInviteId") val inviteId: Long?,
    @o(name = "invitorId") val invitorId: Long?,
    @o(name = "invitorName") val invitorName: String?,
    @o(name = "invitorDisplayName") val invitorDisplayName: String?,
    @o(name = "inviteeId") val inviteeId: Long?,
    @o(name = "userImageUrl") val invitorImageUrl: String?,
    @o(name = "players") val players: List<AdHocChallengePlayer>? = null
): Parcelable {

    /**
     * Returns null when the id is missing or matches no enum entry; if several entries share the
     * id, the first declared wins.
     */
    fun getActivityType(): ChallengeActivityType? = ChallengeActivityType.values().firstOrNull {
        activityTypeId != null && it.id == activityTypeId
    }
}
