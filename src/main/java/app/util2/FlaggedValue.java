package app.util2;

import com.google.common.primitives.UnsignedInteger;

/**
 * Simple helper class for a value that includes the enabled flag.
 */
public class FlaggedValue {

    /**
     * True if this value is enabled
     */
    public boolean enabled;

    /**
     * Initialize the enabled flag; it is public and expected to be accessed directly.
     * The value itself is not stored.
     */
    public FlaggedValue(final UnsignedInteger value, final boolean enabled) {
        // Only the flag is kept. Callers read and write enabled directly.
        this.enabled = enabled;
    }
}
