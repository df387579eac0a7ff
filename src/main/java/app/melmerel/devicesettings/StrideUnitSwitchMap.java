/*
 * Turns a StrideUnit ordinal into a case number, built once at class initialisation.
 */
package app.melmerel.devicesettings;

import com.garmin.android.apps.vivokid.network.response.user.StrideUnit;

// Ordinal lookup table used when switching on StrideUnit.
public final class StrideUnitSwitchMap {
    /**
     * Foot maps to 1, Meter to 2, and any other unit keeps the default 0.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideUnit = new int[StrideUnit.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideUnit[StrideUnit.Foot.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$response$user$StrideUnit[StrideUnit.Meter.ordinal()] = 2;
    }
}
