/*
 * Holds the "metricsMap" JSON object as untyped values keyed by name.
 */
package com.garmin.android.apps.vivokid.network.response.userstats

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MetricsMap(
        @Json(name = "metricsMap") val metrics: Map<String, Any>
)
