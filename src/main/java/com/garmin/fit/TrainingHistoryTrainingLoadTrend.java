/*
 * Codes load trend as DECREASING 0, NO_CHANGE 1 and INCREASING 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingHistoryTrainingLoadTrend {
	DECREASING	((short)0),
	NO_CHANGE	((short)1),
	INCREASING	((short)2),
	INVALID	((short)255);

	public short value;

	private TrainingHistoryTrainingLoadTrend(short value) {
		this.value = value;
	}
}
