/*
 * Lookup table from PoolUnitType ordinal to a case number: Meters reads 1, Yards reads 2, and any
 * other constant keeps the default 0 because the array spans every ordinal.
 */
package app.stats.pace;

import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType;

public final class PoolUnitSwitchMap {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$PoolUnitType = new int[PoolUnitType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$PoolUnitType[PoolUnitType.Meters.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$activity$PoolUnitType[PoolUnitType.Yards.ordinal()] = 2;
    }
}
