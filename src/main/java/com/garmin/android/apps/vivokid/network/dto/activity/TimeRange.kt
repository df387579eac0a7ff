package com.garmin.android.apps.vivokid.network.dto.activity

import androidx.annotation.Keep

import com.squareup.moshi.Json

/**
 * Data structure to specify time ranges
 */
@Keep
data class TimeRange(
    @Json(name = "startTime") val startTimeSeconds: Long,
    @Json(name = "endTime") val endTimeSeconds: Long
)
