/*
 * Assigns shot size constants consecutive codes from 0 to 19 in declaration order, so ordinal()
 * matches value for every constant but INVALID, whose ordinal is 20 and value 255.
 */
package com.garmin.fit;

public enum ShotSize {
	_12	((short)0),
	_11	((short)1),
	_10	((short)2),
	_9_1_2	((short)3),
	_9	((short)4),
	_8	((short)5),
	_7_1_2	((short)6),
	_7	((short)7),
	_6	((short)8),
	_5	((short)9),
	_4	((short)10),
	_3	((short)11),
	_2	((short)12),
	_1	((short)13),
	BB	((short)14),
	BBB	((short)15),
	A	((short)16),
	AA	((short)17),
	AAA	((short)18),
	T	((short)19),
	INVALID	((short)255);

	public short value;

	private ShotSize(short value) {
		this.value = value;
	}
}
