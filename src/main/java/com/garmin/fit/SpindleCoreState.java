/*
 * Codes core states as INIT 0 and NORMAL 1, the two calibration states as 2 and 3, and INVALID as
 * 255.
 */
package com.garmin.fit;

public enum SpindleCoreState {
	INIT	((short)0),
	NORMAL	((short)1),
	CALIBRATION_ROTATION	((short)2),
	CALIBRATION_TEMPERATURE	((short)3),
	INVALID	((short)255);

	public short value;

	private SpindleCoreState(short value) {
		this.value = value;
	}
}
