/*
 * Pairs a month number, read from the JSON field monthId, with a year.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MetricMonth(
    @Json(name = "monthId") val month: Int,
    @Json(name = "year") val year: Int
)
