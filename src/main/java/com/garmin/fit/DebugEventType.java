/*
 * Debug event kinds are coded 0 to 18 in declaration order with no gaps, so value matches
 * ordinal() for every constant but INVALID, which carries 255.
 */
package com.garmin.fit;

public enum DebugEventType {
    ERROR((short) 0),
    WARNING((short) 1),
    START((short) 2),
    STOP((short) 3),
    LAP((short) 4),
    RESUME((short) 5),
    CLEAR((short) 6),
    /**
     * The four button events take the consecutive codes 7 to 10.
     */
    BUTTON_UP((short) 7),
    BUTTON_DOWN((short) 8),
    BUTTON_ENTER((short) 9),
    BUTTON_LAP((short) 10),
    BUTTON_LIGHT((short) 11),
    MODE_SETTINGS((short) 12),
    MODE_SESSION((short) 13),
    END((short) 14),
    PEDAL_POSITION_TRUTH((short) 15),
    MARKER((short) 16),
    START_ANTFS((short) 17),
    STOP_ANTFS((short) 18),
    INVALID((short) 255);

    public short value;

    private DebugEventType(short value) {
        this.value = value;
    }
}
