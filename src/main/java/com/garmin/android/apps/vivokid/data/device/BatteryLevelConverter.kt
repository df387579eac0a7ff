/*
 * Lets Room store the battery status enum as its constant name and read that name back.
 */
package com.garmin.android.apps.vivokid.data.device

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo

@Keep
class BatteryLevelConverter {
    @TypeConverter
    fun toString(batteryLevel: WellnessDeviceInfo.BatteryStatus): String {
        return batteryLevel.name
    }

    @TypeConverter
    fun toBatteryLevel(string: String): WellnessDeviceInfo.BatteryStatus {
        // Text that matches no constant, such as a renamed one, maps to UNKNOWN instead of
        // failing.
        return WellnessDeviceInfo.BatteryStatus.values().find { it.name == string }
            ?: WellnessDeviceInfo.BatteryStatus.UNKNOWN
    }
}
