/*
 * Lists the metric kinds a MetricDescriptor can name. Each constant maps to its JSON string
 * through @Json, while parcelling in MetricDescriptor uses the Kotlin constant name instead.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import com.squareup.moshi.Json

enum class MetricDescriptorKey {
    @Json(name = "directDoubleCadence") DirectDoubleCadence,
    @Json(name = "directElevation") DirectElevation,
    @Json(name = "directSpeed") DirectSpeed,
    @Json(name = "directSwimCadence") DirectSwimCadence,
    @Json(name = "sumDistance") SumDistance,
    @Json(name = "sumDuration") SumDuration,
    @Json(name = "directTimestamp") DirectTimestamp,
    @Json(name = "weightedMeanSpeed") WeightedMeanSpeed
}
