/*
 * Two cycles-goal choices plus INVALID, each holding a short code.
 */
package com.garmin.fit;

public enum CyclesGoal {
    CURRENT((short) 0),
    AUTO((short) 1),
    INVALID((short) 255);

    public short value;

    private CyclesGoal(short value) {
        this.value = value;
    }
}
