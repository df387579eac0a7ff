/*
 * Represents one sleep interval parsed from JSON, with UTC start and end times read through the
 * ConnectTimestampUtc qualifier and a raw activity level code kept private. sleepType maps that
 * code through SleepUtil.SleepType.fromCode each time it is read. The parcel holds both DateTimes
 * as Serializable and then the raw int, and they are read back in the same order.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampUtc
import com.garmin.android.apps.vivokid.util.SleepUtil

import com.squareup.moshi.Json

import org.joda.time.DateTime

@Keep
data class SleepData(
    @ConnectTimestampUtc
    @Json(name = "startGMT")
    val startTimeUtc: DateTime,
    @ConnectTimestampUtc
    @Json(name = "endGMT")
    val endTimeUtc: DateTime,
    @Json(name = "activityLevel")
    private val mLevel: Int
) : Parcelable {

    val sleepType: SleepUtil.SleepType?
        get() = SleepUtil.SleepType.fromCode(mLevel)

    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DateTime,
        parcel.readSerializable() as DateTime,
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startTimeUtc)
        parcel.writeSerializable(endTimeUtc)
        // The raw code is parcelled rather than the mapped type, so any code value survives a
        // round trip unchanged.
        parcel.writeInt(mLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepData> = object : Parcelable.Creator<SleepData> {
            override fun createFromParcel(parcel: Parcel) = SleepData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SleepData>(size)
        }
    }
}
