/*
 * Moshi reads the "device" JSON field into a non-null Device.
 */
package com.garmin.android.apps.vivokid.network.response.family

import com.garmin.android.apps.vivokid.network.dto.device.Device

import com.squareup.moshi.Json

data class RegisterDeviceResponse(@Json(name = "device") val device: Device)
