/*
 * Pairs each calorie source with a short code, where no constant takes code 1.
 */
package com.garmin.fit;

public enum CalorieSource {
    SPEED((short) 0),
    /**
     * Ordinal is 1 but value is 2, because code 1 is skipped, so value and ordinal() differ from
     * here on.
     */
    NEW_LEAF((short) 2),
    FIRSTBEAT((short) 3),
    FITNESS_EQUIPMENT((short) 4),
    POWER((short) 5),
    HEART_RATE((short) 6),
    INVALID((short) 255);

    public short value;

    private CalorieSource(short value) {
        this.value = value;
    }
}
