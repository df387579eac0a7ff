/*
 * Moshi reads a sleep-averages JSON object into this Parcelable class by the names given in each
 * Json annotation. The overridden fields meet the SleepAverage contract, and monthlySleepData
 * carries the per-month entries. Every field is nullable, so a key missing from the JSON becomes
 * null.
 */
package com.garmin.android.apps.vivokid.network.dto.sleep

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Keep keeps the class and its members from being removed or renamed by code shrinking, and
 * Parcelize generates the Parcelable code.
 */
@Keep
@Parcelize
data class MonthlySleepAverageDto(
    @Json(name = "averageAwakeTime")
    override val averageAwakeTime: Double?,

    @Json(name = "averageDeepSleepTime")
    override val averageDeepSleepTime: Double?,

    @Json(name = "averageLightSleepTime")
    override val averageLightSleepTime: Double?,

    @Json(name = "averageSleepEndTime")
    override val averageSleepEndTime: Int?,

    @Json(name = "averageSleepStartTime")
    override val averageSleepStartTime: Int?,

    @Json(name = "monthlySleepData")
    val monthlySleepData: List<MonthlySleepDto>?
) : SleepAverage, Parcelable
