/*
 * Holds three int tables indexed by ActivityType ordinal that turn a type into a small case number
 * for a switch; any type never set reads 0.
 */
package activity.lap.list;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;

// Ordinal lookup tables for when-expressions over ActivityType.
public final class ActivityTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] iArr = new int[ActivityType.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[ActivityType.Cycling.ordinal()] = 1;
        int[] iArr2 = new int[ActivityType.values().length];
        $EnumSwitchMapping$1 = iArr2;
        iArr2[ActivityType.Swimming.ordinal()] = 1;
        int[] iArr3 = new int[ActivityType.values().length];
        $EnumSwitchMapping$2 = iArr3;
        iArr3[ActivityType.Swimming.ordinal()] = 1;
        // Third table: Swimming gives 1, Cycling gives 2, and every other type stays 0.
        $EnumSwitchMapping$2[ActivityType.Cycling.ordinal()] = 2;
    }
}
