/*
 * Holds one optional image URL, read by Moshi from the JSON key "url", and makes it Parcelable so
 * it can be passed through Android Parcels.
 */
package com.garmin.android.apps.vivokid.network.dto.images

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PersistentImage(
    @Json(name = "url") val imageUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersistentImage> =
            object : Parcelable.Creator<PersistentImage> {
                // Rebuilds the object from the single string that writeToParcel writes, and a null
                // URL comes back as null.
                override fun createFromParcel(`in`: Parcel): PersistentImage {
                    return PersistentImage(`in`.readString())
                }

                override fun newArray(size: Int): Array<PersistentImage?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only imageUrl is written, so createFromParcel must read fields in this same order if any
        // are added.
        parcel.writeString(imageUrl)
    }
}
