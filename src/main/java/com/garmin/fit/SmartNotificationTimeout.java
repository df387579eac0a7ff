/*
 * Codes notification timeout choices from SHORT at 0 to INFINITE at 4, with INVALID at 255.
 */
package com.garmin.fit;

public enum SmartNotificationTimeout {
	SHORT	((short)0),
	MEDIUM	((short)1),
	LONG	((short)2),
	VERY_LONG	((short)3),
	INFINITE	((short)4),
	INVALID	((short)255);

	public short value;

	private SmartNotificationTimeout(short value) {
		this.value = value;
	}
}
