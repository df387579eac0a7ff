/*
 * Pairs each tone-frequency choice with a short code, with INVALID holding 255.
 */
package com.garmin.fit;

public enum BikeRadarToneFrequency {
    NEVER((short) 0),
    ALWAYS((short) 1),
    INVALID((short) 255);

    public short value;

    private BikeRadarToneFrequency(short value) {
        this.value = value;
    }
}
