/*
 * Gives each shaded relief setting a short code, with INVALID at 255.
 */
package com.garmin.fit;

public enum ShadedRelief {
	ON	((short)0),
	OFF	((short)1),
	AUTO	((short)2),
	INVALID	((short)255);

	public short value;

	private ShadedRelief(short value) {
		this.value = value;
	}
}
