/*
 * Codes VO2 max trend as DECREASING 0, MAINTAINING 1 and INCREASING 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingHistoryVo2maxTrend {
	DECREASING	((short)0),
	MAINTAINING	((short)1),
	INCREASING	((short)2),
	INVALID	((short)255);

	public short value;

	private TrainingHistoryVo2maxTrend(short value) {
		this.value = value;
	}
}
