/*
 * Pairs each settings change kind with its short code, with INVALID at 255.
 */
package com.garmin.fit;

public enum SettingsChangeType {
	MODIFY	((short)0),
	ADD	((short)1),
	DELETE	((short)2),
	INVALID	((short)255);

	public short value;

	private SettingsChangeType(short value) {
		this.value = value;
	}
}
