/*
 * Codes time source as MANUAL 0 or AUTO 1, with INVALID at 255.
 */
package com.garmin.fit;

public enum TimeSource {
	MANUAL	((short)0),
	AUTO	((short)1),
	INVALID	((short)255);

	public short value;

	private TimeSource(short value) {
		this.value = value;
	}
}
