/*
 * Two lookup tables indexed by MeasurementCategory ordinal, each mapping StatuteUs to 1, StatuteUk
 * to 2 and Metric to 3, so a switch can branch on table[category.ordinal()]. Both are sized by
 * values().length, and any other constant keeps 0. The second table is created and filled in the
 * static block after the first.
 */
package app.util2;

import com.garmin.android.apps.vivokid.util.MeasurementCategory;

/**
 * Ordinal lookup tables for switches over {@link MeasurementCategory}.
 */
public final class MeasurementSwitchMaps {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory = new int[MeasurementCategory.values().length];
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory[MeasurementCategory.StatuteUs.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory[MeasurementCategory.StatuteUk.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory[MeasurementCategory.Metric.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory$ = new int[MeasurementCategory.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory$[MeasurementCategory.StatuteUs.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory$[MeasurementCategory.StatuteUk.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$MeasurementCategory$[MeasurementCategory.Metric.ordinal()] = 3;
    }
}
