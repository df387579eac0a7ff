/*
 * Carries a team challenge's details across Android parcels and exposes its players. writeToParcel
 * emits the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same
 * sequence, so adding, removing or reordering a field means changing both methods together. Each
 * list is preceded by its size, which the reader uses as its loop count.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details

import android.os.Parcel
import android.os.Parcelable

import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayerInvite

import org.joda.time.LocalDate

data class TeamChallengeDetails(override val uuid: String,
                                override val name: String,
                                override val type: ChallengeActivityType,
                                override val startDate: LocalDate,
                                override val endDate: LocalDate,
                                override val status: ChallengeStatus,
                                override val ownerId: Long,
                                override val ownerName: String?,
                                override val conversationId: String?,
                                val teams: List<Team>,
                                val invites: List<TeamChallengePlayerInvite>) : Parcelable, ChallengeDetails {

    companion object CREATOR : Parcelable.Creator<TeamChallengeDetails> {
        override fun createFromParcel(parcel: Parcel): TeamChallengeDetails {
            // The non-null string fields use !!, so reading a null here throws
            // NullPointerException.
            val uuid = parcel.readString()!!
            val name = parcel.readString()!!
            val type = ChallengeActivityType.valueOf(parcel.readString()!!)
            val startDate = parcel.readSerializable() as LocalDate
            val endDate = parcel.readSerializable() as LocalDate
            // Enums travel as their names, and valueOf throws IllegalArgumentException if the
            // stored name matches no constant.
            val status = ChallengeStatus.valueOf(parcel.readString()!!)
            val ownerId = parcel.readLong()
            val ownerName = parcel.readString()
            val conversationId = parcel.readString()
            val count = parcel.readInt()
            val teams = ArrayList<Team>(count)
            (0 until count).forEach { _ ->
                teams.add(parcel.readParcelable(Team::class.java.classLoader)!!)
            }
            val inviteCount = parcel.readInt()
            val invites = ArrayList<TeamChallengePlayerInvite>(inviteCount)
            (0 until inviteCount).forEach { _ ->
                invites.add(TeamChallengePlayerInvite.CREATOR.createFromParcel(parcel) as TeamChallengePlayerInvite)
            }

            return TeamChallengeDetails(uuid, name, type, startDate, endDate, status, ownerId, ownerName, conversationId, teams, invites)
        }

        override fun newArray(size: Int): Array<TeamChallengeDetails?> = arrayOfNulls(size)
    }

    /**
     * Builds a new list on every access, in team order; a player on two teams appears twice, and
     * no teams gives an empty list.
     */
    override val challengePlayers: List<ChallengePlayer> get() {
        val players = arrayListOf<ChallengePlayer>()
        teams.forEach { team ->
            players.addAll(team.players)
        }
        return players
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(status.name)
        parcel.writeLong(ownerId)
        parcel.writeString(ownerName)
        parcel.writeString(conversationId)
        // For example, two teams write 2 and then two parcelables, and the reader loops twice.
        parcel.writeInt(teams.size)
        teams.forEach { team ->
            parcel.writeParcelable(team, 0)
        }
        parcel.writeInt(invites.size)
        invites.forEach { invite ->
            invite.writeToParcel(parcel, 0)
        }
    }
}
