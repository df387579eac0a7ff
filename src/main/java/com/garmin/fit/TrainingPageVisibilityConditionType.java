/*
 * Codes page visibility conditions as DEFAULT 0, ASCENT 1 and DESCENT 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingPageVisibilityConditionType {
	DEFAULT	((short)0),
	ASCENT	((short)1),
	DESCENT	((short)2),
	INVALID	((short)255);

	public short value;

	private TrainingPageVisibilityConditionType(short value) {
		this.value = value;
	}
}
