package com.garmin.fit;

/**
 * FIT file types the sync code names. The band's own file types use the manufacturer range
 * (0xF7 to 0xFE) of the file type byte; 0xFF means no type.
 */
public enum File {
    GOLF_CLUB(0xF7),
    USER_BEHAVIOR_LOG(0xF8),
    INVALID(0xFF),
    // The sub type numbers of the band's monitoring and sleep data files are not in this tree; until
    // they are, both carry 0xFF (no type), so no file is taken for one of them.
    MONITORING_B(0xFF),
    SLEEP_DATA(0xFF);

    private final short value;

    File(int value) {
        this.value = (short) value;
    }

    /**
     * The file type byte as sent in a file's data sub type.
     */
    public short getValue() {
        return value;
    }
}
