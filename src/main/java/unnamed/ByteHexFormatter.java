/*
 * Kotlin one-argument function that formats a number as two lowercase hex digits; the two shared
 * instances behave identically.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Formats a byte value as two lowercase hex digits.
 */
public final class ByteHexFormatter extends Lambda implements Function1 {

    public final int variant;
    public static final ByteHexFormatter VARIANT_ZERO = new ByteHexFormatter(0);
    public static final ByteHexFormatter VARIANT_ONE = new ByteHexFormatter(1);

    public ByteHexFormatter(final int variant) {
        super(1);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object b) {
        switch (this.variant) {
            case 0:
                // Narrowing to byte keeps the low eight bits, and %02x on a negative Byte prints
                // its unsigned value: 10 gives "0a", -1 gives "ff", 300 gives "2c".
                return String.format("%02x", Byte.valueOf(((Number)b).byteValue()));
            case 1:
                return String.format("%02x", Byte.valueOf(((Number)b).byteValue()));
            default:
                // Any other variant throws a NullPointerException when invoked.
                throw null;
        }
    }
}
