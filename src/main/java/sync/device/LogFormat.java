package sync.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Helper and util class for common GDI log formatting tasks.
 */
@SuppressWarnings("WeakerAccess")
public final class LogFormat {
    /**
     * Always null, so every NULL_TEXT branch in formatSuffix sees an empty string and never adds a
     * name or a "/" separator.
     */
    public static final String NULL_TEXT = null;

    /**
     * Formats the unit id as a log suffix:
     * <p>
     * " [&lt;unitId&gt;] "
     * <p>
     * If unitId is invalid (below 0):
     * <p>
     * ""
     *
     * @param unitId The remote unit id, may be outside the valid range for a unit id.
     * @return A formatted string using one of the above rules based on the input.
     */
    public static String formatSuffix(long unitId) {
        // Result is " [<unitId>] " for unitId 0 or more and "" otherwise, e.g. 42 gives " [42] "
        // and -1 gives "".
        final StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(LogFormat.NULL_TEXT)
                || unitId > -1) {
            final String sep =
                    !TextUtils.isEmpty(LogFormat.NULL_TEXT)
                            && unitId > -1
                            ? "/" : "";
            stringBuilder.append(" [");
            if (!TextUtils.isEmpty(LogFormat.NULL_TEXT)) {
                stringBuilder.append(LogFormat.NULL_TEXT);
            }
            stringBuilder.append(sep);
            if (unitId > -1) {
                stringBuilder.append(unitId);
            }
            stringBuilder.append("] ");
        }
        return stringBuilder.toString();
    }

    /**
     * Appends the given suffix to the given format string, followed by
     * "[&lt;name&gt;/&lt;unitId&gt;]", where an empty name or an invalid unit id is left out.
     *
     * @param format The original log format string to append to.
     * @param suffix The suffix that will be appended to the input string.
     * @param name   The remote name, may be null or empty.
     * @param unitId The remote unit id, may be outside the valid range for a unit id.
     * @return The formatted output string.
     */
    public static String appendSuffix(final String format, final String suffix, String name, long unitId) {
        // Unlike formatSuffix there is no trailing space after "]". Example: ("Sync", " done",
        // "dev", 7) gives "Sync done [dev/7]", ("Sync", " done", "", 7) gives "Sync done [7]", and
        // a negative id with an empty name adds nothing after the suffix.
        final StringBuilder sb = new StringBuilder(format);
        sb.append(suffix);
        if (!TextUtils.isEmpty(name)
                || unitId > -1) {
            // The "/" is written only when both parts are present, so a lone part never gets a
            // dangling separator.
            final String sep = !TextUtils.isEmpty(name)
                    && unitId > -1
                    ? "/" : "";


            sb.append(" [");
            if (!TextUtils.isEmpty(name)) {
                sb.append(name);
            }
            sb.append(sep);
            if (unitId > -1) {
                sb.append(unitId);
            }
            sb.append("]");
        }

        return sb.toString();

    }

    /**
     * The flag only chooses which logger call receives the message; the message itself is passed
     * on unchanged.
     */
    public static void logTo(
            @NonNull final org.slf4j.Logger logger,
            final String message,
            final boolean infoLogLevel) {
        if (infoLogLevel) {
            logger.warn(message);
        } else {
            logger.info((message));
        }
    }
}
