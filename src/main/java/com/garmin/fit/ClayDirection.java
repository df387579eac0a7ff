/*
 * Five clay directions coded 0 to 4 from HARD_LEFT to HARD_RIGHT, plus INVALID at 255.
 */
package com.garmin.fit;

public enum ClayDirection {
    HARD_LEFT((short) 0),
    LEFT((short) 1),
    CENTER((short) 2),
    RIGHT((short) 3),
    HARD_RIGHT((short) 4),
    INVALID((short) 255);

    public short value;

    private ClayDirection(short value) {
        this.value = value;
    }
}
