/*
 * Builds the ss_spin_cal_data schema (message number 86) once, in a static initializer, as the
 * shared definition. The constructor wraps an existing Mesg. It has no timestamp entry, and its
 * fields give a sample count plus bridge_mag and accel_angle, each with a delta and a var.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SsSpinCalDataMesg extends Mesg {

    public static final Mesg definition = new Mesg("ss_spin_cal_data", 86);

    static {
        Field2 tmpField;
        tmpField = new Field2("num_samples", 0, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // Numbers jump from 0 to 4, and no entries are declared for numbers 1 to 3. bridge_mag has
        // scale 16, so a raw 800 reads as 50.0.
        tmpField = new Field2("bridge_mag", 4, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("bridge_mag_delta", 5, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("bridge_mag_var", 6, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // accel_angle and its delta and var entries are unscaled, so they read as stored.
        tmpField = new Field2("accel_angle", 7, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("accel_angle_delta", 8, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("accel_angle_var", 9, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public SsSpinCalDataMesg(Mesg msg) {
        super(msg);
    }
}
