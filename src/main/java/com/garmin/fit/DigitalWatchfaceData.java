/*
 * Data combinations for a digital face, each paired with a short code from 0 to 18 in declaration
 * order, with INVALID carrying 255 instead of 19.
 */
package com.garmin.fit;

public enum DigitalWatchfaceData {
    NONE((short) 0),
    WEEKDAY_DAY((short) 1),
    DAY_MONTH((short) 2),
    WEEKDAY_DAY_SUN_MOON((short) 3),
    DAY_MONTH_SUN_MOON((short) 4),
    WEEKDAY_DAY_BATTERY((short) 5),
    DAY_MONTH_BATTERY((short) 6),
    WEEKDAY_DAY_SUN_MOON_BATTERY((short) 7),
    DAY_MONTH_SUN_MOON_BATTERY((short) 8),
    UTC((short) 9),
    WEEKDAY_DAY_BARO_BATTERY((short) 10),
    DAY_MONTH_BARO_BATTERY((short) 11),
    BARO_SUN_MOON_BATTERY((short) 12),
    WEEKDAY_DAY_BARO((short) 13),
    DAY_MONTH_BARO((short) 14),
    WEEKDAY_DAY_BARO_SUN_MOON((short) 15),
    DAY_MONTH_BARO_SUN_MOON((short) 16),
    /**
     * GENERIC_1 and GENERIC_2 take codes 17 and 18, directly after DAY_MONTH_BARO_SUN_MOON at 16.
     */
    GENERIC_1((short) 17),
    GENERIC_2((short) 18),
    INVALID((short) 255);

    public short value;

    private DigitalWatchfaceData(short value) {
        this.value = value;
    }
}
