package com.garmin.android.apps.vivokid.network.response;

import g.j.a.o;

public enum AlarmSound {
    /**
     * Alarm will neither sound nor vibrate when it goes off.
     */
    @o (name = "OFF")
    OFF,

    /**
     * Alarm will produce a tone when it goes off.
     */
    @o (name = "TONE")
    TONE,

    /**
     *  Alarm will vibrate the hardware when it goes off.
     */
    @o (name = "VIBRATION")
    VIBRATION,

    /**
     * Alarm will produce a tone and vibrate the hardware when it goes off.
     */
    @o (name = "TONE_AND_VIBRATION")
    TONE_VIBRATION
}
