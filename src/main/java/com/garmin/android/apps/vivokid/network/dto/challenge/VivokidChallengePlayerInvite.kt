/*
 * Holds one challenge invitation, mapped from JSON by Moshi through the @Json names and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back in that same order, so the two must change together.
 * Each nullable Long goes into the parcel as an int presence flag followed by the value. The two
 * numeric type ids are turned into enum constants by a linear search each time their property is
 * read.
 */
package com.garmin.android.apps.vivokid.network.dto.challenge

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType

import com.squareup.moshi.Json

@Keep
data class VivokidChallengePlayerInvite(
	@Json(name = "challengeInviteId")
	val inviteId: Long?,
	@Json(name = "challengeName")
	val challengeName: String?,
	@Json(name = "challengeUuid")
	val uuid: String? = null,
	@Json(name = "inviteeId")
	val inviteeId: Long?,
	@Json(name = "invitorDisplayName")
	val invitorDisplayName: String?,
	@Json(name = "invitorId")
	val invitorId: Long?,
	@Json(name = "invitorName")
	val invitorName: String?,
	@Json(name = "participants")
	val players: List<String>? = null,
	@Json(name = "socialChallengeActivityTypeId")
	private val activityTypeId: Long?,
	@Json(name = "socialChallengeTypeId")
	private val socialChallengeTypeId: Long,
	@Json(name = "userImageUrl")
	val invitorImageUrl: String?
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<VivokidChallengePlayerInvite> {
		/**
		 * Each read must match the write order exactly. A flag of 0 gives null and any other flag
		 * reads the Long, so writeInt(1) then writeLong(42) restores inviteId as 42.
		 */
		override fun createFromParcel(parcel: Parcel) = VivokidChallengePlayerInvite(
			if (parcel.readInt() == 0) null else parcel.readLong(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readLong(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readLong(),
			parcel.readString(),
			parcel.createStringArrayList(),
			if (parcel.readInt() == 0) null else parcel.readLong(),
			parcel.readLong(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<VivokidChallengePlayerInvite?> = arrayOfNulls(size)
	}

	/**
	 * Returns the ChallengeActivityType matching activityTypeId, or null otherwise
	 */
	val activityType: ChallengeActivityType?
		get() {
			for (type in ChallengeActivityType.values()) {
				// A null activityTypeId never matches, so the loop finishes and the getter returns
				// null. If two constants share an id, the one declared first wins.
				if (activityTypeId != null && type.id == activityTypeId) {
					return type
				}
			}
			return null
		}

	/**
	 * Returns the SocialChallengeType if set and null otherwise
	 */
	val socialChallengeType: SocialChallengeType?
		get() {
			for (type in SocialChallengeType.values()) {
				// This id is non-null, so it is always compared; an id that no constant has gives
				// null.
				if (type.id == socialChallengeTypeId) {
					return type
				}
			}
			return null
		}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable longs are written as a presence flag followed by the value
		if (inviteId != null) {
			parcel.writeInt(1)
			parcel.writeLong(inviteId)
		} else parcel.writeInt(0)
		parcel.writeString(challengeName)
		parcel.writeString(uuid)
		if (inviteeId != null) {
			parcel.writeInt(1)
			parcel.writeLong(inviteeId)
		} else parcel.writeInt(0)
		parcel.writeString(invitorDisplayName)
		if (invitorId != null) {
			parcel.writeInt(1)
			parcel.writeLong(invitorId)
		} else parcel.writeInt(0)
		parcel.writeString(invitorName)
		// A null players list goes through writeStringList and comes back as null from
		// createStringArrayList.
		parcel.writeStringList(players)
		if (activityTypeId != null) {
			parcel.writeInt(1)
			parcel.writeLong(activityTypeId)
		} else parcel.writeInt(0)
		// No presence flag is written here because the field is non-null, and createFromParcel
		// reads it with a plain readLong.
		parcel.writeLong(socialChallengeTypeId)
		parcel.writeString(invitorImageUrl)
	}
}
