/*
 * Holds a device record parsed from JSON, with the firmwareVersion key exposed as softwareVersion;
 * sku, softwareVersion and applicationKey are nullable.
 */
package com.garmin.android.apps.vivokid.network.dto.device

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Device(
        @Json(name = "partNumber") val partNumber: String,
        @Json(name = "displayName") val displayName: String,
        @Json(name = "productSku") val sku: String?,
        @Json(name = "deviceId") val deviceId: Long,
        @Json(name = "serialNumber") val serialNumber: String,
        @Json(name = "firmwareVersion") val softwareVersion: String?,
        @Json(name = "applicationKey") val applicationKey: String?
)
