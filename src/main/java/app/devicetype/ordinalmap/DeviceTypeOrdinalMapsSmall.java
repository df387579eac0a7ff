/*
 * Holds two identical tables indexed by GarminDeviceType ordinal, mapping VivofitJr to 1,
 * VivofitJr2 to 2, VivofitJr3 to 3, GarminFitJr3 to 4 and every other constant to 0.
 */
package app.devicetype.ordinalmap;

import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

/** Case tables for switch statements over {@link GarminDeviceType}, indexed by ordinal. */
public final class DeviceTypeOrdinalMapsSmall {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType = new int[GarminDeviceType.values().length];
    /**
     * Assigned once in the static block below, after the first table has been filled. Because it
     * is a separate array, edits to it don't reach the first table.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        // Unwritten slots keep the int default 0, which equals none of the case numbers 1 to 4.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
    }
}
