/*
 * Codes swing detection sensitivity as LOW 0, NORMAL 1 and HIGH 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum SwingDetectSensitivity {
	LOW	((short)0),
	NORMAL	((short)1),
	HIGH	((short)2),
	INVALID	((short)255);

	public short value;

	private SwingDetectSensitivity(short value) {
		this.value = value;
	}
}
