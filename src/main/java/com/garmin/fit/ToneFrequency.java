/*
 * Codes tone frequency as NEVER 0, ALWAYS 1 and ALWAYS_SINGLE_TONE 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum ToneFrequency {
	NEVER	((short)0),
	ALWAYS	((short)1),
	ALWAYS_SINGLE_TONE	((short)2),
	INVALID	((short)255);

	public short value;

	private ToneFrequency(short value) {
		this.value = value;
	}
}
