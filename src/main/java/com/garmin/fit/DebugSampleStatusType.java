/*
 * Status record kinds for debug samples are coded 0 to 4 in order, and value equals ordinal()
 * except for INVALID at 255.
 */
package com.garmin.fit;

public enum DebugSampleStatusType {
    WHR_STATUS_TAG_VALUE((short) 0),
    WHR_CURRENT_GAIN_STATUS_KVP((short) 1),
    WHR_STATUS_KVP((short) 2),
    WHR_AGC_CONFIG_STATUS_KVP((short) 3),
    WHR_HR_USAGE((short) 4),
    INVALID((short) 255);

    public short value;

    private DebugSampleStatusType(short value) {
        this.value = value;
    }
}
