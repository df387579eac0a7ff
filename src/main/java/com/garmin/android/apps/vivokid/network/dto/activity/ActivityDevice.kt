/*
 * Holds a device's display name, image URL and version string from JSON and parcels them as three
 * strings in a fixed order.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ActivityDevice(
        @Json(name = "productDisplayName") val productDisplayName: String?,
        @Json(name = "imageUrl") val imageUrl : String?,
        @Json(name = "versionString") val version : String?
) :Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDevice> =
                object : Parcelable.Creator<ActivityDevice> {
                    override fun createFromParcel(`in`: Parcel): ActivityDevice {
                        // Reads in write order: name, image URL, version; readString returns null
                        // for a null written by writeString, so no presence flags are needed.
                        return ActivityDevice(`in`.readString(), `in`.readString(), `in`.readString())
                    }

                    override fun newArray(size: Int): Array<ActivityDevice?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Any change to this order must be made in createFromParcel as well.
            writeString(productDisplayName)
            writeString(imageUrl)
            writeString(version)
        }
    }

}
