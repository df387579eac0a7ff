package com.garmin.fit;

/**
 * FIT file types the sync code names. The band's own file types use the manufacturer range
 * (0xF7 to 0xFE) of the file type byte; 0xFF means no type.
 */
public enum File {
    GOLF_CLUB(0xF7),
    USER_BEHAVIOR_LOG(0xF8),
    INVALID(0xFF);

    private final short value;

    File(int value) {
        this.value = (short) value;
    }

    /**
     * The file type byte as sent in a file's data sub type.
     */
    public short a() {
        return value;
    }
}
