package com.garmin.android.apps.vivokid.network.dto.device

import androidx.annotation.Keep
import g.j.a.o

/**
 * JSON keys differ from property names here: productSku fills sku and firmwareVersion fills
 * softwareVersion.
 */
@Keep
data class Device(
        @o(name = "partNumber") val partNumber: String,
        @o(name = "displayName") val displayName: String,
        @o(name = "productSku") val sku: String?,
        @o(name = "deviceId") val deviceId: Long,
        @o(name = "serialNumber") val serialNumber: String,
        @o(name = "firmwareVersion") val softwareVersion: String?,
        @o(name = "applicationKey") val applicationKey: String?
)
