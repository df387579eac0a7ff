package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable

import androidx.annotation.Keep

import g.j.a.o

import kotlinx.android.parcel.Parcelize

/**
 * Pairs the daily totals with the chart levels; either may be null.
 */
@Keep
@Parcelize
data class DailySleepSummary(
        @o(name = "dailySleepDTO")
        val data: DailySleepInfo?,

        @o(name = "sleepLevels")
        val chartData: List<SleepData>?
) : Parcelable
