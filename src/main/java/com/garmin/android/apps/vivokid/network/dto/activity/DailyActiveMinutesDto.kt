/*
 * Holds one day's date, active minutes and step count, read from JSON by Moshi and passed between
 * components as a Parcelable. The date is parcelled as a Serializable. Each count is parcelled as
 * a presence flag followed by the value, and readers and writers must keep that order.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampShort
import com.squareup.moshi.Json
import org.joda.time.LocalDate

@Keep
data class DailyActiveMinutesDto(
        @param:ConnectTimestampShort @Json(name = "date") val date: LocalDate?,
        @Json(name = "totalActiveMinutes") val totalActiveMinutes: Int?,
        @Json(name = "totalSteps") val totalSteps: Int?): Parcelable {

    companion object CREATOR : Parcelable.Creator<DailyActiveMinutesDto> {
        override fun createFromParcel(parcel: Parcel): DailyActiveMinutesDto {
            return DailyActiveMinutesDto(
                    parcel.readSerializable() as LocalDate?,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DailyActiveMinutesDto?> {
            return arrayOfNulls(size)
        }
    }

    fun isNotEmptyOrZero(): Boolean {
        // Returns false only when there is no date and both counts are null or zero. A date alone
        // makes the day count as data, so a dated day with 0 minutes and 0 steps returns true.
        return !(date == null && (totalActiveMinutes == null || totalActiveMinutes == 0)
                && (totalSteps == null || totalSteps == 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The date is read back in createFromParcel with a cast from readSerializable, so a null
        // date passes through unchanged.
        dest.writeSerializable(date)

        totalActiveMinutes?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        totalSteps?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

    }
}
