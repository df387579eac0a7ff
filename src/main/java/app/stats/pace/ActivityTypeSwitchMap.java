/*
 * Lookup table from ActivityType ordinal to a case number: Swimming reads 1, Running reads 2, and
 * any other type keeps the default 0, since the array spans every ordinal.
 */
package app.stats.pace;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;

public final class ActivityTypeSwitchMap {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType = new int[ActivityType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Swimming.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Running.ordinal()] = 2;
    }
}
