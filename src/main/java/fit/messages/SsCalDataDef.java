/*
 * Builds the shared "ss_cal_data" definition, message number 88, when the class initializes, with
 * fields 0 to 7 followed by checksum 252 and pad 251. The constant must be assigned before the
 * static block fills it, and the constructor just hands a Mesg to the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SsCalDataDef extends Mesg {
    public static final Mesg SS_CAL_DATA = new Mesg("ss_cal_data", 88);

    static {
        // bridge_n, bridge_p and offset pass 16.0, and slope passes 256.0, where the other entries
        // pass 1.0.
        SS_CAL_DATA.fields.add(new Field2("bridge_n", 0, 133, 16.0, 0.0, "", false, Profile.Type.SINT32));
        SS_CAL_DATA.fields.add(new Field2("bridge_p", 1, 133, 16.0, 0.0, "", false, Profile.Type.SINT32));
        SS_CAL_DATA.fields.add(new Field2("db_slope", 2, 133, 1.0, 0.0, "", false, Profile.Type.SINT32));
        SS_CAL_DATA.fields.add(new Field2("db_offset", 3, 133, 1.0, 0.0, "", false, Profile.Type.SINT32));
        SS_CAL_DATA.fields.add(new Field2("slope", 4, 132, 256.0, 0.0, "", false, Profile.Type.UINT16));
        SS_CAL_DATA.fields.add(new Field2("offset", 5, 132, 16.0, 0.0, "", false, Profile.Type.UINT16));
        SS_CAL_DATA.fields.add(new Field2("accel_db_angle", 6, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
        SS_CAL_DATA.fields.add(new Field2("adb_matrix", 7, 131, 1.0, 0.0, "", false, Profile.Type.SINT16));
        SS_CAL_DATA.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        SS_CAL_DATA.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    public SsCalDataDef(Mesg mesg) {
        super(mesg);
    }

}
