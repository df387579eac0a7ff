/*
 * Codes the two spindle calibration commands as 0 and 1, with INVALID at 255.
 */
package com.garmin.fit;

public enum SpindleCalCmdType {
	STATUS_REQUEST	((short)0),
	EXIT_CALIBRATION_MODE	((short)1),
	INVALID	((short)255);

	public short value;

	private SpindleCalCmdType(short value) {
		this.value = value;
	}
}
