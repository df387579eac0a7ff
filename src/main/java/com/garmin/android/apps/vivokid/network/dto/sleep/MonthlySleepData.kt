/*
 * Holds monthly sleep results for a MonthRange in typed form: averages in seconds as doubles,
 * start and wake as Joda LocalTime, and per-month summaries. The derived averageSleepSeconds adds
 * light and deep sleep, so total sleep is never stored separately.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable

import com.garmin.android.apps.vivokid.util.MonthRange

import kotlinx.android.parcel.Parcelize

import org.joda.time.LocalTime

@Parcelize
data class MonthlySleepData(
    val months: MonthRange,
    val summaries: List<MonthlySleepSummary>?,
    val averageAwakeSeconds: Double?,
    val averageLightSleepSeconds: Double?,
    val averageDeepSleepSeconds: Double?,
    val averageSleepStartTimeLocal: LocalTime?,
    val averageWakeTimeLocal: LocalTime?
): Parcelable {

    // Light plus deep sleep; null only when neither value is known.
    val averageSleepSeconds: Double?
        get() = if (averageLightSleepSeconds == null && averageDeepSleepSeconds == null) {
            // Returning null here keeps an unknown total apart from zero; with light 3600.0 and
            // deep null, the sum below gives 3600.0.
            null
        } else {
            (averageLightSleepSeconds ?: 0.0) + (averageDeepSleepSeconds ?: 0.0)
        }
}
