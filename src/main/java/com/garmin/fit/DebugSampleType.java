/*
 * Debug sample layouts, each tied to a short code from 0 to 27 with no gaps. As a result, value
 * equals ordinal() for every constant before INVALID, which carries 255.
 */
package com.garmin.fit;

public enum DebugSampleType {
    ACCEL_1X_1Y_1Z((short) 0),
    ACCEL_1X_1Y((short) 1),
    HRM((short) 2),
    ACCEL_2X_1X_1Y((short) 3),
    ACCEL_2X_1X_1Y_1Z((short) 4),
    WHRM((short) 5),
    PEDAL_FORCE_ACCEL((short) 6),
    PEDAL_FORCE_ACCEL_CAD((short) 7),
    PEDAL_FORCE_ACCEL_TEMP((short) 8),
    PEDAL_FORCE_ACCEL_TEMP_CAD((short) 9),
    /**
     * Codes 10 to 13 cover the PEDAL_BRIDGE_ACCEL_TEMP_VEX group together with its CAD and DEBUG
     * variants.
     */
    PEDAL_BRIDGE_ACCEL_TEMP_VEX((short) 10),
    PEDAL_BRIDGE_ACCEL_TEMP_VEX_CAD((short) 11),
    PEDAL_BRIDGE_ACCEL_TEMP_VEX_DEBUG((short) 12),
    PEDAL_BRIDGE_ACCEL_TEMP_VEX_CAD_DEBUG((short) 13),
    MAG_1X_1Y_1Z((short) 14),
    PEDAL_BRIDGE_ACCEL_TEMP_IVEX((short) 15),
    PEDAL_BRIDGE_ACCEL_TEMP_IVEX_DEBUG((short) 16),
    PEDAL_ACCEL_FORCE_PCO((short) 17),
    PEDAL_ACCEL_FORCE_DIRECTFORCE_PCO((short) 18),
    HRM_ANALOG((short) 19),
    BATTERY_VOLTAGE((short) 20),
    ACCEL_PPG((short) 21),
    ACCEL_PPG_TIA((short) 22),
    PPG_TIA_DIFF((short) 23),
    PPG((short) 24),
    WHRM_HR((short) 25),
    PPG_FLOAT((short) 26),
    BAROMETER((short) 27),
    /**
     * INVALID has ordinal 28 but value 255.
     */
    INVALID((short) 255);

    public short value;

    private DebugSampleType(short value) {
        this.value = value;
    }
}
