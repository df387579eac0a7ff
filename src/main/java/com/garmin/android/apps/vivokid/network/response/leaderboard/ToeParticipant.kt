/*
 * Holds one leaderboard participant as read from JSON by Moshi, whose @Json names map server keys
 * such as "scores" and "duplicateFlag" onto the properties, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order with the same presence-flag layout, so adding or reordering a property means
 * changing both.
 */
package com.garmin.android.apps.vivokid.network.response.leaderboard

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Stops shrinking from removing or renaming the class and its members.
 */
@Keep
data class ToeParticipant(
        @Json(name="name")
        val name:String?,
        @Json(name = "scores")
        val score: Int?,
        @Json(name = "rank")
        val rank: Int?,
        @Json(name = "challengeParticipantId")
        val participantId: Long?,
        @Json(name = "challengeId")
        val challengeId: Long?,
        @Json(name = "connectId")
        val connectId: Long?,
        @Json(name = "duplicateFlag")
        val isDuplicate: Boolean?) : Parcelable {
    /**
     * Returns 0 because the class holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag: 1 when set, 0 when null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null itself, so name needs no presence flag.
        parcel.writeString(name)
        if(score != null) { parcel.writeInt(1); parcel.writeInt(score) } else parcel.writeInt(0)
        if(rank != null) { parcel.writeInt(1); parcel.writeInt(rank) } else parcel.writeInt(0)
        if(participantId != null) { parcel.writeInt(1); parcel.writeLong(participantId) } else parcel.writeInt(0)
        if(challengeId != null) { parcel.writeInt(1); parcel.writeLong(challengeId) } else parcel.writeInt(0)
        if(connectId != null) { parcel.writeInt(1); parcel.writeLong(connectId) } else parcel.writeInt(0)
        // The Boolean is stored as an Int: true gives 1 then 1, false gives 1 then 0, and null
        // gives a single 0.
        if(isDuplicate != null) { parcel.writeInt(1); parcel.writeInt(if(isDuplicate) 1 else 0) } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ToeParticipant> {
        override fun createFromParcel(parcel: Parcel): ToeParticipant {
            // Arguments are evaluated left to right, so each presence flag is read before its
            // value. A null score consumed only one Int, and the reader returns null without
            // reading a value Int.
            return ToeParticipant(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readLong(),
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ToeParticipant?> {
            return arrayOfNulls(size)
        }
    }
}
