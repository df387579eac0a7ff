/*
 * Codes the sleep window as OFF at 0, the minute options as 1 to 3, and INVALID as 255.
 */
package com.garmin.fit;

public enum SmartSleepWindow {
	OFF	((short)0),
	_10_MINUTES	((short)1),
	_20_MINUTES	((short)2),
	_30_MINUTES	((short)3),
	INVALID	((short)255);

	public short value;

	private SmartSleepWindow(short value) {
		this.value = value;
	}
}
