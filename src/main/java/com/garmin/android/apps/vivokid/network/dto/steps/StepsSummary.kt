/*
 * Holds one calendar date's step count, step goal and data flag as Moshi parses them from JSON,
 * with the date taking the ConnectTimestampShort qualifier, and makes them Parcelable. The write
 * and read sides below must keep the same field order.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampShort

import com.squareup.moshi.Json

import org.joda.time.LocalDate

@Keep
data class StepsSummary(
        @ConnectTimestampShort @Json(name = "calendarDate") val date: LocalDate,
        @Json(name = "totalSteps") val steps: Int?,
        @Json(name = "dailyStepGoal") val stepGoal: Int?,
        @Json(name = "includesWellnessData") val hasData: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        // A nullable Int is written as a flag, 1 if present or 0 if null, then the value only when
        // present: steps = 5000 writes 1, 5000; null writes just 0.
        if (steps != null) {
            parcel.writeInt(1)
            parcel.writeInt(steps)
        } else {
            parcel.writeInt(0)
        }
        if (stepGoal != null) {
            parcel.writeInt(1)
            parcel.writeInt(stepGoal)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (hasData) { 1 } else { 0 })
    }

    class Creator : Parcelable.Creator<StepsSummary> {
        /**
         * Each flag is read before deciding whether a value follows, matching the write side.
         */
        override fun createFromParcel(parcel: Parcel): StepsSummary = StepsSummary(
                date = parcel.readSerializable() as LocalDate,
                steps = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                stepGoal = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                hasData = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<StepsSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepsSummary> = Creator()
    }
}
