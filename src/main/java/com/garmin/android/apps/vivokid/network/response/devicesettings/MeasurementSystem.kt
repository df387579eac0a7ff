/*
 * Lists the unit systems a device can use, keyed in JSON by lowercase names. getDefault maps the
 * current locale's measurement category one-to-one onto these three constants.
 */
package com.garmin.android.apps.vivokid.network.response.devicesettings

import android.content.Context
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.util.MeasurementCategory
import com.squareup.moshi.Json

enum class MeasurementSystem {
    @Json(name = "statute_us")
    StatuteUs,
    @Json(name = "statute_uk")
    StatuteUk,
    @Json(name = "metric")
    Metric;

    companion object {
        fun getDefault(context: Context): MeasurementSystem {
            // The when has no else branch, so a new MeasurementCategory constant must be mapped
            // here before this compiles.
            return when (CommonUtils.getMeasurementCategory(CommonUtils.getCurrentLocale(context))) {
                MeasurementCategory.StatuteUs -> StatuteUs
                MeasurementCategory.StatuteUk -> StatuteUk
                MeasurementCategory.Metric -> Metric
            }
        }
    }
}
