/*
 * Maps swim debug event constants to short codes 0 through 45 with no gaps, then INVALID at 255.
 * Because the codes follow declaration order, ordinal() equals value for every constant except
 * INVALID.
 */
package com.garmin.fit;

public enum SwimDebugEventType {
	/**
	 * The first five codes are stroke, turn and idle markers; codes 5 to 8 name stroke types and
	 * codes 9 to 12 name length types.
	 */
	X_STROKE	((short)0),
	Y_STROKE	((short)1),
	TURN	((short)2),
	START_IDLE_TIME	((short)3),
	END_IDLE_TIME	((short)4),
	STROKE_TYPE_FREESTYLE	((short)5),
	STROKE_TYPE_BREASTSTROKE	((short)6),
	STROKE_TYPE_BACKSTROKE	((short)7),
	STROKE_TYPE_BUTTERFLY	((short)8),
	LENGTH_TYPE_FREESTYLE	((short)9),
	LENGTH_TYPE_BREASTSTROKE	((short)10),
	LENGTH_TYPE_BACKSTROKE	((short)11),
	LENGTH_TYPE_BUTTERFLY	((short)12),
	ACTIVITY_SWIM	((short)13),
	ACTIVITY_JOG_RUN	((short)14),
	OPEN_WATER_SET	((short)15),
	OPEN_WATER_CLEAR	((short)16),
	POOL_LENGTH	((short)17),
	BUFFER_FULL	((short)18),
	CORE_INDEX	((short)19),
	TURN_SCORE	((short)20),
	STROKE_COUNT_X	((short)21),
	STROKE_COUNT_Y	((short)22),
	PUSHOFF_INDEX	((short)23),
	LENGTH_TYPE_XZ_Y_POWER_RATIO	((short)24),
	LENGTH_TYPE_3D_POWER	((short)25),
	LENGTH_TYPE_1D_POWER_RATIOS	((short)26),
	LENGTH_TYPE_LAST_CROSS_RATIO	((short)27),
	Z_STROKE	((short)28),
	X_TURN_SCORE_COMBINED	((short)29),
	X_TURN_SCORE_DC	((short)30),
	X_TURN_SCORE_DURATION	((short)31),
	Y_TURN_SCORE_COMBINED	((short)32),
	Y_TURN_SCORE_DC	((short)33),
	Y_TURN_SCORE_DURATION	((short)34),
	Z_TURN_SCORE_COMBINED	((short)35),
	Z_TURN_SCORE_DC	((short)36),
	Z_TURN_SCORE_DURATION	((short)37),
	/**
	 * Codes 38 to 45 carry the OUTPUT_ prefix and close the contiguous run.
	 */
	OUTPUT_SAMPLE_INDEX	((short)38),
	OUTPUT_TURN_FLAG	((short)39),
	OUTPUT_REAL_LENGTHS	((short)40),
	OUTPUT_DISPLAY_LENGTHS	((short)41),
	OUTPUT_NUM_STROKES	((short)42),
	OUTPUT_LENGTH_DURATION	((short)43),
	OUTPUT_STROKE_TYPE	((short)44),
	OUTPUT_LENGTH_TYPE	((short)45),
	/**
	 * INVALID has ordinal 46 yet value 255.
	 */
	INVALID	((short)255);

	public short value;

	private SwimDebugEventType(short value) {
		this.value = value;
	}
}
