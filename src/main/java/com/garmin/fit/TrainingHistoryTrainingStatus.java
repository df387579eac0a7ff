/*
 * Codes training status from NO_STATUS at 0 to PRODUCTIVE at 7 without gaps, leaving INVALID at
 * 255.
 */
package com.garmin.fit;

public enum TrainingHistoryTrainingStatus {
	NO_STATUS	((short)0),
	DETRAINING	((short)1),
	UNPRODUCTIVE	((short)2),
	OVERREACHING	((short)3),
	MAINTAINING	((short)4),
	RECOVERY	((short)5),
	PEAKING	((short)6),
	PRODUCTIVE	((short)7),
	INVALID	((short)255);

	public short value;

	private TrainingHistoryTrainingStatus(short value) {
		this.value = value;
	}
}
