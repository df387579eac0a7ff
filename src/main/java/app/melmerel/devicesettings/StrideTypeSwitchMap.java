/*
 * Holds three separate tables that each turn a StrideType ordinal into a case number, built once
 * when the class is initialised.
 */
package app.melmerel.devicesettings;

import com.garmin.android.apps.vivokid.network.response.user.StrideType;

// Ordinal lookup tables used when switching on StrideType.
public final class StrideTypeSwitchMap {
    /**
     * Walking maps to 1 and Running to 2 in each of the three tables; any other StrideType
     * constant keeps the default 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType = new int[StrideType.values().length];
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType[StrideType.Walking.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType[StrideType.Running.ordinal()] = 2;
        // The second and third tables are allocated in this block before their entries are
        // written, sized from values() so every ordinal is in range.
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$ = new int[StrideType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$[StrideType.Walking.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$[StrideType.Running.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$$ = new int[StrideType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$$[StrideType.Walking.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideType$$[StrideType.Running.ordinal()] = 2;
    }
}
