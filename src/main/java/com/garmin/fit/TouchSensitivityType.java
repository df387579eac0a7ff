/*
 * Codes touch sensitivity as AUTO 0, HIGH 1, LOW 2 and MEDIUM 3, with INVALID at 255.
 */
package com.garmin.fit;

public enum TouchSensitivityType {
	AUTO	((short)0),
	HIGH	((short)1),
	LOW	((short)2),
	MEDIUM	((short)3),
	INVALID	((short)255);

	public short value;

	private TouchSensitivityType(short value) {
		this.value = value;
	}
}
