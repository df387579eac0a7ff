/*
 * Describes the operating system for analytics JSON, defaulting to the name Android and the
 * running release from Build.VERSION, and round-trips through a Parcel by writing name then
 * version.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class OperatingSystemInfo (
    @Json(name = "Name") val name: String = "Android",
    @Json(name = "Version") val version: String = Build.VERSION.RELEASE
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(version)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OperatingSystemInfo> = object : Parcelable.Creator<OperatingSystemInfo> {
            override fun createFromParcel(parcel: Parcel): OperatingSystemInfo = with(parcel) {
                // Both strings are asserted non-null when read, so a parcel whose layout differs
                // from writeToParcel can throw here.
                OperatingSystemInfo(
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OperatingSystemInfo>(size)
        }
    }
}
