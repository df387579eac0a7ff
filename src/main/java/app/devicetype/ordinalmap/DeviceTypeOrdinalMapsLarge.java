/*
 * Builds nine lookup arrays with one slot per GarminDeviceType constant, each turning a constant's
 * ordinal into a small case number: VivofitJr maps to 1, VivofitJr2 to 2, VivofitJr3 to 3,
 * GarminFitJr3 to 4, and every other constant stays 0. All nine arrays hold the same mapping but
 * are distinct objects, so each can be read as table[type.ordinal()] and switched on
 * independently. The first array is created by its field initializer and the other eight inside
 * the static block, which also fills all nine. Both steps run once, in source order, when the
 * class is first initialized.
 */
package app.devicetype.ordinalmap;

import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

/** Case tables for switch statements over {@link GarminDeviceType}, indexed by ordinal. */
public final class DeviceTypeOrdinalMapsLarge {
    /**
     * Created here rather than in the static block, so it already exists when the block's first
     * writes run. Sizing it from values().length gives exactly one slot per constant, so any
     * ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType = new int[GarminDeviceType.values().length];
    /**
     * This and the following blank finals must each be assigned exactly once in the static block
     * below, and Java rejects the class if one is skipped or assigned twice.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$;
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$$;

    static {
        // Entries are keyed by ordinal() while the class initializes, so the tables follow the
        // enum as it is at run time; for example, if VivofitJr had ordinal 5, slot 5 would hold 1.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        // Only these four constants get non-zero values. Any other constant's slot keeps the int
        // default 0, which a switch on labels 1 to 4 sends to its default branch.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        // Each further table gets a fresh array, so writes to one never show through another, and
        // it is filled with the same four values right after creation.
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
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
        // The last table is assigned here. A lookup such as table[type.ordinal()] throws
        // NullPointerException when type is null, before any array is read.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$$[GarminDeviceType.VivofitJr.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$$[GarminDeviceType.VivofitJr2.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$$[GarminDeviceType.VivofitJr3.ordinal()] = 3;
        // The JVM runs this block once under its class-initialization lock, so any thread that
        // reads these fields after initialization sees all nine tables fully filled.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$$$$$$$[GarminDeviceType.GarminFitJr3.ordinal()] = 4;
    }
}
