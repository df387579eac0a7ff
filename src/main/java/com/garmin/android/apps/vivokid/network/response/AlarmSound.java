package com.garmin.android.apps.vivokid.network.response;

import com.squareup.moshi.Json;

public enum AlarmSound {
    /**
     * Alarm will neither sound nor vibrate when it goes off.
     */
    @Json (name = "OFF")
    OFF,

    /**
     * Alarm will produce a tone when it goes off.
     */
    @Json (name = "TONE")
    TONE,

    /**
     *  Alarm will vibrate the hardware when it goes off.
     */
    @Json (name = "VIBRATION")
    VIBRATION,

    /**
     * Alarm will produce a tone and vibrate the hardware when it goes off.
     */
    @Json (name = "TONE_AND_VIBRATION")
    TONE_VIBRATION
}
