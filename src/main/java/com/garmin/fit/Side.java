/*
 * Maps RIGHT to 0, LEFT to 1 and INVALID to 255.
 */
package com.garmin.fit;

public enum Side {
	RIGHT	((short)0),
	LEFT	((short)1),
	INVALID	((short)255);

	public short value;

	private Side(short value) {
		this.value = value;
	}
}
