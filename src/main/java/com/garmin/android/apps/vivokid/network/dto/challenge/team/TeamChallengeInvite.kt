/*
 * Holds an invitation to a team challenge: who sent it, which challenge it is for and which teams
 * are invited. Moshi fills it from JSON, and Android passes it between components as a Parcel.
 * writeToParcel and createFromParcel must use the same field order: inviter id, challenge id, team
 * count, then each team in turn.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.team

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class TeamChallengeInvite(
        @Json(name = "invitorId")      val invitorId: Long,
        @Json(name = "teamChallengeUuid")      val challengeId: String,
        @Json(name = "invitedTeams")   val invitedTeams: List<Team> = emptyList()
) : Parcelable {

        /**
         * The team count is written before the teams so the reader knows how many Team records to
         * read. Each team writes itself into the same parcel, with flags 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeLong(invitorId)
                        writeString(challengeId)
                        writeInt(invitedTeams.size)
                        invitedTeams.forEach { it -> it.writeToParcel(this, 0) }
                }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TeamChallengeInvite> {
                override fun createFromParcel(parcel: Parcel): TeamChallengeInvite {
                        val invitorId = parcel.readLong()
                        // challengeId cannot be null, so a null string here makes !! throw a
                        // NullPointerException instead of building an invite with a missing id.
                        val challengeId = parcel.readString()!!
                        val size = parcel.readInt()
                        val invitedTeams = ArrayList<com.garmin.android.apps.vivokid.network.dto.challenge.team.Team>(size)
                        // The loop runs as many times as the count read above. A count of 0 gives
                        // an empty list, the same as the constructor default.
                        for (index in 0 until size) {
                                invitedTeams.add(parcelableCreator<com.garmin.android.apps.vivokid.network.dto.challenge.team.Team>().createFromParcel(parcel))
                        }
                        return TeamChallengeInvite(
                                invitorId = invitorId,
                                challengeId = challengeId,
                                invitedTeams = invitedTeams
                        )
                }

                override fun newArray(size: Int): Array<TeamChallengeInvite?> {
                        return arrayOfNulls(size)
                }

        }
}
