/*
 * Debug states are coded 0 to 7 in declaration order, and INVALID takes 255, so value matches
 * ordinal() only for the first eight constants.
 */
package com.garmin.fit;

public enum DebugState {
    DISABLED((short) 0),
    DISCONNECTED((short) 1),
    SEARCHING((short) 2),
    READY((short) 3),
    LOGGING((short) 4),
    PAUSED((short) 5),
    DATA((short) 6),
    ERROR((short) 7),
    INVALID((short) 255);

    public short value;

    private DebugState(short value) {
        this.value = value;
    }
}
