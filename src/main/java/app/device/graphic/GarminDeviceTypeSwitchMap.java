/*
 * Builds, once when the class is initialized, a table from device-type ordinal to codes 1 to 4 for
 * four constants; any other constant reads 0.
 */
package app.device.graphic;

import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

public final class GarminDeviceTypeSwitchMap {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType;

    static {
        // Sized from values() so any ordinal is a valid index. The local and the field name one
        // array, so writes through either fill the same table.
        int[] map = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType = map;
        map[GarminDeviceType.VivofitJr2.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr3.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.GarminFitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr.ordinal()] = 4;
    }
}
