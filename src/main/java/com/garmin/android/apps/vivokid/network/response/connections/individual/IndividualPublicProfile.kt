/*
 * Holds a public profile that Moshi fills from JSON and makes Parcelable. The JSON key "profileId"
 * fills userId and "id" fills mysteryId, so the property names differ from the wire names.
 * writeToParcel and createFromParcel use one fixed order: four strings, userId, three strings,
 * then mysteryId. Both methods must be changed together.
 */
package com.garmin.android.apps.vivokid.network.response.connections.individual

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class IndividualPublicProfile(
    @Json(name = "profileVisibility")
    val profileVisibility: String?,
    @Json(name = "displayName")
    val displayName: String?,
    @Json(name = "fullName")
    val fullName: String?,
    @Json(name = "profileImageUrlMedium")
    val profileImageUrlMedium: String?,
    @Json(name = "profileId")
    val userId: Long?,
    @Json(name = "profileImageUrlLarge")
    val profileImageUrlLarge: String?,
    @Json(name = "profileImageUrlSmall")
    val profileImageUrlSmall: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "id")
    val mysteryId: Int?
) : Parcelable {

    /**
     * No file descriptors are written, so the bitmask is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Strings are written with writeString, which carries null itself, so they need no
            // presence flag.
            writeString(profileVisibility)
            writeString(displayName)
            writeString(fullName)
            writeString(profileImageUrlMedium)
            // Nullable values are written as a presence flag followed by the value
            userId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            writeString(profileImageUrlLarge)
            writeString(profileImageUrlSmall)
            writeString(location)

            // mysteryId uses the same flag scheme but stores an Int value.
            mysteryId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IndividualPublicProfile> {

        /**
         * Each read mirrors writeToParcel in the same position, so a reordered read would misalign
         * every value after it.
         */
        override fun createFromParcel(parcel: Parcel): IndividualPublicProfile {
            val profileVisibility = parcel.readString()
            val displayName = parcel.readString()
            val fullName = parcel.readString()
            val profileImageUrlMedium = parcel.readString()
            // The flag is read as an int and the value as a long, which must match how userId was
            // written.
            val userId = if (parcel.readInt() != 0) parcel.readLong() else null
            val profileImageUrlLarge = parcel.readString()
            val profileImageUrlSmall = parcel.readString()
            val location = parcel.readString()
            // A 0 flag yields null without reading a value, which matches the single int written
            // for a null mysteryId.
            val mysteryId = if (parcel.readInt() != 0) parcel.readInt() else null

            return IndividualPublicProfile(
                profileVisibility = profileVisibility,
                displayName = displayName,
                fullName = fullName,
                profileImageUrlMedium = profileImageUrlMedium,
                userId = userId,
                profileImageUrlLarge = profileImageUrlLarge,
                profileImageUrlSmall = profileImageUrlSmall,
                location = location,
                mysteryId = mysteryId
            )
        }

        /**
         * Parcelable.Creator requires this for arrays; slots start as null.
         */
        override fun newArray(size: Int): Array<IndividualPublicProfile?> {
            return arrayOfNulls(size)
        }
    }
}
