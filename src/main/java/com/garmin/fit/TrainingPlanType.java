/*
 * Codes plan sport as RUNNING 0, CYCLING 1, TRIATHLON 2 and SWIMMING 3, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingPlanType {
	RUNNING	((short)0),
	CYCLING	((short)1),
	TRIATHLON	((short)2),
	SWIMMING	((short)3),
	INVALID	((short)255);

	public short value;

	private TrainingPlanType(short value) {
		this.value = value;
	}
}
