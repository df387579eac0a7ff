/*
 * Builds, once when the class is initialized, a lookup table that turns each listed AdventureType
 * constant's ordinal into a case code from 1 to 10. Any constant with no line here reads 0, which
 * tells it apart from a coded one.
 */
package app.device.graphic;

import com.garmin.android.apps.vivokid.util.enums.AdventureType;

public final class AdventureTypeSwitchMap {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType;

    static {
        // Sized from values(), so every ordinal is a valid index, and a constant added to the enum
        // later still gets a slot that reads 0.
        int[] map = new int[AdventureType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType = map;
        // The index comes from ordinal() at run time, so the code follows the constant rather than
        // its position: this line stores 1 at whatever index that constant's ordinal() returns.
        map[AdventureType.Micky.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.AvengersUltron.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.StarWarsBB8.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.Princess.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.Spiderman.ordinal()] = 5;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.Frozen2.ordinal()] = 6;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.StarWarsSkywalker.ordinal()] = 7;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.GarminWorldTour.ordinal()] = 8;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.InfinitySaga.ordinal()] = 9;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AdventureType[AdventureType.GarminSafari.ordinal()] = 10;
    }
}
