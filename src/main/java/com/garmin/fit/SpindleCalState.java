/*
 * Numbers the spindle calibration states from 0 through 9 in declaration order, so ordinal()
 * matches value for every state except INVALID, which is 255.
 */
package com.garmin.fit;

public enum SpindleCalState {
	IDLE	((short)0),
	CAL_INIT	((short)1),
	CAL_IDLE	((short)2),
	CAL_DATA_COLLECTION	((short)3),
	CAL_UPLOAD	((short)4),
	ACCEL_CAL	((short)5),
	FORCE_CAL_S1	((short)6),
	FORCE_CAL_S2	((short)7),
	FORCE_CAL_S3	((short)8),
	FORCE_TEST	((short)9),
	INVALID	((short)255);

	public short value;

	private SpindleCalState(short value) {
		this.value = value;
	}
}
