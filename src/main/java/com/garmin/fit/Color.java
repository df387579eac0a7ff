/*
 * Six colors coded 0 to 5 in declaration order, with INVALID set to 255 rather than 6.
 */
package com.garmin.fit;

public enum Color {
    ORANGE((short) 0),
    GREEN((short) 1),
    PINK((short) 2),
    YELLOW((short) 3),
    WHITE((short) 4),
    BLACK((short) 5),
    INVALID((short) 255);

    public short value;

    private Color(short value) {
        this.value = value;
    }
}
