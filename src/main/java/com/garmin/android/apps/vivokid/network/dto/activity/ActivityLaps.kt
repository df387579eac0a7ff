/*
 * Wraps the lap list received under lapDTOs and parcels it by nesting each ActivityLap's own
 * encoding. A null list is written as a single 0 flag. A present list writes 1, then its size,
 * then each lap in turn. The constructor mirrors this, so an empty list reads back as empty rather
 * than null.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ActivityLaps(
    @Json(name = "lapDTOs") val laps: List<ActivityLap>?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt().let {
            if (it != 0) {
                val size = source.readInt()
                ArrayList<ActivityLap>(size).apply {
                    // Each lap consumes exactly the bytes its own writeToParcel produced, so the
                    // laps must be read back one after another, in the order they were written.
                    repeat(size) {
                        add(ActivityLap.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        laps?.let {
            writeInt(1)
            writeInt(it.size)
            for (lap in it) {
                lap.writeToParcel(this, 0)
            }
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLaps> = object : Parcelable.Creator<ActivityLaps> {
            override fun createFromParcel(source: Parcel): ActivityLaps = ActivityLaps(source)
            override fun newArray(size: Int): Array<ActivityLaps?> = arrayOfNulls(size)
        }
    }
}
