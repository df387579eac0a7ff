/*
 * Enumerates the kinds of sync entity, each with a numeric code, a path string and a syncable
 * flag, and fills two lookup maps over every constant when the enum is first initialized: one
 * keyed by lowercased path and one keyed by code. Callers resolve a type from either key through
 * these maps rather than scanning values().
 */
package app.sync.download;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a type of sync entity Eg. ACTIVITY, GOAL or DEVICE_SETTINGS.
 */
public enum SyncEntityType {
    SCHEDULES(0, "schedules", true),
    SETTINGS(1, "settings", true),
    GOALS(2, "goals", true),
    WORKOUTS(3, "workouts", true),
    COURSES(4, "courses", false),
    ACTIVITIES(5, "activities", true),
    PERSONAL_RECORDS(6, "personal-records", true),
    UNKNOWN_TYPE(7, "unknown_type", false),
    SOFTWARE_UPDATE(8, "software-update", false),
    DEVICE_SETTINGS(9, "device-settings", true),
    LANGUAGE_SETTINGS(10, "language-settings", true),
    USER_PROFILE(11, "user-profile", true),
    SPORTS(12, "sports", true),
    SEGMENT_LEADERS(13, "segment-leaders", true),
    GOLF_CLUB(14, "golf_club", false),
    WELLNESS_DEVICE_INFO(15, "wellness_device_info", true),
    WELLNESS_DEVICE_CCF(16, "wellness_device_ccf", true),
    INSTALL_APP(17, "install_app", false),
    CHECK_BACK(18, "check_back", true),
    TRUE_UP(19, "true_up", true),
    SETTINGS_CHANGE(20, "settings-change", true),
    ACTIVITY_SUMMARY(21, "activity-summary", true),
    METRICS_FILE(22, "metrics-file", false),
    PACE_BAND(23, "pace-band", true),
    SPORT_BACKUP(24, "sports-backup", true),
    ULF_CONFIG(25, "ULFConfig", false),
    SLEEP(26, "sleep", true),
    EXERCISE_BENCHMARK(27, "exercise-benchmark", true);

    /**
     * Keys are the lowercased paths, so ULF_CONFIG is stored under "ulfconfig"; a caller must
     * lowercase its key first or mixed-case input misses the entry.
     */
    public static final Map<String, SyncEntityType> BY_PATH = new HashMap<>();
    /**
     * Codes here run 0 to 27 in declaration order, so for those keys BY_ID returns the same
     * constant as values()[code].
     */
    public static final Map<Integer, SyncEntityType> BY_ID = new HashMap<>();

    static {
        // The maps are declared above this block, so they already exist when it runs; a later
        // constant with an equal path or code would replace the earlier map entry.
        for (final SyncEntityType value : SyncEntityType.values()) {
            SyncEntityType.BY_PATH.put(value.path.toLowerCase(), value);
            SyncEntityType.BY_ID.put(value.code, value);
        }
    }

    public final int code;
    @NonNull
    public final String path;
    public final boolean syncable;

    SyncEntityType(final int code, @NonNull final String path, final boolean syncable) {
        this.code = code;
        this.path = path;
        this.syncable = syncable;
    }
}
