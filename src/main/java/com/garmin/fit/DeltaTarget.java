/*
 * Four delta targets coded 0 to 3, plus INVALID at 255, with each code kept in value.
 */
package com.garmin.fit;

public enum DeltaTarget {
    HEART_RATE((short) 0),
    SPEED((short) 1),
    CADENCE((short) 2),
    POWER((short) 3),
    INVALID((short) 255);

    public short value;

    private DeltaTarget(short value) {
        this.value = value;
    }
}
