package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
interface SleepAverage : Parcelable {
    val averageSleepEndTime: Int?

    val averageSleepStartTime: Int?

    val averageAwakeTime: Double?

    val averageLightSleepTime: Double?

    val averageDeepSleepTime: Double?

    val averageSleepTime: Double?
        get() = if (averageDeepSleepTime == null && averageLightSleepTime == null) {
            // Null, rather than 0.0, means neither deep nor light time is known, so no data stays
            // distinct from zero sleep.
            null
        } else {
            // One of the values may be null; a missing value counts as zero
            (averageDeepSleepTime ?: 0.0) + (averageLightSleepTime ?: 0.0)
        }
}
