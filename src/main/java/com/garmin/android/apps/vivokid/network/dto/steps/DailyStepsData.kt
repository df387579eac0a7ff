/*
 * Describes one step-counting interval: the start and end instants from the startGMT and endGMT
 * fields, both marked ConnectTimestampUtc, plus the step count.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampUtc
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Keep
@Parcelize
data class DailyStepsData(
    @ConnectTimestampUtc
    @Json(name = "startGMT")
    val startTimeUtc: DateTime,
    @ConnectTimestampUtc
    @Json(name = "endGMT")
    val endTimeUtc: DateTime,
    @Json(name = "steps")
    val steps: Int
) : Parcelable
