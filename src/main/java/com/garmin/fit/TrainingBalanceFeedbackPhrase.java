/*
 * Codes training balance feedback phrases from 0 to 9, NO_RESULT through ABOVE_TARGETS; ordinal()
 * equals value except for INVALID, whose ordinal is 10 but value is 255.
 */
package com.garmin.fit;

public enum TrainingBalanceFeedbackPhrase {
	NO_RESULT	((short)0),
	BELOW_TARGETS	((short)1),
	AEROBIC_LOW_SHORTAGE	((short)2),
	AEROBIC_HIGH_SHORTAGE	((short)3),
	ANAEROBIC_SHORTAGE	((short)4),
	BALANCED	((short)5),
	AEROBIC_LOW_FOCUS	((short)6),
	AEROBIC_HIGH_FOCUS	((short)7),
	ANAEROBIC_FOCUS	((short)8),
	ABOVE_TARGETS	((short)9),
	INVALID	((short)255);

	public short value;

	private TrainingBalanceFeedbackPhrase(short value) {
		this.value = value;
	}
}
