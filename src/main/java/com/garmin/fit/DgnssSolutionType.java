/*
 * Two solution kinds, coded 0 and 1, with each constant storing its code and INVALID at 255.
 */
package com.garmin.fit;

public enum DgnssSolutionType {
    CHIPSET_SOLUTION((short) 0),
    DGNSS_SINGLE_POINT_KALMAN_FILTER_SMOOTHED((short) 1),
    INVALID((short) 255);

    public short value;

    private DgnssSolutionType(short value) {
        this.value = value;
    }
}
