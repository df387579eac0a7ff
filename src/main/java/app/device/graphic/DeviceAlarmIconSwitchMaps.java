/*
 * Builds seven lookup tables, once when the class is initialized, each turning an enum constant's
 * ordinal into a small positive case code. Three tables cover the device-type enum and give the
 * same four constants the codes 1 to 4. Four tables cover AlarmIconType: the first two code 18
 * constants as 1 to 18, and the last two add three more as 19 to 21. Any constant not assigned in
 * a table reads 0 there. The tables are filled in the order written, and each array is allocated
 * just before it is filled.
 */
package app.device.graphic;

import com.garmin.android.apps.vivokid.util.enums.AlarmIconType;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;

public final class DeviceAlarmIconSwitchMaps {
    /**
     * Created in its own declaration, which runs before the static block, so the block can write
     * codes into it at once. The other six fields are blank finals that the block must assign
     * exactly once.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType = new int[GarminDeviceType.values().length];
    /**
     * Second device-type table with the same four codes as the first, held in a separate array, so
     * a change to one leaves the other as it was.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$;
    /**
     * Third device-type table, again holding codes 1 to 4 for the same four constants.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$;
    /**
     * Alarm-icon table with codes 1 to 18. REMINDER_FARMING, REMINDER_SNOW and REMINDER_YARD_WORK
     * get no line in it, so they read 0 here.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType;
    /**
     * Holds the same 18 codes as the table above, and the three constants coded only in the later
     * tables read 0 here too.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$;
    /**
     * Alarm-icon table with the 18 codes plus REMINDER_FARMING as 19, REMINDER_SNOW as 20 and
     * REMINDER_YARD_WORK as 21.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$;
    /**
     * Same content as the table above: 21 codes.
     */
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$;

    static {
        // Fills the table created in the declaration, giving four constants 1, 2, 3 and 4 in the
        // order written. The code follows these lines, not the enum order: a constant whose
        // ordinal() is 0 but which is written third here gets 3.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr2.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr3.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.GarminFitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType[GarminDeviceType.VivofitJr.ordinal()] = 4;
        // Each later table is allocated with values().length slots just before it is filled, so
        // every ordinal is in range and unassigned slots hold the int default of 0.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr2.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr3.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.GarminFitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$[GarminDeviceType.VivofitJr.ordinal()] = 4;
        // Last device-type table, with the same four pairs as the two before it.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$ = new int[GarminDeviceType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.VivofitJr2.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.VivofitJr3.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.GarminFitJr3.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$GarminDeviceType$$[GarminDeviceType.VivofitJr.ordinal()] = 4;
        // First alarm-icon table. It is sized to the whole enum, even though only 18 of its slots
        // get codes.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType = new int[AlarmIconType.values().length];
        // For example, REMINDER_BEDTIME gets 1 and REMINDER_TRASH, the last line of this run, gets
        // 18. Any constant without a line keeps 0.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_BEDTIME.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_ALARM.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_CHORES.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_DINNER.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_MUSIC.ordinal()] = 5;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_PET.ordinal()] = 6;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_HOMEWORK.ordinal()] = 7;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_BUS.ordinal()] = 8;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_SPORTS.ordinal()] = 9;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_WAKE.ordinal()] = 10;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_TOOTHBRUSH.ordinal()] = 11;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_PLANTS.ordinal()] = 12;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_DISHES.ordinal()] = 13;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_CLEAN.ordinal()] = 14;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_GYMNASTICS.ordinal()] = 15;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_LAUNDRY.ordinal()] = 16;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_BATHROOM.ordinal()] = 17;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType[AlarmIconType.REMINDER_TRASH.ordinal()] = 18;
        // Fills a fresh array with the same 18 pairs, so changing a code here leaves the first
        // alarm-icon table as it was.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$ = new int[AlarmIconType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_BEDTIME.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_ALARM.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_CHORES.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_DINNER.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_MUSIC.ordinal()] = 5;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_PET.ordinal()] = 6;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_HOMEWORK.ordinal()] = 7;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_BUS.ordinal()] = 8;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_SPORTS.ordinal()] = 9;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_WAKE.ordinal()] = 10;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_TOOTHBRUSH.ordinal()] = 11;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_PLANTS.ordinal()] = 12;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_DISHES.ordinal()] = 13;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_CLEAN.ordinal()] = 14;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_GYMNASTICS.ordinal()] = 15;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_LAUNDRY.ordinal()] = 16;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_BATHROOM.ordinal()] = 17;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$[AlarmIconType.REMINDER_TRASH.ordinal()] = 18;
        // Third alarm-icon table: the same run of codes 1 to 18, followed by three more codes
        // below.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$ = new int[AlarmIconType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_BEDTIME.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_ALARM.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_CHORES.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_DINNER.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_MUSIC.ordinal()] = 5;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_PET.ordinal()] = 6;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_HOMEWORK.ordinal()] = 7;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_BUS.ordinal()] = 8;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_SPORTS.ordinal()] = 9;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_WAKE.ordinal()] = 10;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_TOOTHBRUSH.ordinal()] = 11;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_PLANTS.ordinal()] = 12;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_DISHES.ordinal()] = 13;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_CLEAN.ordinal()] = 14;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_GYMNASTICS.ordinal()] = 15;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_LAUNDRY.ordinal()] = 16;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_BATHROOM.ordinal()] = 17;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_TRASH.ordinal()] = 18;
        // Codes 19 to 21 exist only in the last two alarm-icon tables. Looked up in the first two,
        // REMINDER_FARMING gives 0 instead of 19.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_FARMING.ordinal()] = 19;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_SNOW.ordinal()] = 20;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$[AlarmIconType.REMINDER_YARD_WORK.ordinal()] = 21;
        // Last field assigned. Once this block ends, all seven final fields are set and the class
        // is initialized.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$ = new int[AlarmIconType.values().length];
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_BEDTIME.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_ALARM.ordinal()] = 2;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_CHORES.ordinal()] = 3;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_DINNER.ordinal()] = 4;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_MUSIC.ordinal()] = 5;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_PET.ordinal()] = 6;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_HOMEWORK.ordinal()] = 7;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_BUS.ordinal()] = 8;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_SPORTS.ordinal()] = 9;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_WAKE.ordinal()] = 10;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_TOOTHBRUSH.ordinal()] = 11;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_PLANTS.ordinal()] = 12;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_DISHES.ordinal()] = 13;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_CLEAN.ordinal()] = 14;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_GYMNASTICS.ordinal()] = 15;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_LAUNDRY.ordinal()] = 16;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_BATHROOM.ordinal()] = 17;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_TRASH.ordinal()] = 18;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_FARMING.ordinal()] = 19;
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_SNOW.ordinal()] = 20;
        // Final entry. A new AlarmIconType constant gets a slot in every alarm-icon table through
        // values().length, but it reads 0 until a line like this gives it a code.
        $SwitchMap$com$garmin$android$apps$vivokid$util$enums$AlarmIconType$$$[AlarmIconType.REMINDER_YARD_WORK.ordinal()] = 21;
    }
}
