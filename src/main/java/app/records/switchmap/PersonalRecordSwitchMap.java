/*
 * Lookup table from PersonalRecordType ordinal to a small case number: StepsBestDay reads 1,
 * ActiveMinutesBestDay reads 2, and every other constant keeps the array default 0.
 */
package app.records.switchmap;

import com.garmin.android.apps.vivokid.network.dto.personalrecords.PersonalRecordType;

public final class PersonalRecordSwitchMap {
    public static final int[] $SwitchMap$com$garmin$android$apps$vivokid$network$dto$personalrecords$PersonalRecordType = new int[PersonalRecordType.values().length];

    static {
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$personalrecords$PersonalRecordType[PersonalRecordType.StepsBestDay.ordinal()] = 1;
        $SwitchMap$com$garmin$android$apps$vivokid$network$dto$personalrecords$PersonalRecordType[PersonalRecordType.ActiveMinutesBestDay.ordinal()] = 2;
    }
}
