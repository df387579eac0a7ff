/*
 * Sleep figures for one month, read by Moshi; only the month is required, and every duration and
 * time field may be null.
 */
package com.garmin.android.apps.vivokid.network.response.wellness

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MonthlySleepInfoResponse(
    @Json(name = "monthValue") val month: Int,
    @Json(name = "deepSleepSeconds") val averageDeepSleepSeconds: Double?,
    @Json(name = "lightSleepSeconds") val averageLightSleepSeconds: Double?,
    @Json(name = "awakeSleepSeconds") val averageAwakeSeconds: Double?,
    @Json(name = "sleepStartTime") val averageSleepStartSeconds: Int?,
    @Json(name = "sleepEndTime") val averageWakeTimeSeconds: Int?
)
