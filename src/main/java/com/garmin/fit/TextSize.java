/*
 * Codes text size from NONE 0 through LARGE 3, with INVALID at 255.
 */
package com.garmin.fit;

public enum TextSize {
	NONE	((short)0),
	SMALL	((short)1),
	MEDIUM	((short)2),
	LARGE	((short)3),
	INVALID	((short)255);

	public short value;

	private TextSize(short value) {
		this.value = value;
	}
}
