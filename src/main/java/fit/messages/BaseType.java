/*
 * Converts between FIT base type numbers and Java values, both for definition records and for
 * little-endian value bytes. Every method masks its argument with NUMBER_MASK first, so a plain
 * type number and a definition byte with bit 7 set give the same answer. The result of size sets
 * the byte count that definitionByte, write and read use. invalidValue and isInvalid use the same
 * "not set" markers, and write falls back to invalidValue when it is given null.
 */
package fit.messages;

import com.garmin.fit.FitRuntimeException;
import com.garmin.fit.Profile;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * FIT base types: the byte that names a field's storage in a definition record. The low five
 * bits number the type; bit 7 is set for types wider than one byte.
 */
public final class BaseType {

    private BaseType() {
    }

    /**
     * Keeps the low five bits, so the definition byte 0x84 reduces to UINT16 (0x04).
     */
    public static final int NUMBER_MASK = 0x1F;

    public static final int ENUM = 0x00;
    public static final int SINT8 = 0x01;
    public static final int UINT8 = 0x02;
    public static final int SINT16 = 0x03;
    public static final int UINT16 = 0x04;
    public static final int SINT32 = 0x05;
    public static final int UINT32 = 0x06;
    public static final int STRING = 0x07;
    public static final int FLOAT32 = 0x08;
    public static final int FLOAT64 = 0x09;
    public static final int UINT8Z = 0x0A;
    public static final int UINT16Z = 0x0B;
    public static final int UINT32Z = 0x0C;
    public static final int BYTE = 0x0D;
    public static final int SINT64 = 0x0E;
    public static final int UINT64 = 0x0F;
    public static final int UINT64Z = 0x10;

    /**
     * Width in bytes of one value.
     */
    public static int size(int baseType) {
        // The default of 1 covers ENUM, SINT8, UINT8, STRING, UINT8Z, BYTE and any unlisted
        // number; for STRING this is the width of one byte, not of the whole string.
        switch (baseType & NUMBER_MASK) {
            case SINT16:
            case UINT16:
            case UINT16Z:
                return 2;
            case SINT32:
            case UINT32:
            case UINT32Z:
            case FLOAT32:
                return 4;
            case FLOAT64:
            case SINT64:
            case UINT64:
            case UINT64Z:
                return 8;
            default:
                return 1;
        }
    }

    /**
     * The base type byte as sent in a definition record (bit 7 set for multi-byte types).
     */
    public static int definitionByte(int baseType) {
        int number = baseType & NUMBER_MASK;
        // Example: UINT16 (0x04) has size 2 and becomes 0x84, while UINT8 (0x02) stays 0x02;
        // because of the mask, passing 0x84 back in also returns 0x84.
        return size(number) > 1 ? (number | 0x80) : number;
    }

    /**
     * Whether value is the base type's marker for "not set".
     */
    public static boolean isInvalid(int baseType, Number value) {
        // Compares through longValue, so the unsigned values that read returns zero-extended match
        // the unsigned markers; for example, UINT32 bytes FF FF FF FF read as 4294967295, which
        // equals 0xFFFFFFFFL.
        switch (baseType & NUMBER_MASK) {
            case ENUM:
            case UINT8:
            case BYTE:
                return value.longValue() == 0xFFL;
            case SINT8:
                return value.longValue() == 0x7FL;
            case SINT16:
                return value.longValue() == 0x7FFFL;
            case UINT16:
                return value.longValue() == 0xFFFFL;
            case SINT32:
                return value.longValue() == 0x7FFFFFFFL;
            case UINT32:
                return value.longValue() == 0xFFFFFFFFL;
            case UINT8Z:
            case UINT16Z:
            case UINT32Z:
            case UINT64Z:
                // The Z types use zero as their "not set" marker instead of all ones.
                return value.longValue() == 0L;
            case SINT64:
                return value.longValue() == 0x7FFFFFFFFFFFFFFFL;
            case UINT64:
                return value.longValue() == -1L;
            case FLOAT32:
                // NaN never compares equal to itself, so the float types need isNaN rather than
                // ==.
                return Float.isNaN(value.floatValue());
            case FLOAT64:
                return Double.isNaN(value.doubleValue());
            default:
                return false;
        }
    }

    /**
     * The value a field of this type holds when not set.
     */
    public static Object invalidValue(int baseType) {
        switch (baseType & NUMBER_MASK) {
            case SINT8:
                return 0x7FL;
            case SINT16:
                return 0x7FFFL;
            case UINT16:
                return 0xFFFFL;
            case SINT32:
                return 0x7FFFFFFFL;
            case UINT32:
                return 0xFFFFFFFFL;
            case UINT8Z:
            case UINT16Z:
            case UINT32Z:
            case UINT64Z:
                return 0L;
            case SINT64:
                return 0x7FFFFFFFFFFFFFFFL;
            case UINT64:
                return -1L;
            case FLOAT32:
                return Float.NaN;
            case FLOAT64:
                return Double.NaN;
            default:
                // Covers ENUM, UINT8, BYTE, STRING and any unlisted number.
                return 0xFFL;
        }
    }

    /**
     * Writes one value little-endian; null writes the invalid value.
     */
    public static void write(OutputStream out, int baseType, Object value) throws IOException {
        // Null is replaced before the type checks, so it takes the numeric branches below.
        if (value == null) {
            value = invalidValue(baseType);
        }
        int type = baseType & NUMBER_MASK;
        long bits;
        if (type == FLOAT32) {
            // Uses the raw IEEE bit pattern; the mask keeps the int's bits from being
            // sign-extended into the long.
            bits = Float.floatToIntBits(((Number) value).floatValue()) & 0xFFFFFFFFL;
        } else if (type == FLOAT64) {
            bits = Double.doubleToLongBits(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            // Only the low size bytes are written, so a value too wide for the type is truncated;
            // for example, 300 (0x12C) written as UINT8 emits only 0x2C.
            bits = ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            // Boolean is written as 1 or 0 in the type's width.
            bits = ((Boolean) value) ? 1 : 0;
        } else {
            throw new FitRuntimeException("Cannot write " + value + " as base type " + baseType);
        }
        int size = size(type);
        // Sends the least significant byte first; for example, UINT16 0x1234 writes 0x34 and then
        // 0x12.
        for (int i = 0; i < size; i++) {
            out.write((int) (bits >>> (8 * i)) & 0xFF);
        }
    }

    /**
     * Reads one value of the type from data at offset: integers as Long (signed types sign
     * extended), floats as Float or Double.
     */
    public static Object read(byte[] data, int offset, int baseType, boolean bigEndian) {
        int type = baseType & NUMBER_MASK;
        int size = size(type);
        long bits = 0;
        // data must hold size bytes from offset onward. Big-endian shifts each new byte in at the
        // bottom, while little-endian places byte i at bit 8*i: the bytes 34 12 give 0x1234
        // little-endian and 0x3412 big-endian.
        for (int i = 0; i < size; i++) {
            int b = data[offset + i] & 0xFF;
            if (bigEndian) {
                bits = (bits << 8) | b;
            } else {
                bits |= ((long) b) << (8 * i);
            }
        }
        // The narrowing casts sign-extend the signed types, so SINT16 bits 0xFFFE become -2.
        // Unsigned types fall through zero-extended, SINT64 already fills the long, and a UINT64
        // above Long.MAX_VALUE comes back negative.
        switch (type) {
            case SINT8:
                return (long) (byte) bits;
            case SINT16:
                return (long) (short) bits;
            case SINT32:
                return (long) (int) bits;
            case FLOAT32:
                return Float.intBitsToFloat((int) bits);
            case FLOAT64:
                return Double.longBitsToDouble(bits);
            default:
                return bits;
        }
    }

    /**
     * Reads a zero-terminated UTF-8 string of at most size bytes.
     */
    public static String readString(byte[] data, int offset, int size) {
        int end = offset;
        // Stops at the first zero byte or after size bytes, whichever comes first; a leading zero
        // gives an empty string.
        while (end < offset + size && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, StandardCharsets.UTF_8);
    }

    /**
     * The profile type that names a base type, for fields the profile does not describe.
     */
    public static Profile.Type profileType(int baseType) {
        switch (baseType & NUMBER_MASK) {
            case ENUM:
                return Profile.Type.ENUM;
            case SINT8:
                return Profile.Type.SINT8;
            case UINT8:
                return Profile.Type.UINT8;
            case SINT16:
                return Profile.Type.SINT16;
            case UINT16:
                return Profile.Type.UINT16;
            case SINT32:
                return Profile.Type.SINT32;
            case UINT32:
                return Profile.Type.UINT32;
            case STRING:
                return Profile.Type.STRING;
            case FLOAT32:
                return Profile.Type.FLOAT32;
            case FLOAT64:
                return Profile.Type.FLOAT64;
            case UINT8Z:
                return Profile.Type.UINT8Z;
            case UINT16Z:
                return Profile.Type.UINT16Z;
            case UINT32Z:
                return Profile.Type.UINT32Z;
            case SINT64:
                return Profile.Type.SINT64;
            case UINT64:
                return Profile.Type.UINT64;
            case UINT64Z:
                return Profile.Type.UINT64Z;
            default:
                // Covers BYTE and any unlisted type number.
                return Profile.Type.BYTE;
        }
    }
}
