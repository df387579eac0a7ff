/*
 * Builds the shared "spindle_cal_status" definition, message number 95, when the class
 * initializes. The constant is assigned first, then the static block appends timestamp 253, fields
 * 0 to 2, checksum 252 and pad 251.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SpindleCalStatusDef extends Mesg {
    public static final Mesg SPINDLE_CAL_STATUS = new Mesg("spindle_cal_status", 95);

    static {
        SPINDLE_CAL_STATUS.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
        // This is the only entry passing 32768.0 instead of 1.0, and it shares the unit "s" with
        // timestamp.
        SPINDLE_CAL_STATUS.fields.add(new Field2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16));
        SPINDLE_CAL_STATUS.fields.add(new Field2("status", 1, 0, 1.0, 0.0, "", false, Profile.Type.SPINDLE_CORE_STATUS));
        SPINDLE_CAL_STATUS.fields.add(new Field2("state", 2, 0, 1.0, 0.0, "", false, Profile.Type.SPINDLE_CAL_STATE));
        SPINDLE_CAL_STATUS.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        SPINDLE_CAL_STATUS.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    public SpindleCalStatusDef(Mesg mesg) {
        super(mesg);
    }

}
