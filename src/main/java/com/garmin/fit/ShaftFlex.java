/*
 * Assigns the shaft flex grades consecutive short codes from 0 through 5, with INVALID at 255.
 */
package com.garmin.fit;

public enum ShaftFlex {
	REGULAR	((short)0),
	STIFF	((short)1),
	EXTRA_STIFF	((short)2),
	SENIOR	((short)3),
	LADIES	((short)4),
	STIFF_REGULAR	((short)5),
	INVALID	((short)255);

	public short value;

	private ShaftFlex(short value) {
		this.value = value;
	}
}
