/*
 * Models an ad hoc challenge that Moshi maps from JSON by the @Json field names, with start and
 * end dates converted through the ConnectTimestampLocalStart and ConnectTimestampLocalEnd
 * adapters. The same object can also be passed between Android components as a Parcelable:
 * writeToParcel and CREATOR must write and read the fields in one identical order, and nested
 * family and player objects are delegated to their own parcel code. Two secondary constructors
 * build either a new challenge to submit or a bare reference to an existing one by uuid. Status,
 * activity and duration are stored as raw ids and exposed as enums through lookup properties.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocalEnd
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocalStart
import com.garmin.android.apps.vivokid.util.UserUtil

import com.squareup.moshi.Json

import org.joda.time.LocalDate

/**
 * The status, activity-type and duration ids stay private, so callers reach them only through the
 * nullable enum lookups near the end of the class.
 */
@Keep
data class AdHocChallenge(
    @Json(name = "socialChallengeStatusId") private val statusId: Long? = null,
    @Json(name = "socialChallengeActivityTypeId") private val activityTypeId: Long? = null,
    @Json(name = "challengeName") val challengeName: String?,
    @Json(name = "challengeDesc") val challengeDescription: String?,
    @Json(name = "ownerUserProfileId") val ownerUserProfileId: Long? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @ConnectTimestampLocalStart @Json(name = "startDate") val startDate: LocalDate? = null,
    @ConnectTimestampLocalEnd @Json(name = "endDate") val endDate: LocalDate? = null,
    @Json(name = "durationTypeId") private val durationTypeId: Long? = null,
    @Json(name = "userRanking") val userRanking: Long? = null,
    @Json(name = "playerCount") val playerCount: Long? = null,
    @Json(name = "inviteeCount") val inviteeCount: Long? = null,
    @Json(name = "families") val families: List<AdHocChallengeFamily>? = null,
    @Json(name = "players") val players: List<AdHocChallengePlayer>? = null,
    @Json(name = "user") val user: AdHocChallengePlayer? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdHocChallenge> {
            // Nullable values are preceded by a presence flag (1 = present, 0 = null)
            override fun createFromParcel(parcel: Parcel): AdHocChallenge = with(parcel) {
                // Named arguments are listed in exactly the order writeToParcel writes them, and
                // any reordering corrupts every later field. For example, a null statusId is
                // written as the single flag 0, so no long is read for it and the next int read is
                // activityTypeId's flag.
                return AdHocChallenge(
                    statusId = if (readInt() != 0) readLong() else null,
                    activityTypeId = if (readInt() != 0) readLong() else null,
                    challengeName = readString(),
                    challengeDescription = readString(),
                    ownerUserProfileId = if (readInt() != 0) readLong() else null,
                    uuid = readString(),
                    startDate = readSerializable() as LocalDate?,
                    endDate = readSerializable() as LocalDate?,
                    durationTypeId = if (readInt() != 0) readLong() else null,
                    userRanking = if (readInt() != 0) readLong() else null,
                    playerCount = if (readInt() != 0) readLong() else null,
                    inviteeCount = if (readInt() != 0) readLong() else null,
                    families = if (readInt() != 0) {
                        // The element count follows the presence flag, and each nested
                        // createFromParcel consumes exactly that family's own fields before the
                        // next one starts.
                        val size = readInt()
                        val list = ArrayList<AdHocChallengeFamily>(size)
                        repeat(size) {
                            list.add(AdHocChallengeFamily.CREATOR.createFromParcel(this) as AdHocChallengeFamily)
                        }
                        list
                    } else {
                        null
                    },
                    players = if (readInt() != 0) {
                        val size = readInt()
                        val list = ArrayList<AdHocChallengePlayer>(size)
                        repeat(size) {
                            list.add(AdHocChallengePlayer.CREATOR.createFromParcel(this) as AdHocChallengePlayer)
                        }
                        list
                    } else {
                        null
                    },
                    user = if (readInt() != 0) {
                        AdHocChallengePlayer.CREATOR.createFromParcel(this) as AdHocChallengePlayer
                    } else {
                        null
                    }
                )
            }

            // The array is filled with nulls, and the framework fills in the elements.
            override fun newArray(size: Int) = arrayOfNulls<AdHocChallenge?>(size)
        }
    }

    /**
     * Nullable Longs get an int flag of 1 followed by the value, or just 0 when null, because
     * writeLong has no null form. Strings use writeString, which accepts null directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (statusId != null) {
            writeInt(1)
            writeLong(statusId)
        } else {
            writeInt(0)
        }
        if (activityTypeId != null) {
            writeInt(1)
            writeLong(activityTypeId)
        } else {
            writeInt(0)
        }
        writeString(challengeName)
        writeString(challengeDescription)
        if (ownerUserProfileId != null) {
            writeInt(1)
            writeLong(ownerUserProfileId)
        } else {
            writeInt(0)
        }
        writeString(uuid)
        // Joda LocalDate is Serializable, so both dates are written with writeSerializable, and a
        // null date is written as null.
        writeSerializable(startDate)
        writeSerializable(endDate)
        if (durationTypeId != null) {
            writeInt(1)
            writeLong(durationTypeId)
        } else {
            writeInt(0)
        }
        if (userRanking != null) {
            writeInt(1)
            writeLong(userRanking)
        } else {
            writeInt(0)
        }
        if (playerCount != null) {
            writeInt(1)
            writeLong(playerCount)
        } else {
            writeInt(0)
        }
        if (inviteeCount != null) {
            writeInt(1)
            writeLong(inviteeCount)
        } else {
            writeInt(0)
        }
        // An empty list writes flag 1 then size 0, so it comes back as an empty list rather than
        // null.
        if (families != null) {
            writeInt(1)
            writeInt(families.size)
            for (family in families) {
                // Each family writes itself into the same parcel, so its byte layout has to match
                // what AdHocChallengeFamily.CREATOR reads.
                family.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        if (players != null) {
            writeInt(1)
            writeInt(players.size)
            for (player in players) {
                player.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        // The user is flagged separately from the players list, so a null user reads back as null.
        if (user != null) {
            writeInt(1)
            user.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    /**
     * Builds a new challenge with no uuid, status, ranking or counts yet. The description copies
     * the name, and the owner is taken from UserUtil.userProfile, so it is null when no profile is
     * loaded. user falls back to its default of null.
     */
    constructor(
        type: ChallengeActivityType,
        challengeName: String,
        startDate: LocalDate,
        endDate: LocalDate,
        duration: ChallengeDurationType,
        families: List<AdHocChallengeFamily>,
        players: List<AdHocChallengePlayer>
    ) : this(
        statusId = null,
        activityTypeId = type.id,
        challengeName = challengeName,
        challengeDescription = challengeName,
        ownerUserProfileId = UserUtil.userProfile?.profileId?.toLong(),
        uuid = null,
        startDate = startDate,
        endDate = endDate,
        durationTypeId = duration.id,
        players = players,
        families = families,
        userRanking = null,
        playerCount = null,
        inviteeCount = null
    )

    /**
     * Builds a minimal challenge that holds only the uuid and name, with the description copying
     * the name. Every other field is null.
     */
    constructor(uuid: String, challengeName: String) : this(
        statusId = null,
        activityTypeId = null,
        challengeName = challengeName,
        challengeDescription = challengeName,
        ownerUserProfileId = null,
        uuid = uuid,
        startDate = null,
        endDate = null,
        durationTypeId = null,
        userRanking = null,
        playerCount = null,
        inviteeCount = null,
        families = null,
        players = null
    )

    /**
     * Scans the enum values for a matching id and returns null when the id is unset or matches no
     * constant, so callers must handle null.
     */
    val durationType: ChallengeDurationType?
        get() = ChallengeDurationType.values().firstOrNull {
            durationTypeId != null && it.id == durationTypeId
        }

    val activityType: ChallengeActivityType?
        get() = ChallengeActivityType.values().firstOrNull {
            activityTypeId != null && it.id == activityTypeId
        }

    val status: ChallengeStatus?
        get() = ChallengeStatus.values().firstOrNull {
            statusId != null && it.id == statusId
        }

    /**
     * Returns 0 because none of the parcelled content contains file descriptors.
     */
    override fun describeContents(): Int = 0
}
