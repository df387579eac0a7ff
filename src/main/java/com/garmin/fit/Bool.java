/*
 * A boolean with a third INVALID state, where each constant carries its own short code.
 */
package com.garmin.fit;

public enum Bool {
    FALSE((short) 0),
    TRUE((short) 1),
    INVALID((short) 255);

    public short value;

    private Bool(short value) {
        this.value = value;
    }
}
