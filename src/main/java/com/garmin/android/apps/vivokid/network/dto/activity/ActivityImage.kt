/*
 * Carries three optional image URLs mapped from JSON by Moshi and makes them Parcelable, so the
 * CREATOR can rebuild an instance after it passes between Android components.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ActivityImage(
    @Json(name = "mediumUrl")
    val mediumUrl: String?,
    @Json(name = "smallUrl")
    val smallUrl: String?,
    @Json(name = "url")
    val url: String?
) : Parcelable {

    /**
     * Strings are read back in exactly the order writeToParcel writes them, so a reordering on
     * either side would mix up the URLs; null strings survive the round trip as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mediumUrl)
        writeString(smallUrl)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityImage> = object : Parcelable.Creator<ActivityImage> {
            override fun createFromParcel(source: Parcel): ActivityImage = ActivityImage(source)
            override fun newArray(size: Int): Array<ActivityImage?> = arrayOfNulls(size)
        }
    }
}
