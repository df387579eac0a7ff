/*
 * Pairs one day's sleep record with its per-level chart entries from the same response; either may
 * be null.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DailySleepSummary(
        @Json(name = "dailySleepDTO")
        val data: DailySleepInfo?,

        @Json(name = "sleepLevels")
        val chartData: List<SleepData>?
) : Parcelable
