/*
 * Gives shot weight constants consecutive codes from 0 to 12, so ordinal() equals value except for
 * INVALID, whose ordinal is 13 but value is 255.
 */
package com.garmin.fit;

public enum ShotWeight {
	_1_2	((short)0),
	_11_16	((short)1),
	_3_4	((short)2),
	_7_8	((short)3),
	_1	((short)4),
	_1_1_8	((short)5),
	_1_1_4	((short)6),
	_1_3_8	((short)7),
	_1_1_2	((short)8),
	_1_5_8	((short)9),
	_1_7_8	((short)10),
	_2	((short)11),
	_2_1_4	((short)12),
	INVALID	((short)255);

	public short value;

	private ShotWeight(short value) {
		this.value = value;
	}
}
