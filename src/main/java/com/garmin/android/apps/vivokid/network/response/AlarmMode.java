package com.garmin.android.apps.vivokid.network.response;

import g.j.a.o;

public enum AlarmMode {
    /**
     * Alarm will not fire at all.
     */
    @o (name = "OFF")
    OFF,

    /**
     * Alarm will fire every day of the week.
     */
    @o (name = "DAILY")
    DAILY,

    /**
     * Alarm will fire on Monday, Tuesday, Wednesday, Thursday, Friday.
     */
    @o (name = "WEEKDAYS")
    WEEKDAYS,

    /**
     * Alarm will fire on just the specified days.
     */
    @o (name = "ON")
    ON
}
