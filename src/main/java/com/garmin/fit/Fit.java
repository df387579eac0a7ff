package com.garmin.fit;

/**
 * Constants of the FIT format: the values that mark a field as not set.
 */
public final class Fit {

    private Fit() {
    }

    /** Invalid (unset) value of a SINT8 field. */
    public static final Byte SINT8_INVALID = (byte) 0x7F;

    /** Invalid (unset) value of a UINT8 field. */
    public static final short UINT8_INVALID = 0xFF;

    /** Invalid (unset) value of a UINT32 field. */
    public static final Long UINT32_INVALID = 0xFFFFFFFFL;
}
