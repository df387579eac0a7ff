/*
 * Statistic kinds, stored in JSON as lowercase strings through Moshi.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import com.squareup.moshi.Json

enum class ActivityStatMetric {
    @Json(name = "distance") Distance,
    @Json(name = "duration") Duration;
}
