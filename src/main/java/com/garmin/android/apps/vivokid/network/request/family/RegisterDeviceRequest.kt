package com.garmin.android.apps.vivokid.network.request.family

import androidx.annotation.Keep
import com.squareup.moshi.Json
import okio.ByteString

/**
 * The device data.
 */
@Keep
data class RegisterDeviceRequest(
    /**
     * ID of the device
     */
    @Json(name = "deviceId") val deviceId: Long,

    /**
     * Serialized device XML data
     */
    @Json(name = "garminDeviceXml") val gdxml: ByteString
)
