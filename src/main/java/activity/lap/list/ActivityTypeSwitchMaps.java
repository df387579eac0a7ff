/*
 * Holds four int tables indexed by ActivityType ordinal. Each is sized from values(), so every
 * ordinal is in range, and a switch reads the case number for a type; any type never assigned
 * reads 0, which matches none of the case numbers set here.
 */
package activity.lap.list;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;

// Ordinal lookup tables for when-expressions over ActivityType.
public final class ActivityTypeSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] allTypesSwitchMap;
    public static final int[] reorderedTypesSwitchMap;


    static {
        int[] iArr3 = new int[ActivityType.values().length];
        $EnumSwitchMapping$0 = iArr3;
        iArr3[ActivityType.Swimming.ordinal()] = 1;
        int[] iArr4 = new int[ActivityType.values().length];
        $EnumSwitchMapping$1 = iArr4;
        iArr4[ActivityType.Swimming.ordinal()] = 1;
        int[] iArr = new int[ActivityType.values().length];
        allTypesSwitchMap = iArr;
        // Case numbers 1 to 5 follow Running, Cycling, Other, Walking, Swimming, so Walking reads
        // 4 here.
        iArr[ActivityType.Running.ordinal()] = 1;
        allTypesSwitchMap[ActivityType.Cycling.ordinal()] = 2;
        allTypesSwitchMap[ActivityType.Other.ordinal()] = 3;
        allTypesSwitchMap[ActivityType.Walking.ordinal()] = 4;
        allTypesSwitchMap[ActivityType.Swimming.ordinal()] = 5;
        int[] iArr2 = new int[ActivityType.values().length];
        reorderedTypesSwitchMap = iArr2;
        // Same five types as allTypesSwitchMap, but Walking and Swimming move up and Other goes
        // last, so Other reads 5 here against 3 above.
        iArr2[ActivityType.Running.ordinal()] = 1;
        reorderedTypesSwitchMap[ActivityType.Cycling.ordinal()] = 2;
        reorderedTypesSwitchMap[ActivityType.Walking.ordinal()] = 3;
        reorderedTypesSwitchMap[ActivityType.Swimming.ordinal()] = 4;
        reorderedTypesSwitchMap[ActivityType.Other.ordinal()] = 5;
    }
}
