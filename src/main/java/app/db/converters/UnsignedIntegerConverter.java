/*
 * Room type converters that store an UnsignedInteger as an int with the same 32 bits;
 * 3,000,000,000 becomes -1,294,967,296 and converts back unchanged.
 */
package app.db.converters;

import androidx.room.TypeConverter;

import com.google.common.primitives.UnsignedInteger;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedIntegerConverter {
    @TypeConverter
    public final UnsignedInteger toUnsignedInteger(int value) {
        UnsignedInteger fromIntBits = UnsignedInteger.fromIntBits(value);
        Intrinsics.checkNotNullExpressionValue(fromIntBits, "UnsignedInteger.fromIntBits(value)");
        return fromIntBits;
    }

    @TypeConverter
    public final int fromUnsignedInteger(UnsignedInteger value) {
        // A null UnsignedInteger is rejected with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(value, "value");
        return value.intValue();
    }
}
