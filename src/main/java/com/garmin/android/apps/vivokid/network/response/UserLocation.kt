/*
 * Carries a user's country code, its verification flag and profile id from JSON, and can be sent
 * through an Android Parcel. writeToParcel and CREATOR must write and read the fields in the same
 * order.
 */
package com.garmin.android.apps.vivokid.network.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class UserLocation(
        @Json(name = "countryCode")
        val countryCode: String?,
        @Json(name = "countryCodeVerified")
        val countryCodeVerified: Boolean?,
        @Json(name = "userProfileId")
        val userProfileId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        // Nullable values are written as a presence flag followed by the value
        if (countryCodeVerified != null) {
            parcel.writeInt(1)
            // The Boolean travels as an int, 1 for true and 0 for false.
            parcel.writeInt(if (countryCodeVerified) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (userProfileId != null) {
            parcel.writeInt(1)
            // The profile id is written only after a flag of 1, so a reader that sees 0 must not
            // read a second int.
            parcel.writeInt(userProfileId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserLocation> {
        override fun createFromParcel(parcel: Parcel): UserLocation {
            // Each nullable argument reads the flag int first, then reads the value only when the
            // flag is non-zero; for example, a null userProfileId consumes just one int, 0.
            return UserLocation(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }

}
