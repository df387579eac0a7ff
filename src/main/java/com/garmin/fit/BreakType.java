/*
 * Maps each break result to a short code from 0 to 3, with INVALID stored as 255.
 */
package com.garmin.fit;

public enum BreakType {
    MISS((short) 0),
    CHIP((short) 1),
    FRACTURE((short) 2),
    POWDER((short) 3),
    INVALID((short) 255);

    public short value;

    private BreakType(short value) {
        this.value = value;
    }
}
