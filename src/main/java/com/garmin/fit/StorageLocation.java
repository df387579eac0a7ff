/*
 * Codes storage as INTERNAL 0 or DATA_CARD 1, with INVALID at 255.
 */
package com.garmin.fit;

public enum StorageLocation {
	INTERNAL	((short)0),
	DATA_CARD	((short)1),
	INVALID	((short)255);

	public short value;

	private StorageLocation(short value) {
		this.value = value;
	}
}
