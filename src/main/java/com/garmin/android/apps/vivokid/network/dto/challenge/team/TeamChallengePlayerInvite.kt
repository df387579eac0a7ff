/*
 * Holds one team-challenge invite as read from JSON by Moshi and lets it pass between Android
 * components as a Parcelable. Moshi maps the JSON keys onto the constructor fields. writeToParcel
 * flattens them in a fixed order, and Creator.createFromParcel reads them back in that same order,
 * so the two must change together.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.team

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType

import com.squareup.moshi.Json

/**
 * pendingAction is transient, so Moshi leaves it out of JSON and it falls back to false, yet it
 * still travels in the parcel.
 */
@Keep
data class TeamChallengePlayerInvite(
    @Json(name = "teamChallengeUuid")
    val challengeId: String,
    @Json(name = "teamChallengeName")
    val challengeName: String,
    @Json(name = "socialChallengeActivityTypeId")
    private val activityTypeId: Long,
    @Json(name = "teamChallengeInviteId")
    val inviteId: Long,
    @Json(name = "teamName")
    val teamName: String,
    @Json(name = "teamUuid")
    val teamId: String,
    @Json(name = "invitorId")
    val invitorId: Long,
    @Json(name = "invitorName")
    val invitorName: String,
    @Json(name = "invitorDisplayName")
    val invitorDisplayName: String?,
    @Json(name = "inviteeId")
    val inviteeId: Long,
    @Json(name = "userImageUrl")
    val invitorImageUrl: String?,
    @Json(name = "invitedTeams")
    val teams: List<Team> = emptyList(),
    @Transient val pendingAction: Boolean = false
) : Parcelable {

    // First activity type whose id matches, or null if none does.
    val activityType: ChallengeActivityType?
        get() = ChallengeActivityType.values().firstOrNull { it.id == activityTypeId }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(challengeId)
            writeString(challengeName)
            // The raw id is written, so an id with no matching activity type survives a round
            // trip.
            writeLong(activityTypeId)
            writeLong(inviteId)
            writeString(teamName)
            writeString(teamId)
            writeLong(invitorId)
            writeString(invitorName)
            // Nullable strings come back as null through readString, while the non-null fields are
            // read with !! and throw if the parcel holds null there.
            writeString(invitorDisplayName)
            writeLong(inviteeId)
            writeString(invitorImageUrl)
            // The count goes first so the reader knows how many Team records follow; two teams
            // give the int 2 and then two records.
            writeInt(teams.size)
            teams.forEach {
                it.writeToParcel(dest, 0)
            }
            // Stored as 1 or 0; the reader treats any non-zero value as true.
            writeInt(if (pendingAction) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<TeamChallengePlayerInvite> {
        override fun createFromParcel(source: Parcel): TeamChallengePlayerInvite =
            with(source) {
                TeamChallengePlayerInvite(
                    challengeId = readString()!!,
                    challengeName = readString()!!,
                    activityTypeId = readLong(),
                    inviteId = readLong(),
                    teamName = readString()!!,
                    teamId = readString()!!,
                    invitorId = readLong(),
                    invitorName = readString()!!,
                    invitorDisplayName = readString(),
                    inviteeId = readLong(),
                    invitorImageUrl = readString(),
                    teams = mutableListOf<Team>().apply {
                        // A count of zero yields an empty list.
                        repeat(readInt()) {
                            add(parcelableCreator<Team>().createFromParcel(source) as Team)
                        }
                    },
                    pendingAction = readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<TeamChallengePlayerInvite?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamChallengePlayerInvite> = Creator()
    }
}
