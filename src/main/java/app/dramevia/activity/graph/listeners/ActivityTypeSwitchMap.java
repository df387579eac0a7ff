/*
 * Holds two lookup tables that translate an ActivityType constant's ordinal into a small case
 * number, so a switch over ActivityType can index by ordinal and branch on 1 to 5. The static
 * initializer fills both tables once, with the same five entries.
 */
package app.dramevia.activity.graph.listeners;

import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType;

/** synthetic class */
public final class ActivityTypeSwitchMap {

    /**
     * Sized to the number of ActivityType constants, so every ordinal is a valid index; any
     * constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType = new int[ActivityType.values().length];
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Running.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Cycling.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Other.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Walking.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType[ActivityType.Swimming.ordinal()] = 5;
        // The second table is allocated here rather than at its declaration and gets the same
        // mapping; for example, Cycling's ordinal maps to 2 in both tables.
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$ = new int[ActivityType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Running.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Cycling.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Other.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Walking.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$ActivityType$[ActivityType.Swimming.ordinal()] = 5;
    }
}
