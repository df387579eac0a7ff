/*
 * Maps the two JSON clock-style strings onto enum constants through Moshi's @Json names.
 */
package com.garmin.android.apps.vivokid.network.response.devicesettings;

import com.squareup.moshi.Json;

/**
 * Device time formatting options.
 */
public enum DeviceTimeFormat {
    @Json(name = "time_twelve_hr") HOURS_12,
    @Json(name = "time_twenty_four_hr") HOURS_24
}
