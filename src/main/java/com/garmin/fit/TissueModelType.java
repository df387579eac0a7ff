/*
 * Holds a single tissue model, ZHL_16C at 0, plus INVALID at 255.
 */
package com.garmin.fit;

public enum TissueModelType {
	ZHL_16C	((short)0),
	INVALID	((short)255);

	public short value;

	private TissueModelType(short value) {
		this.value = value;
	}
}
