/*
 * Gives each shot material a consecutive short code from 0 to 6, leaving INVALID at 255.
 */
package com.garmin.fit;

public enum ShotMaterial {
	LEAD	((short)0),
	STEEL	((short)1),
	BISMUTH	((short)2),
	TUNGSTEN	((short)3),
	IRON	((short)4),
	NICKEL_PLATED_LEAD	((short)5),
	COPPER_PLATED_LEAD	((short)6),
	INVALID	((short)255);

	public short value;

	private ShotMaterial(short value) {
		this.value = value;
	}
}
