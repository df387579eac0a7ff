package com.garmin.android.apps.vivokid.network.response;

import com.squareup.moshi.Json;

public enum AlarmMode {
    /**
     * Alarm will not fire at all.
     */
    @Json (name = "OFF")
    OFF,

    /**
     * Alarm will fire every day of the week.
     */
    @Json (name = "DAILY")
    DAILY,

    /**
     * Alarm will fire on Monday, Tuesday, Wednesday, Thursday, Friday.
     */
    @Json (name = "WEEKDAYS")
    WEEKDAYS,

    /**
     * Alarm will fire on just the specified days.
     */
    @Json (name = "ON")
    ON
}
