/*
 * Codes target modes from OFF at 0 to DISTANCE_AND_SPEED at 3, with INVALID at 255.
 */
package com.garmin.fit;

public enum TargetMode {
	OFF	((short)0),
	DISTANCE	((short)1),
	DISTANCE_AND_TIME	((short)2),
	DISTANCE_AND_SPEED	((short)3),
	INVALID	((short)255);

	public short value;

	private TargetMode(short value) {
		this.value = value;
	}
}
