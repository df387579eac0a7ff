/*
 * Codes temperature calibration as NORMAL 0 or RAW_DATA_LOGGING 1, with INVALID at 255.
 */
package com.garmin.fit;

public enum SpindleTemperatureCalOption {
	NORMAL	((short)0),
	RAW_DATA_LOGGING	((short)1),
	INVALID	((short)255);

	public short value;

	private SpindleTemperatureCalOption(short value) {
		this.value = value;
	}
}
