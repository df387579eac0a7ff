/*
 * Gives the four shooting modes codes 0 to 3 in declaration order, with INVALID at 255.
 */
package com.garmin.fit;

public enum SportShootingMode {
	ATA_MODE	((short)0),
	TRAP_MODE	((short)1),
	CLAY_CHALLENGE_MODE	((short)2),
	CLAY_PRACTICE_MODE	((short)3),
	INVALID	((short)255);

	public short value;

	private SportShootingMode(short value) {
		this.value = value;
	}
}
