/*
 * Holds one popup code, WIFI_CONNECT_SUCCESS at 0, plus INVALID at 255.
 */
package com.garmin.fit;

public enum SystemPopup {
	WIFI_CONNECT_SUCCESS	((short)0),
	INVALID	((short)255);

	public short value;

	private SystemPopup(short value) {
		this.value = value;
	}
}
