/*
 * Keeps a month's average sleep figures, keyed by a Joda-Time YearMonth, and passes them through a
 * Parcel. The month is non-null and is written with writeSerializable. Each average uses an int
 * flag, 1 or 0, followed by the value only when it is present. The private Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them: month, deep, light, awake, sleep
 * start, wake.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.YearMonth

data class MonthlySleepSummary(
    val month: YearMonth,
    val averageDeepSleepSeconds: Double?,
    val averageLightSleepSeconds: Double?,
    val averageAwakeSleepSeconds: Double?,
    val averageSleepStartSeconds: Int?,
    val averageWakeSeconds: Int?
) : Parcelable {

    /**
     * Unlike a plain sum, this keeps "no data" apart from zero: light 1800.0 with deep null gives
     * 1800.0, but both null gives null. Awake time is not counted.
     */
    val averageSleepSeconds: Double?
        get() = if (averageLightSleepSeconds == null && averageDeepSleepSeconds == null) {
            // null if no data for both values
            null
        } else {
            // a missing value counts as zero
            (averageLightSleepSeconds ?: 0.0) + (averageDeepSleepSeconds ?: 0.0)
        }

    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as YearMonth,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(month)
        if (averageDeepSleepSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageDeepSleepSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (averageLightSleepSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageLightSleepSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (averageAwakeSleepSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageAwakeSleepSeconds)
        } else {
            parcel.writeInt(0)
        }

        // Sleep start and wake are Int values, so they use writeInt rather than writeDouble, and
        // the reader must match them with readInt.
        if (averageSleepStartSeconds != null) {
            parcel.writeInt(1)
            parcel.writeInt(averageSleepStartSeconds)
        } else {
            parcel.writeInt(0)
        }

        if (averageWakeSeconds != null) {
            parcel.writeInt(1)
            parcel.writeInt(averageWakeSeconds)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlySleepSummary> = object : Parcelable.Creator<MonthlySleepSummary> {
            override fun createFromParcel(parcel: Parcel) = MonthlySleepSummary(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MonthlySleepSummary>(size)
        }
    }
}
