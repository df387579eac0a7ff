/*
 * A one-argument Kotlin function, shared through INSTANCE, that turns a number into the two-digit
 * lowercase hex text of its low byte.
 */
package app.rensalia.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class HexFormatter extends Lambda implements Function1 {
    public static final HexFormatter INSTANCE = new HexFormatter();

    public HexFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Only the low 8 bits survive: 300 becomes byte 44 and prints as 2c. Byte -1 prints as ff,
        // because %02x formats a byte as unsigned.
        Object[] copyOf = Arrays.copyOf(new Object[]{Byte.valueOf(((Number) o).byteValue())}, 1);
        String format = String.format("%02x", Arrays.copyOf(copyOf, copyOf.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        return format;
    }
}
