package com.garmin.android.apps.vivokid.network.response.devicesettings

import g.j.a.o

/**
 * JSON uses the annotated upper-case names, while parcels carry the Kotlin constant names.
 */
enum class DeviceWatchFaceType {
    @o(name = "DIGITAL_TRADITIONAL")
    DigitalTraditional,
    @o(name = "DIGITAL_BOLD")
    DigitalBold,
    @o(name = "DIGITAL_MODERN")
    DigitalModern,
    @o(name = "ANALOG_TRADITIONAL")
    AnalogTraditional,
    @o(name = "DIGITAL_GENERIC_1")
    DigitalGeneric1,
    @o(name = "DIGITAL_GENERIC_2")
    DigitalGeneric2,
    @o(name = "DIGITAL_GENERIC_3")
    DigitalGeneric3
}
