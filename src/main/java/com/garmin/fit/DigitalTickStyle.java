/*
 * Tick styles are coded 0 to 15 without gaps, so value equals ordinal() for every constant but
 * INVALID, which is 255.
 */
package com.garmin.fit;

public enum DigitalTickStyle {
    NONE((short) 0),
    DIGITS((short) 1),
    ONE_TICK((short) 2),
    ONE_TICK_INVERTED((short) 3),
    THREE_TICKS((short) 4),
    THREE_TICKS_INVERTED((short) 5),
    FILL_EMPTY((short) 6),
    MINUTES_NONE((short) 7),
    MINUTES_ONE_TICK((short) 8),
    /**
     * GENERIC_1 through GENERIC_6 follow RANDOM with codes 10 to 15.
     */
    RANDOM((short) 9),
    GENERIC_1((short) 10),
    GENERIC_2((short) 11),
    GENERIC_3((short) 12),
    GENERIC_4((short) 13),
    GENERIC_5((short) 14),
    GENERIC_6((short) 15),
    INVALID((short) 255);

    public short value;

    private DigitalTickStyle(short value) {
        this.value = value;
    }
}
