/*
 * Holds a monthly summary of averages, the best day and per-month entries, and decides whether any
 * of it carries data. isNotEmptyOrZero combines null and zero checks on the two averages with the
 * nested day's own isNotEmptyOrZero and the list's size. writeToParcel and
 * CREATOR.createFromParcel carry the four properties in constructor order, each behind a 0/1 null
 * flag. The best day and the list entries are written with their own writeToParcel. They are read
 * back through DailyActiveMinutesDto.CREATOR and parcelableCreator respectively.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * An object that specifies a user's monthly activity summary.
 */
@Keep
data class MonthlyActiveMinutesAverageDto(
    /**
     * The average daily number of active minutes.
     *
     * **Note:** When the data isn't available, this is equal to `null`.
     */
    @Json(name = "averageDailyActiveMinutes") override val averageDailyActiveMinutes: Double?,

    /**
     * The average daily number of steps.
     *
     * **Note:** When the data isn't available, this is equal to `null`.
     */
    @Json(name = "averageDailySteps") override val averageDailySteps: Double?,

    /**
     * A summary of the user's highest daily active minutes.
     *
     * **Note:** When the data isn't available, this is equal to `null`.
     */
    @Json(name = "bestDailyActiveMinutes") override val bestDailyActiveMinutes: DailyActiveMinutesDto?,

    /**
     * A list of [MonthlyActiveMinutesDto] entries.
     */
    @Json(name = "monthlyActiveMinutesDTOList") val monthlyActiveMinutes: List<MonthlyActiveMinutesDto>?
) : ActivityMinutesAverage, Parcelable {
    /**
     * Returns true as soon as any part holds data. Example: averages 0.0 and null, best day null
     * and an empty list give false. A list with one entry gives true even if that entry's values
     * are zero, because only the list's size is checked.
     */
    override fun isNotEmptyOrZero(): Boolean =
            ((averageDailyActiveMinutes != null && averageDailyActiveMinutes != 0.0)
                || (averageDailySteps != null && averageDailySteps != 0.0)
                || (bestDailyActiveMinutes != null && bestDailyActiveMinutes.isNotEmptyOrZero())
                || (monthlyActiveMinutes != null && monthlyActiveMinutes.isNotEmpty()))

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Flags are ignored, and nested objects are always written with flags 0. The write order here
     * must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val tmpAverageDailyActiveMinutes = averageDailyActiveMinutes
        if (tmpAverageDailyActiveMinutes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tmpAverageDailyActiveMinutes)
        }
        val tmpAverageDailySteps = averageDailySteps
        if (tmpAverageDailySteps == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tmpAverageDailySteps)
        }
        val tmpBestDailyActiveMinutes = bestDailyActiveMinutes
        // A null best day is written as flag 0 alone. Otherwise flag 1 is followed by the
        // DailyActiveMinutesDto's own fields.
        if (tmpBestDailyActiveMinutes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tmpBestDailyActiveMinutes.writeToParcel(this, 0)
        }
        val tmpMonthlyActiveMinutes = monthlyActiveMinutes
        if (tmpMonthlyActiveMinutes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list is written as flag 1, the count, then each entry. Three entries give 1, 3,
            // entry0, entry1, entry2, and an empty list gives 1, 0.
            val nestedCollectionSize = tmpMonthlyActiveMinutes.size
            writeInt(nestedCollectionSize)
            for (i in 0 until nestedCollectionSize) {
                tmpMonthlyActiveMinutes[i].writeToParcel(this, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyActiveMinutesAverageDto> =
            object : Parcelable.Creator<MonthlyActiveMinutesAverageDto> {
                // Arguments are evaluated left to right, so each flag read matches the
                // corresponding write above.
                override fun createFromParcel(parcel: Parcel): MonthlyActiveMinutesAverageDto =
                    MonthlyActiveMinutesAverageDto(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            DailyActiveMinutesDto.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The count sizes the list and sets how many entries repeat reads. A
                            // count of 0 yields an empty, non-null list.
                            val _size = parcel.readInt()
                            val _list =
                                ArrayList<MonthlyActiveMinutesDto>(
                                    _size
                                )
                            repeat(_size) {
                                _list +=
                                    parcelableCreator<MonthlyActiveMinutesDto>().createFromParcel(
                                        parcel
                                    )
                            }
                            _list
                        }
                    )

                // Returns an array of nulls of the requested size for Android to fill when
                // unparcelling arrays of this type.
                override fun newArray(size: Int): Array<MonthlyActiveMinutesAverageDto?> =
                    arrayOfNulls(size)
            }
    }
}
