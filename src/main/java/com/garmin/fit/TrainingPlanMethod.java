/*
 * Codes plan method as NONE 0, HEART_RATE 1 and ADAPTIVE 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingPlanMethod {
	NONE	((short)0),
	HEART_RATE	((short)1),
	ADAPTIVE	((short)2),
	INVALID	((short)255);

	public short value;

	private TrainingPlanMethod(short value) {
		this.value = value;
	}
}
