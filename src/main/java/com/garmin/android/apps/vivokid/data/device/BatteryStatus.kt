/*
 * Wraps a battery status enum so Room can embed it as a text column through BatteryLevelConverter
 * and Android can parcel it.
 */
package com.garmin.android.apps.vivokid.data.device

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.TypeConverters

import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
@TypeConverters(BatteryLevelConverter::class)
data class BatteryStatus(val level: WellnessDeviceInfo.BatteryStatus) : Parcelable
