/*
 * Ten choke settings take consecutive codes 0 to 9, so each value equals its ordinal; INVALID
 * breaks that pattern with 255.
 */
package com.garmin.fit;

public enum Choke {
    CYLINDER((short) 0),
    SKEET((short) 1),
    IMPROVED_CYLINDER((short) 2),
    LIGHT_MODIFIED((short) 3),
    MODIFIED((short) 4),
    IMPROVED_MODIFIED((short) 5),
    LIGHT_FULL((short) 6),
    FULL((short) 7),
    EXTRA_FULL((short) 8),
    SUPER_FULL((short) 9),
    INVALID((short) 255);

    public short value;

    private Choke(short value) {
        this.value = value;
    }
}
