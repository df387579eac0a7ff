package sync.device;

import android.util.SparseArray;

/**
 * The behavior that an individual sync needs to exhibit given current settings
 */
public enum ProgressVisibility {
    /** Shows progress only when the sync finds files */
    SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND(0),
    /** Shows progress no matter if the sync finds files or not */
    ALWAYS_SHOW_PROGRESS(1),
    /** Regardless of sync finding files or not, do not show any summary numbers for this sync */
    INVISIBLE(2);

    /**
     * Maps each constant's int value back to the constant, filled once when the enum loads;
     * looking up an unknown value returns null.
     */
    public static final SparseArray<ProgressVisibility> byValue = new SparseArray<>(values().length);
    static {
        for(ProgressVisibility visibility : ProgressVisibility.values()) {
            byValue.put(visibility.value, visibility);
        }
    }
    /** The int value of this constant. */
    public final int value;

    ProgressVisibility(int value) {
        this.value = value;
    }
}
