/*
 * Gives twenty-six layout constants codes 0 to 25 in declaration order, so ordinal() equals value
 * for each of them; INVALID alone differs, with ordinal 26 and value 255.
 */
package com.garmin.fit;

public enum TrainingPageLayout {
	A	((short)0),
	B	((short)1),
	C	((short)2),
	D	((short)3),
	E	((short)4),
	F	((short)5),
	G	((short)6),
	H	((short)7),
	I	((short)8),
	J	((short)9),
	K	((short)10),
	L	((short)11),
	M	((short)12),
	N	((short)13),
	O	((short)14),
	P	((short)15),
	Q	((short)16),
	R	((short)17),
	S	((short)18),
	T	((short)19),
	U	((short)20),
	V	((short)21),
	W	((short)22),
	X	((short)23),
	Y	((short)24),
	Z	((short)25),
	INVALID	((short)255);

	public short value;

	private TrainingPageLayout(short value) {
		this.value = value;
	}
}
