/*
 * Holds one connection-status record that Moshi fills from JSON, using the @Json keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * agree on both field order and encoding. Each Int? is sent as a 0/1 presence int followed by the
 * value, and the String is sent with writeString. Any added or reordered field needs the same
 * change on both sides, or every later field is read wrongly.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class IndividualProfileConnectionStatus(
    @Json(name = "connectionCount")
    val connectionCount: Int?,
    @Json(name = "connectionRequestId")
    val connectionRequestId: Int?,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "userProfileId")
    val userProfileId: Int?,
    @Json(name = "userConnectionStatus")
    val userConnectionStatus: Int?,
    @Json(name = "followerCount")
    val followerCount: Int?
) : Parcelable {

    /**
     * Nothing here is a file descriptor, so the content-description bitmask is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Nullable values are written as a presence flag followed by the value
            connectionCount?.let {
                // For example, connectionCount = 7 writes 1 and then 7, while null writes only 0.
                // A null field therefore takes one int slot instead of two.
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            connectionRequestId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // writeString accepts null itself, so displayName needs no presence flag; it is the
            // third value written and must be the third value read.
            writeString(displayName)

            userProfileId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            userConnectionStatus?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            followerCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IndividualProfileConnectionStatus> {

        /**
         * Values are read strictly in write order, because the parcel has no field names and any
         * mismatch shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): IndividualProfileConnectionStatus {

            // A nonzero flag means the next int is the value, so the sequence 1, 7 yields 7. A 0
            // flag yields null and consumes nothing more.
            val connectionCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val connectionRequestId = if (parcel.readInt() != 0) parcel.readInt() else null
            val displayName = parcel.readString()
            val userProfileId = if (parcel.readInt() != 0) parcel.readInt() else null
            val userConnectionStatus = if (parcel.readInt() != 0) parcel.readInt() else null
            val followerCount = if (parcel.readInt() != 0) parcel.readInt() else null

            return IndividualProfileConnectionStatus(
                connectionCount = connectionCount,
                connectionRequestId = connectionRequestId,
                displayName = displayName,
                userProfileId = userProfileId,
                userConnectionStatus = userConnectionStatus,
                followerCount = followerCount
            )
        }

        /**
         * Parcelable.Creator requires this for arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<IndividualProfileConnectionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
