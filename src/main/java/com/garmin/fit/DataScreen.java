/*
 * Lists the data screens that can be named by a short code, with each constant storing its code in
 * value. Codes run from 0 to 74 in declaration order, skip 75 and 76, and resume from 77 up to
 * 105. The list ends with INVALID at 255. Every code fits in an unsigned byte, and a short can
 * hold 255 where Java's signed byte stops at 127.
 */
package com.garmin.fit;

public enum DataScreen {
    /**
     * CUSTOMn carries code n−1, so CUSTOM1 is 0 and CUSTOM20 is 19.
     */
    CUSTOM1((short) 0),
    CUSTOM2((short) 1),
    CUSTOM3((short) 2),
    CUSTOM4((short) 3),
    CUSTOM5((short) 4),
    CUSTOM6((short) 5),
    CUSTOM7((short) 6),
    CUSTOM8((short) 7),
    CUSTOM9((short) 8),
    CUSTOM10((short) 9),
    CUSTOM11((short) 10),
    CUSTOM12((short) 11),
    CUSTOM13((short) 12),
    CUSTOM14((short) 13),
    CUSTOM15((short) 14),
    CUSTOM16((short) 15),
    CUSTOM17((short) 16),
    CUSTOM18((short) 17),
    CUSTOM19((short) 18),
    CUSTOM20((short) 19),
    SWIM_REST((short) 20),
    CLOCK((short) 21),
    HEART_RATE_GRAPHICAL((short) 22),
    HEART_RATE((short) 23),
    POWER((short) 24),
    MAP((short) 25),
    VIRTUAL_PARTNER((short) 26),
    RUNNING_DYNAMICS_1((short) 27),
    RUNNING_DYNAMICS_2((short) 28),
    DRILL_LOG((short) 29),
    MUSIC_CONTROLS((short) 30),
    RACE_TARGET((short) 31),
    LAP_BANNER((short) 32),
    SKI_RUN((short) 33),
    SKI_TOTALS((short) 34),
    COMPASS((short) 35),
    RUN_WALK((short) 36),
    MULTISPORT_TRANSITION((short) 37),
    WORKOUT((short) 38),
    WORKOUT_START((short) 39),
    WORKOUT_TRANSITION((short) 40),
    VIRB((short) 41),
    METRONOME((short) 42),
    TOTAL_TIME((short) 43),
    ELEVATION_PLOT((short) 44),
    ABC((short) 45),
    BARO_PLOT((short) 46),
    COMPASS_NAVIGATION((short) 47),
    MAP_NAVIGATION((short) 48),
    FUTURE_PLOT((short) 49),
    NAV_1((short) 50),
    NAV_2((short) 51),
    NAV_3((short) 52),
    NAV_4((short) 53),
    DUAL_GRID((short) 54),
    SEGMENT_VP_MAP((short) 55),
    SEGMENT_VP_DATA((short) 56),
    GROUPTRACK_LIST((short) 57),
    EBIKE((short) 58),
    TRAINER_RESISTANCE((short) 59),
    TRAINER_POWER((short) 60),
    COURSE_DATA((short) 61),
    COURSE_POINTS((short) 62),
    CYCLING_DYNAMICS((short) 63),
    BIKE_LIGHT_CONTROL((short) 64),
    AUTO_VIRTUAL_PARTNER((short) 65),
    ADD_NEW((short) 66),
    OHR_DEBUG_1((short) 67),
    OHR_DEBUG_2((short) 68),
    FLY_HSI((short) 69),
    FLY_INSTRUMENTS((short) 70),
    FLY_NRST((short) 71),
    FLY_WPT((short) 72),
    WORKOUT_NOTES((short) 73),
    LAP_SUMMARY((short) 74),
    /**
     * No constant takes code 75 or 76, so from here on value runs two ahead of ordinal(). For
     * example, DIVE_DATA has ordinal 75 and value 77, and PACEPRO has ordinal 103 and value 105.
     */
    DIVE_DATA((short) 77),
    DIVE_COMPASS((short) 78),
    GAUGE_DIVE_DATA((short) 79),
    SET((short) 80),
    WORKOUT_NOTES_NEXT_STEP((short) 81),
    BREATHING((short) 82),
    APNEA_DIVE_DATA((short) 83),
    DIVE_TIME_DATE((short) 84),
    WEATHER((short) 85),
    SMART_NOTIFICATIONS((short) 86),
    AUTO_SET((short) 87),
    CLIMB_PRO((short) 88),
    CYCLING_AERO_DYNAMICS((short) 89),
    INREACH((short) 90),
    SPO2((short) 91),
    CONNEXT_1((short) 92),
    CONNEXT_2((short) 93),
    CONNEXT_3((short) 94),
    SHIMANO_STEPS((short) 95),
    FBT_DEBUG_1((short) 96),
    FBT_DEBUG_2((short) 97),
    DIVE_STOPWATCH((short) 98),
    VIDEO((short) 99),
    SAIL_RACE_START_TIMER((short) 100),
    TACK_ASSIST((short) 101),
    EXPEDITION_1((short) 102),
    EXPEDITION_2((short) 103),
    ACTIVE_CLIMB((short) 104),
    PACEPRO((short) 105),
    /**
     * INVALID sits at ordinal 104 but carries 255, far outside the range of the other codes.
     */
    INVALID((short) 255);

    /**
     * Numeric code, set once by the constructor for each constant.
     */
    public short value;

    private DataScreen(short value) {
        this.value = value;
    }
}
