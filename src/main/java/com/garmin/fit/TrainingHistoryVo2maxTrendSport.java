/*
 * Codes the trend sport as RUNNING 0, CYCLING 1 and NONE 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingHistoryVo2maxTrendSport {
	RUNNING	((short)0),
	CYCLING	((short)1),
	NONE	((short)2),
	INVALID	((short)255);

	public short value;

	private TrainingHistoryVo2maxTrendSport(short value) {
		this.value = value;
	}
}
