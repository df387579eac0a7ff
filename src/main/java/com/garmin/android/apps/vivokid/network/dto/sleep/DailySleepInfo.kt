/*
 * Holds one day's sleep record, decoded by Moshi from the JSON keys named in each annotation and
 * made Parcelable for passing between Android components. Calendar date and GMT timestamps go
 * through the ConnectTimestampShort and EpochMillis adapters. The private local start timestamp
 * feeds timezoneOffset, which recordedTimeZone turns into a zone that the local start and wake
 * getters use.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampShort
import com.garmin.android.apps.vivokid.network.adapters.EpochMillis

import app.util.CommonUtils

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

@Keep
@Parcelize
data class DailySleepInfo(
        @Json(name = "id")
        val id: Long?,

        @Json(name = "userProfilePK")
        val connectId: Long?,

        @ConnectTimestampShort
        @Json(name = "calendarDate")
        val date: LocalDate?,

        @EpochMillis
        @Json(name = "sleepStartTimestampGMT")
        val sleepStartTime: DateTime?,

        @EpochMillis
        @Json(name = "sleepEndTimestampGMT")
        val wakeTime: DateTime?,

        @Json(name = "sleepStartTimestampLocal")
        private val sleepStartTimestampLocal: Long?,

        @Json(name = "sleepTimeSeconds")
        val totalSleepSeconds: Int? = null,

        @Json(name = "deepSleepSeconds")
        val deepSleepSeconds: Int? = null,

        @Json(name = "lightSleepSeconds")
        val lightSleepSeconds: Int? = null,

        @Json(name = "awakeSleepSeconds")
        val awakeTimeSeconds: Int? = null,

        @Json(name = "kidSleepNote")
        val note: String? = null
): Parcelable {

    /**
     * True only when both connectId and totalSleepSeconds are present; the timestamps and stage
     * fields are not checked.
     */
    val hasData get(): Boolean = connectId != null && totalSleepSeconds != null

    /**
     * Returns the [DateTimeZone] for the user's location when this data was recorded
     */
    val recordedTimeZone: DateTimeZone get() = DateTimeZone.forOffsetMillis(timezoneOffset)

    /**
     * Returns the timezone offset when the sleep data was recorded, or otherwise the default timezone offset
     */
    val timezoneOffset get() =
        if (sleepStartTimestampLocal == null || sleepStartTime == null) {
            // Falls back to the device's default zone offset at sleep start, or at the current
            // instant when sleepStartTime is null.
            DateTimeZone.getDefault().getOffset(this.sleepStartTime ?: DateTime())
        } else {
            // Local minus GMT millis is the offset, e.g. a local value 3,600,000 above the GMT
            // millis gives one hour east of UTC.
            val diff = sleepStartTimestampLocal - sleepStartTime.millis
            // Only differences accepted by isWithinOneDay are narrowed to Int; any other
            // difference is discarded.
            if (CommonUtils.isWithinOneDay(diff)) {
                diff.toInt()
            } else {
                DateTimeZone.getDefault().getOffset(this.sleepStartTime)
            }
        }

    /**
     * Null when the GMT instant is missing; otherwise the wall-clock time in the recorded zone,
     * not the device zone.
     */
    val sleepStartTimeLocal get() = sleepStartTime?.let { LocalDateTime(it, recordedTimeZone) }
    val wakeTimeLocal get() = wakeTime?.let { LocalDateTime(it, recordedTimeZone) }
}
