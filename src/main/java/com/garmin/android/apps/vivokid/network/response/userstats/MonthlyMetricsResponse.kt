/*
 * Wraps the "allMetrics" field, which is null when the response lacks it.
 */
package com.garmin.android.apps.vivokid.network.response.userstats

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MonthlyMetricsResponse(
        @Json(name = "allMetrics") val metricsResults: MetricsMap?
)
