package app.ids.util.text;

/**
 * String-building helpers used when composing log messages and toString() results.
 */
public final class FragmentViewFinder {

    private FragmentViewFinder() {
    }

    /** Returns prefix followed by the string form of value. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the three parts to sb in order and returns sb. */
    public static StringBuilder append(StringBuilder sb, String first, Object second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    /** A new StringBuilder that starts with prefix. */
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** A new StringBuilder that starts with prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Logs, at error level with the throwable, the message in sb followed by suffix. */
    public static void logError(Throwable error, StringBuilder sb, String suffix) {
        sb.append(suffix);
        app.core.logger.LoggerFactory.getLogger("App").error(sb.toString(), error);
    }

    /** Appends value and suffix to sb and returns the built string. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Posts the result and the error, together as one FutureResult, to liveData. */
    public static <T> void postResult(T result, Throwable error, androidx.lifecycle.MutableLiveData<app.util2.FutureResult<T>> liveData) {
        liveData.postValue(new app.util2.FutureResult<>(result, error));
    }
}
