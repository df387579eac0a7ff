/*
 * Wraps the list of daily sleep summaries read from the JSON field sleepCharts, which may be null.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SleepSummaryResponse(
    @Json(name = "sleepCharts")
    val summaries: List<DailySleepSummary>?
) : Parcelable
