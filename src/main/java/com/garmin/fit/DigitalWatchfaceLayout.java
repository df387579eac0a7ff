/*
 * Three named layouts come first, then GENERIC_1 to GENERIC_6, coded 0 to 8 in order, with INVALID
 * at 255 instead of 9.
 */
package com.garmin.fit;

public enum DigitalWatchfaceLayout {
    TRADITIONAL((short) 0),
    MODERN((short) 1),
    BOLD((short) 2),
    GENERIC_1((short) 3),
    GENERIC_2((short) 4),
    GENERIC_3((short) 5),
    GENERIC_4((short) 6),
    GENERIC_5((short) 7),
    GENERIC_6((short) 8),
    INVALID((short) 255);

    public short value;

    private DigitalWatchfaceLayout(short value) {
        this.value = value;
    }
}
