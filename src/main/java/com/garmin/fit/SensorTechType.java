/*
 * Maps each sensor technology constant to a fixed short code, with INVALID at 255.
 */
package com.garmin.fit;

public enum SensorTechType {
	ANT	((short)0),
	BLE	((short)1),
	INVALID	((short)255);

	public short value;

	private SensorTechType(short value) {
		this.value = value;
	}
}
