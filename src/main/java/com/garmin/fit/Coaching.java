/*
 * Coaching mode choices, each carrying a short code, with INVALID taking 255 instead of 3.
 */
package com.garmin.fit;

public enum Coaching {
    INSTANT((short) 0),
    CUMULATIVE((short) 1),
    DISABLED((short) 2),
    INVALID((short) 255);

    public short value;

    private Coaching(short value) {
        this.value = value;
    }
}
