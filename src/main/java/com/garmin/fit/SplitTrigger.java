/*
 * Codes split triggers as MANUAL 0 or SESSION_END 1, with INVALID at 255.
 */
package com.garmin.fit;

public enum SplitTrigger {
	MANUAL	((short)0),
	SESSION_END	((short)1),
	INVALID	((short)255);

	public short value;

	private SplitTrigger(short value) {
		this.value = value;
	}
}
