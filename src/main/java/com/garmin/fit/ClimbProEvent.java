/*
 * Three climb event kinds coded 0 to 2, each constant exposing its code through value.
 */
package com.garmin.fit;

public enum ClimbProEvent {
    APPROACH((short) 0),
    START((short) 1),
    COMPLETE((short) 2),
    INVALID((short) 255);

    public short value;

    private ClimbProEvent(short value) {
        this.value = value;
    }
}
