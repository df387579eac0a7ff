/*
 * Holds one participant in a team challenge. Moshi fills it from JSON, and it works as a
 * ChallengePlayer through fallback properties for image, name and avatar. writeToParcel and
 * CREATOR.createFromParcel use the same field-by-field order. Strings and the timestamp are
 * written directly, while each nullable number or boolean comes after a presence flag. Because of
 * this, adding, removing or moving one field on only one side shifts every later read. The
 * companion create builds a player from just an id, a family id and an avatar value, leaving every
 * other field null.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.team

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampUtc
import com.google.common.primitives.UnsignedInteger

import app.util.CommonUtils

import com.squareup.moshi.Json

import org.joda.time.DateTime

@Keep
data class TeamChallengePlayer(
        @Json(name = "userProfileId") override val userProfileId: Long,
        @Json(name = "teamUuid") val teamId: String? = null,
        @Json(name = "teamName") val teamName: String? = null,
        @Json(name = "ranking") override val ranking: Long? = null,
        @Json(name = "familyId") override val familyId: Long?,
        @Json(name = "totalNumber") override val totalNumber: Double? = null,
        @ConnectTimestampUtc @Json(name = "lastSyncTime") override val lastSyncTime: DateTime? = null,
        @Json(name = "avatarId") override val avatarIdValue: Long?,
        @Json(name = "profileImageSmall") override val profileImageSmall: String? = null,
        @Json(name = "profileImageMedium") override val profileImageMedium: String? = null,
        @Json(name = "fullName") override val fullName: String? = null,
        @Json(name = "hasDevice") val hasDevice: Boolean? = null,
        @Json(name = "displayName") override val guid: String? = null,
        @Json(name = "isProUser") val isPro: Boolean? = null,
        @Json(name = "todayNumber") override val todayNumber: Double? = null,
        @Json(name = "isAcceptedChallenge") override val hasAcceptedChallenge: Boolean? = null,
        @Json(name = "playerType") val playerType: Long? = null
) : ChallengePlayer {

        /**
         * avatarId and imageCacheKey are recomputed on every read by passing this player to
         * CommonUtils; this class stores no result.
         */
        override val avatarId: UnsignedInteger? get() = CommonUtils.getAvatarId(this)

        override val imageCacheKey: String? get() = CommonUtils.getProfileKey(this)

        /**
         * The medium image is preferred; the small one is used only when medium is null, and the
         * result is null if both are.
         */
        override val imageUrl: String? get() = profileImageMedium ?: profileImageSmall

        /**
         * For example, fullName null and guid "kid1" gives "kid1"; when both are null, name is
         * null.
         */
        override val name: String? get() = fullName ?: guid

        /**
         * Every write here has a matching read, in the same position, in createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        // Strings need no presence flag because Parcel.writeString accepts null
                        // and readString returns it.
                        writeLong(userProfileId)
                        writeString(teamId)
                        writeString(teamName)
                        // Each nullable value is preceded by 1 when present and 0 when null
                        if (ranking != null) {
                                writeInt(1)
                                writeLong(ranking)
                        } else {
                                writeInt(0)
                        }
                        if (familyId != null) {
                                writeInt(1)
                                writeLong(familyId)
                        } else {
                                writeInt(0)
                        }
                        if (totalNumber != null) {
                                writeInt(1)
                                writeDouble(totalNumber)
                        } else {
                                writeInt(0)
                        }

                        // The timestamp goes through Java serialization; a null value is written
                        // as null and read back as null.
                        writeSerializable(lastSyncTime)
                        if (avatarIdValue != null) {
                                writeInt(1)
                                writeLong(avatarIdValue)
                        } else {
                                writeInt(0)
                        }
                        writeString(profileImageSmall)
                        writeString(profileImageMedium)
                        writeString(fullName)
                        if (hasDevice != null) {
                                writeInt(1)
                                // A boolean is stored as two ints: hasDevice = false writes 1 then
                                // 0, true writes 1 then 1, and null writes only 0.
                                writeInt(if (hasDevice) 1 else 0)
                        } else {
                                writeInt(0)
                        }

                        writeString(guid)

                        if (isPro != null) {
                                writeInt(1)
                                writeInt(if (isPro) 1 else 0)
                        } else {
                                writeInt(0)
                        }

                        if (todayNumber != null) {
                                writeInt(1)
                                writeDouble(todayNumber)
                        } else {
                                writeInt(0)
                        }

                        if (hasAcceptedChallenge != null) {
                                writeInt(1)
                                writeInt(if (hasAcceptedChallenge) 1 else 0)
                        } else {
                                writeInt(0)
                        }


                        // playerType is the last field written, so it must also stay the last
                        // field read.
                        if (playerType != null) {
                                writeInt(1)
                                writeLong(playerType)
                        } else {
                                writeInt(0)
                        }
                }
        }

        override fun describeContents(): Int = 0

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<TeamChallengePlayer> = object : Parcelable.Creator<TeamChallengePlayer> {

                        override fun createFromParcel(parcel: Parcel): TeamChallengePlayer {

                                // Kotlin evaluates named arguments in the order they are written
                                // here, not in the order of the constructor parameters. This
                                // source order is therefore the read order, and it must match
                                // writeToParcel.
                                return TeamChallengePlayer(
                                        userProfileId = parcel.readLong(),
                                        teamId = parcel.readString(),
                                        teamName = parcel.readString(),
                                        ranking = if (parcel.readInt() != 0) parcel.readLong() else null,
                                        familyId = if (parcel.readInt() != 0) parcel.readLong() else null,
                                        totalNumber = if (parcel.readInt() != 0) parcel.readDouble() else null,
                                        lastSyncTime = parcel.readSerializable() as DateTime?,
                                        avatarIdValue = if (parcel.readInt() != 0) parcel.readLong() else null,
                                        profileImageSmall = parcel.readString(),
                                        profileImageMedium = parcel.readString(),
                                        fullName = parcel.readString(),
                                        hasDevice = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                        guid = parcel.readString(),
                                        isPro =if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                        todayNumber =  if (parcel.readInt() != 0) parcel.readDouble() else null,
                                        hasAcceptedChallenge = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                        playerType = if (parcel.readInt() != 0) parcel.readLong() else null
                                )
                        }

                        override fun newArray(size: Int): Array<TeamChallengePlayer?> {
                                return arrayOfNulls(size)
                        }
                }

                /**
                 * Only userProfileId, familyId and avatarIdValue are set; every other field keeps
                 * its null default, so name, imageUrl and ranking are null.
                 */
                fun create(connectId: Long, familyId: Long?, avatarId: Long?): TeamChallengePlayer
                {
                        return TeamChallengePlayer(
                                userProfileId = connectId,
                                familyId = familyId,
                                avatarIdValue = avatarId
                        )
                }

        }
}
