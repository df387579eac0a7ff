/*
 * Holds a period's average daily active minutes and steps, its best day and a per-day list, read
 * from JSON by Moshi under the listed names and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order. Before each nullable field
 * they write or read an int flag, 1 for present and 0 for null. Nested days are stored in the
 * format of DailyActiveMinutesDto.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class DailyActiveMinutesAverageDto(
        @Json(name = "averageDailyActiveMinutes") override val averageDailyActiveMinutes: Double?,
        @Json(name = "averageDailySteps")override val averageDailySteps: Double?,
        @Json(name = "bestDailyActiveMinutes")override val bestDailyActiveMinutes: DailyActiveMinutesDto?,
        @Json(name = "dailyActiveMinutesDTOList")
        val dailyActiveMinutes: List<DailyActiveMinutesDto>?): Parcelable, ActivityMinutesAverage {

    override fun isNotEmptyOrZero(): Boolean {
        // Returns true as soon as any field holds data. The best day counts only if its own check
        // passes, and the list counts only if it is not empty. For example, averages of 0.0 and
        // null, no best day and an empty list give false.
        return !(averageDailyActiveMinutes == null || averageDailyActiveMinutes == 0.0)
                || !(averageDailySteps == null || averageDailySteps == 0.0)
                || !(bestDailyActiveMinutes == null || !bestDailyActiveMinutes.isNotEmptyOrZero())
                || !(dailyActiveMinutes == null || dailyActiveMinutes.isEmpty())
    }

    companion object CREATOR : Parcelable.Creator<DailyActiveMinutesAverageDto> {
        override fun createFromParcel(parcel: Parcel): DailyActiveMinutesAverageDto {
            return DailyActiveMinutesAverageDto(
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) DailyActiveMinutesDto.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) {
                        // After the presence flag comes the list size. The loop counts down from
                        // it and reads exactly that many day records.
                        parcel.readInt().let {
                            ArrayList<DailyActiveMinutesDto>(it).apply {
                                var index = it
                                while (index != 0) {
                                    add(DailyActiveMinutesDto.createFromParcel(parcel))
                                    index--
                                }
                            }
                        }
                    } else null
            )
        }

        override fun newArray(size: Int): Array<DailyActiveMinutesAverageDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match the reads in createFromParcel, or every later field
     * would be read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        averageDailyActiveMinutes?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        averageDailySteps?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)

        bestDailyActiveMinutes?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        dailyActiveMinutes?.let {
            dest.writeInt(1)
            // The size is written before the entries so the reader knows how many nested records
            // follow.
            dest.writeInt(it.size)
            it.forEach{ dailyActiveMinutes ->
                dailyActiveMinutes.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
    }
}
