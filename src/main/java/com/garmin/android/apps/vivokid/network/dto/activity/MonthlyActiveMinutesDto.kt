package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Monthly stats data transfer object
 */
@Keep @Parcelize
data class MonthlyActiveMinutesDto(
    @Json(name = "averageActiveMinutes") val averageActiveMinutes: Double?,
    @Json(name = "totalActiveMinutes") val totalActiveMinutes: Int?,
    @Json(name = "totalSteps") val totalSteps: Int?,
    @Json(name = "month") val month: Int?,
    @Json(name = "year") val year: Int?
) : Parcelable
