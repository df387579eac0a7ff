/*
 * Holds one month of sleep figures parsed from JSON, with every field nullable, and passes them
 * between Android components through a hand-written Parcelable encoding. Each field is written as
 * an int presence flag, 1 or 0, followed by the value only when the flag is 1. The private Parcel
 * constructor reads the same fields in the same order, so both sides must change together.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MonthlySleepDto(
    @Json(name = "awakeSleepSeconds")
    val awakeSleepSeconds: Double?,
    @Json(name = "deepSleepSeconds")
    val deepSleepSeconds: Double?,
    @Json(name = "lightSleepSeconds")
    val lightSleepSeconds: Double?,
    @Json(name = "monthValue")
    val monthValue: Int?,
    @Json(name = "sleepEndTime")
    val sleepEndTime: Int?,
    @Json(name = "sleepStartTime")
    val sleepStartTime: Int?
) : Parcelable {

    /**
     * Sums deep and light sleep only and leaves awake time out; a missing part counts as zero, so
     * deep 3600.0 with light null gives 3600.0, and two nulls give 0.0 rather than null.
     */
    val totalSleepSeconds: Double
        get() = (deepSleepSeconds ?: 0.0) + (lightSleepSeconds ?: 0.0)

    /**
     * Read order here must match both the constructor's parameter order and the write order in
     * writeToParcel; swapping two reads of the same type would silently mix up fields.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (awakeSleepSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(awakeSleepSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (deepSleepSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(deepSleepSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (lightSleepSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lightSleepSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (monthValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(monthValue)
        } else {
            parcel.writeInt(0)
        }
        if (sleepEndTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(sleepEndTime)
        } else {
            parcel.writeInt(0)
        }
        if (sleepStartTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(sleepStartTime)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlySleepDto> = object : Parcelable.Creator<MonthlySleepDto> {
            override fun createFromParcel(parcel: Parcel) = MonthlySleepDto(parcel)

            override fun newArray(size: Int) = arrayOfNulls<MonthlySleepDto>(size)
        }
    }
}
