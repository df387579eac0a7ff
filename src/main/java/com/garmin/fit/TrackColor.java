/*
 * Numbers track colors from 0 to 16 in declaration order, BLACK first and LIGHT_BLUE last, so
 * ordinal() matches value for every color but INVALID, whose ordinal is 17 and value 255.
 */
package com.garmin.fit;

public enum TrackColor {
	BLACK	((short)0),
	DARK_RED	((short)1),
	DARK_GREEN	((short)2),
	DARK_YELLOW	((short)3),
	DARK_BLUE	((short)4),
	DARK_MAGENTA	((short)5),
	DARK_CYAN	((short)6),
	LIGHT_GRAY	((short)7),
	DARK_GRAY	((short)8),
	RED	((short)9),
	GREEN	((short)10),
	YELLOW	((short)11),
	BLUE	((short)12),
	MAGENTA	((short)13),
	CYAN	((short)14),
	WHITE	((short)15),
	LIGHT_BLUE	((short)16),
	INVALID	((short)255);

	public short value;

	private TrackColor(short value) {
		this.value = value;
	}
}
