/*
 * Holds seven identical ordinal-indexed tables that map GarminDeviceType constants to case
 * numbers: VivofitJr to 1, VivofitJr2 to 2, VivofitJr3 to 3, GarminFitJr3 to 4, and every other
 * constant to 0. Callers index a table with a constant's ordinal() and switch on the int they get.
 * The first table is created by its field initializer, which runs before the static block. The
 * block then creates the other six tables and fills all seven.
 */
package app.devicetype.ordinalmap;

import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

/** Case tables for switch statements over {@link GarminDeviceType}, indexed by ordinal. */
public final class DeviceTypeOrdinalMapsMedium {
    /**
     * Length comes from values().length, so every ordinal from 0 to one less than the constant
     * count is a legal index and no lookup goes out of bounds.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType = new int[GarminDeviceType.values().length];
    /**
     * The six blank finals from here on get their arrays only in the static block, where each is
     * assigned once, as Java requires.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$;

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr.ordinal()] = 1;
        // Slots are found with ordinal() at class initialization; for example, if VivofitJr2 had
        // ordinal 3, slot 3 would hold 2.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        // Slots that are not written keep Java's int default 0, so a constant outside these four
        // reads 0 and matches none of the case numbers 1 to 4.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        // Each table gets its own new array, so changing an entry in one leaves the rest
        // unchanged.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        // Looking up a null constant throws NullPointerException at ordinal(), before this or any
        // table is read.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        // This block runs once, under the JVM's class-initialization lock, so readers on any
        // thread see all seven tables complete.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
    }
}
