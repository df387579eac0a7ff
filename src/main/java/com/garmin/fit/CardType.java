/*
 * Two card kinds plus INVALID, each paired with its short code.
 */
package com.garmin.fit;

public enum CardType {
    CREDIT_CARD((short) 0),
    TRANSIT_CARD((short) 1),
    INVALID((short) 255);

    public short value;

    private CardType(short value) {
        this.value = value;
    }
}
