/*
 * Codes the three split kinds as 0 to 2, with INVALID at 255.
 */
package com.garmin.fit;

public enum SplitType {
	PACE_PRO_SPLIT	((short)0),
	ASCENT_SPLIT	((short)1),
	DESCENT_SPLIT	((short)2),
	INVALID	((short)255);

	public short value;

	private SplitType(short value) {
		this.value = value;
	}
}
