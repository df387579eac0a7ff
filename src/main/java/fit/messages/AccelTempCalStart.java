/*
 * Declares the static accel_temp_cal_start template (number 250) with two unsigned 16-bit fields
 * plus checksum and pad entries, and a constructor that hands a Mesg to the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class AccelTempCalStart extends Mesg {

    public static final Mesg mesg;

    public AccelTempCalStart(Mesg mesg) {
        super(mesg);
    }

    static {
        Mesg mesg2 = new Mesg("accel_temp_cal_start", 250);
        mesg = mesg2;
        Field2 field = new Field2("temp_start_offset", 0, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field);
        Field2 field2 = new Field2("num_points", 1, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field2);
        // Checksum and pad are added after the data fields and carry numbers 252 and 251, outside
        // the 0-based data numbering.
        Field2 field3 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        mesg2.fields.add(field3);
        Field2 field4 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        mesg2.fields.add(field4);
    }
}
