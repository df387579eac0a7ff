/*
 * Pairs a nullable step value with its month, as Moshi parses them from JSON.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class StepsMetric(
        @Json(name = "value") val steps: Double?,
        @Json(name = "month") val month: MetricMonth
)
