/*
 * Describes one lap of an activity, mapped from JSON with its property names renamed to carry
 * their units, and made Parcelable. Each nullable number is written as an int presence flag, 1 for
 * present and 0 for absent, followed by the value only when it is present. The Parcel constructor
 * reads the flags and values in the same field order, so both sides must change together.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ActivityLap(
    @Json(name = "averageSpeed") val averageSpeedMetersPerSecond: Double?,
    @Json(name = "distance") val distanceMeters: Double?,
    @Json(name = "duration") val durationSeconds: Double?,
    @Json(name = "lapIndex") val index: Int?,
    @Json(name = "startLatitude") val startLatitude: Double?,
    @Json(name = "startLongitude") val startLongitude: Double?
) : Parcelable {

    /**
     * Each field first reads its flag and reads a value only when the flag is non-zero. For
     * example, a null distance takes a single 4-byte int instead of an int followed by an 8-byte
     * double.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it != 0) source.readDouble() else null },
        source.readInt().let { if (it != 0) source.readDouble() else null },
        source.readInt().let { if (it != 0) source.readDouble() else null },
        source.readInt().let { if (it != 0) source.readInt() else null },
        source.readInt().let { if (it != 0) source.readDouble() else null },
        source.readInt().let { if (it != 0) source.readDouble() else null }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The elvis branch runs only when the field is null, because after writing the value the
        // let block returns Unit, which is non-null.
        averageSpeedMetersPerSecond?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        distanceMeters?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        durationSeconds?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        // The index is the one Int field here, so it must be written with writeInt and read with
        // readInt. A double at this position would misalign every later field.
        index?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        startLatitude?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        startLongitude?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLap> = object : Parcelable.Creator<ActivityLap> {
            override fun createFromParcel(source: Parcel): ActivityLap = ActivityLap(source)
            override fun newArray(size: Int): Array<ActivityLap?> = arrayOfNulls(size)
        }
    }
}
