/*
 * A list of monthly sleep entries plus overall averages for the whole range. The two time fields
 * carry the LocalTimeSeconds qualifier, so Moshi reads them with that qualified adapter into
 * LocalTime values, while the durations stay raw Double seconds.
 */
package com.garmin.android.apps.vivokid.network.response.wellness

import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.adapters.LocalTimeSeconds
import com.squareup.moshi.Json
import org.joda.time.LocalTime

@Keep
data class MonthlySleepResponse(
    @Json(name = "monthlySleepData") val monthlySummaries: List<MonthlySleepInfoResponse>?,
    @Json(name = "averageAwakeTime") val averageAwakeSeconds: Double?,
    @Json(name = "averageLightSleepTime") val averageLightSleepSeconds: Double?,
    @Json(name = "averageDeepSleepTime") val averageDeepSleepSeconds: Double?,
    @LocalTimeSeconds @Json(name = "averageSleepStartTime") val averageSleepStartTime: LocalTime?,
    @LocalTimeSeconds @Json(name = "averageSleepEndTime") val averageWakeTime: LocalTime?
)
