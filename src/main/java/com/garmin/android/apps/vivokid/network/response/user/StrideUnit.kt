/*
 * Lists stride units, which Moshi maps from JSON "foot" and "meter".
 */
package com.garmin.android.apps.vivokid.network.response.user

import com.squareup.moshi.Json

enum class StrideUnit {
    @Json(name = "foot")
    Foot,
    @Json(name = "meter")
    Meter
}
