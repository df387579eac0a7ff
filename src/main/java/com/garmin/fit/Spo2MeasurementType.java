/*
 * Codes SpO2 measurement modes from OFF_WRIST at 0 to PERIODIC at 3, with INVALID at 255.
 */
package com.garmin.fit;

public enum Spo2MeasurementType {
	OFF_WRIST	((short)0),
	SPOT_CHECK	((short)1),
	CONTINUOUS_CHECK	((short)2),
	PERIODIC	((short)3),
	INVALID	((short)255);

	public short value;

	private Spo2MeasurementType(short value) {
		this.value = value;
	}
}
