/*
 * Lists the watch face kinds the server reports, each @Json name being its JSON string.
 * DeviceSettings uses them for watchFace and supportedWatchFaces and parcels them by constant
 * name.
 */
package com.garmin.android.apps.vivokid.network.response.devicesettings

import com.squareup.moshi.Json

enum class DeviceWatchFaceType {
    @Json(name = "DIGITAL_TRADITIONAL")
    DigitalTraditional,
    @Json(name = "DIGITAL_BOLD")
    DigitalBold,
    @Json(name = "DIGITAL_MODERN")
    DigitalModern,
    @Json(name = "ANALOG_TRADITIONAL")
    AnalogTraditional,
    @Json(name = "DIGITAL_GENERIC_1")
    DigitalGeneric1,
    @Json(name = "DIGITAL_GENERIC_2")
    DigitalGeneric2,
    @Json(name = "DIGITAL_GENERIC_3")
    DigitalGeneric3
}
