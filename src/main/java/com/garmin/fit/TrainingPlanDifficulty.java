/*
 * Codes plan difficulty as BEGINNER 0, INTERMEDIATE 1 and ADVANCED 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingPlanDifficulty {
	BEGINNER	((short)0),
	INTERMEDIATE	((short)1),
	ADVANCED	((short)2),
	INVALID	((short)255);

	public short value;

	private TrainingPlanDifficulty(short value) {
		this.value = value;
	}
}
