/*
 * Three argument-free constants; the empty constructor adds no state, so only name and ordinal
 * tell them apart.
 */
package com.garmin.android.apps.vivokid.util;

public enum GarminBluetoothUtils$BluetoothLowEnergyNotSupportedReasonEnum {

    ADAPTER_NULL,
    ANDROID_API_LEVEL_TOO_LOW,
    SYSTEM_FEATURE_NULL;

    GarminBluetoothUtils$BluetoothLowEnergyNotSupportedReasonEnum() {
    }
}
