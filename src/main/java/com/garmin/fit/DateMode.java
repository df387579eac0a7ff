/*
 * Day-first or month-first date order, each paired with a short code.
 */
package com.garmin.fit;

public enum DateMode {
    DAY_MONTH((short) 0),
    MONTH_DAY((short) 1),
    INVALID((short) 255);

    public short value;

    private DateMode(short value) {
        this.value = value;
    }
}
