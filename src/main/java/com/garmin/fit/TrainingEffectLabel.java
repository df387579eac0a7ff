/*
 * Labels training effect from UNKNOWN at 0 to SPEED at 7 with no gaps, with INVALID at 255.
 */
package com.garmin.fit;

public enum TrainingEffectLabel {
	UNKNOWN	((short)0),
	RECOVERY	((short)1),
	AEROBIC_BASE	((short)2),
	TEMPO	((short)3),
	LACTATE_THRESHOLD	((short)4),
	VO2MAX	((short)5),
	ANAEROBIC_CAPACITY	((short)6),
	SPEED	((short)7),
	INVALID	((short)255);

	public short value;

	private TrainingEffectLabel(short value) {
		this.value = value;
	}
}
