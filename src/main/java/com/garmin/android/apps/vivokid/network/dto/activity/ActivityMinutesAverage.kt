/*
 * Contract exposing nullable daily averages of active minutes and steps, a best day, and an
 * emptiness check.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import androidx.annotation.Keep

@Keep
interface ActivityMinutesAverage {
    fun isNotEmptyOrZero(): Boolean
    val averageDailyActiveMinutes: Double?
    val averageDailySteps: Double?
    val bestDailyActiveMinutes: DailyActiveMinutesDto?
}
