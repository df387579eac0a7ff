/*
 * Models one participant in an ad hoc challenge. Moshi fills it from JSON, and it is passed
 * between Android components as a Parcelable. The constructor properties map JSON keys onto the
 * ChallengePlayer interface. Derived getters choose an image URL and a display name, and get the
 * avatar and cache key through CommonUtils. writeToParcel and CREATOR must handle the fields in
 * the same order and format, because a mismatch would shift every later value read back.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge.standard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampUtc
import com.google.common.primitives.UnsignedInteger
import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * pendingAction is marked transient, so Moshi neither reads nor writes it from JSON, yet it is
 * still carried through the parcel.
 */
@Keep
data class AdHocChallengePlayer(
    @Json(name = "userProfileId")
    override val userProfileId: Long?,
    @Json(name = "familyId")
    override val familyId: Long? = null,
    @Json(name = "totalNumber")
    override val totalNumber: Double? = null,
    @ConnectTimestampUtc @Json(name = "lastSyncTime")
    override val lastSyncTime: DateTime? = null,
    @Json(name = "ranking")
    override val ranking: Long? = null,
    @Json(name = "avatarId")
    override val avatarIdValue: Long? = null,
    @Json(name = "profileImageSmall")
    override val profileImageSmall: String? = null,
    @Json(name = "profileImageMedium")
    override val profileImageMedium: String? = null,
    @Json(name = "fullName")
    override val fullName: String? = null,
    @Json(name = "displayName")
    override val guid: String? = null,
    @Json(name = "todayNumber")
    override val todayNumber: Double? = null,
    @Json(name = "isAcceptedChallenge")
    override val hasAcceptedChallenge: Boolean? = null,

    @Transient
    var pendingAction: Boolean = false
) : ChallengePlayer, Parcelable {

    override val avatarId: UnsignedInteger?
        get() = CommonUtils.getAvatarId(this)

    /**
     * Returns the medium image whenever it is non-null, even if empty, and only falls back to the
     * small image when medium is null.
     */
    override val imageUrl: String?
        get() = if (profileImageMedium != null)
            profileImageMedium
        else
            profileImageSmall

    override val imageCacheKey: String?
        get() = CommonUtils.getProfileKey(this)

    /**
     * Falls back to guid, which holds the JSON displayName value, only when fullName is null.
     */
    override val name: String?
        get() = fullName ?: guid

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null userProfileId writes a single 0, while 42 writes 1 followed by the
        // long 42.
        userProfileId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        familyId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        totalNumber?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        // DateTime goes through Java serialization here, and CREATOR casts it back from
        // readSerializable.
        parcel.writeSerializable(lastSyncTime)
        ranking?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        avatarIdValue?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(profileImageSmall)
        parcel.writeString(profileImageMedium)
        parcel.writeString(fullName)
        parcel.writeString(guid)
        todayNumber?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        // A present value writes flag 1 and then 1 or 0 for true or false, while null writes a
        // lone 0, so all three states survive the round trip.
        hasAcceptedChallenge?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeInt(if (pendingAction) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<AdHocChallengePlayer> {
            // Reads fields in exactly the order writeToParcel wrote them, and each presence flag
            // decides whether a value follows.
            override fun createFromParcel(`in`: Parcel) =
                AdHocChallengePlayer(
                    userProfileId = if (`in`.readInt() != 0) `in`.readLong() else null,
                    familyId = if (`in`.readInt() != 0) `in`.readLong() else null,
                    totalNumber = if (`in`.readInt() != 0) `in`.readDouble() else null,
                    lastSyncTime = `in`.readSerializable() as DateTime?,
                    ranking = if (`in`.readInt() != 0) `in`.readLong() else null,
                    avatarIdValue = if (`in`.readInt() != 0) `in`.readLong() else null,
                    profileImageSmall = `in`.readString(),
                    profileImageMedium = `in`.readString(),
                    fullName = `in`.readString(),
                    guid = `in`.readString(),
                    todayNumber = if (`in`.readInt() != 0) `in`.readDouble() else null,
                    hasAcceptedChallenge = if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                    pendingAction = `in`.readInt() != 0
                )

            override fun newArray(size: Int): Array<AdHocChallengePlayer?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a minimal player from just the ids, with every other field null and pendingAction
         * false.
         */
        fun create(connectId: Long, familyId: Long?, avatarId: Long?): AdHocChallengePlayer =
            AdHocChallengePlayer(userProfileId = connectId, familyId = familyId, avatarIdValue = avatarId)
    }
}
