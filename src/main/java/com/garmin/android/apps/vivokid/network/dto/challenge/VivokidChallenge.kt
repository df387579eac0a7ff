/*
 * Holds one challenge as Moshi decodes it from the network, with custom adapters reading the start
 * and end dates, and carries it between Android components as a Parcelable. The duration,
 * activity, type and status ids are stored as raw numbers and kept private. Callers read them
 * through computed properties that look up the matching enum entry by id on each access and return
 * null when no entry matches. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. The two nullable non-string fields are each preceded by a 0/1 presence
 * flag.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocalEnd
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocalStart
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeDurationType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType

import com.squareup.moshi.Json

import org.joda.time.LocalDate

@Keep
data class VivokidChallenge(
    @Json(name = "uuid")
    val id: String? = null,

    @Json(name = "challengeName")
    val challengeName: String,

    @Json(name = "durationTypeId")
    private val durationTypeId: Long,

    @ConnectTimestampLocalStart
    @Json(name = "startDate")
    val startDate: LocalDate?,

    @ConnectTimestampLocalEnd
    @Json(name = "endDate")
    val endDate: LocalDate?,

    @Json(name = "ownerUserProfileId")
    val ownerProfileId: Long,

    @Json(name = "participants")
    val participants: List<String>,

    @Json(name = "socialChallengeActivityTypeId")
    private val activityTypeId: Long,

    @Json(name = "socialChallengeStatusId")
    private val statusId: Long? = null,

    @Json(name = "socialChallengeTypeId")
    private val socialChallengeTypeId: Long,

    @Json(name = "winnerPlayer")
    val winnerPlayer: AdHocChallengePlayer? = null,

    @Json(name = "winningTeamName")
    val winningTeamName: String? = null,

    @Json(name = "winningTeamProfileImageUrl")
    val winningTeamProfileImageUrl: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order because createFromParcel reads them back by
     * position. Reordering or adding a field here without the same change in Creator corrupts
     * every later value.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(challengeName)
        parcel.writeLong(durationTypeId)
        // Joda LocalDate is Serializable, and a null date is written and read back as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeLong(ownerProfileId)
        parcel.writeStringList(participants)
        parcel.writeLong(activityTypeId)
        // A primitive long cannot carry null, so a flag goes first: 1 followed by the value, or 0
        // alone.
        statusId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeLong(socialChallengeTypeId)
        // Uses the same presence flag, and the player then writes its own fields into the same
        // parcel.
        winnerPlayer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(winningTeamName)
        parcel.writeString(winningTeamProfileImageUrl)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Scans all enum values on each read, and an unknown id gives null rather than an error.
     */
    val activityType: ChallengeActivityType?
        get() = ChallengeActivityType.values().find {
            it.id == this.activityTypeId
        }

    val durationType: ChallengeDurationType?
        get() = ChallengeDurationType.values().find {
            it.id == this.durationTypeId
        }

    val socialChallengeType: SocialChallengeType?
        get() = SocialChallengeType.values().find {
            it.id == this.socialChallengeTypeId
        }

    val status: ChallengeStatus?
        get() = ChallengeStatus.values().find {
            it.id == this.statusId
        }

    class Creator : Parcelable.Creator<VivokidChallenge> {
        /**
         * Reads back in write order and branches on each presence flag. The !! on challengeName
         * and participants means a parcel holding null for either throws here.
         */
        override fun createFromParcel(parcel: Parcel): VivokidChallenge =
            VivokidChallenge(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readLong(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else AdHocChallengePlayer.CREATOR.createFromParcel(parcel) as AdHocChallengePlayer,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<VivokidChallenge?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VivokidChallenge> = Creator()
    }
}
