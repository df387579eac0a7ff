/*
 * Manual or automatic setpoint switching, each tied to a short code, with INVALID at 255.
 */
package com.garmin.fit;

public enum CcrSetpointSwitchMode {
    MANUAL((short) 0),
    AUTOMATIC((short) 1),
    INVALID((short) 255);

    public short value;

    private CcrSetpointSwitchMode(short value) {
        this.value = value;
    }
}
