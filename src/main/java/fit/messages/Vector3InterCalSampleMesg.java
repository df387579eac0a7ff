/*
 * Defines the FIT vector3_inter_cal_sample message, global number 256, as a shared template. It
 * has two signed 16-bit fields, accel and bridge, plus the checksum and pad; the constructor wraps
 * an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class Vector3InterCalSampleMesg extends Mesg {


    public static final Mesg mesgType = new Mesg("vector3_inter_cal_sample", 256);
    static {
        // Base type 131 is paired with SINT16, and scale 1 with offset 0 leaves raw values
        // unchanged.
        Field2 accelField = new Field2("accel", 0, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
        mesgType.fields.add(accelField);

        Field2 bridgeField = new Field2("bridge", 1, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
        mesgType.fields.add(bridgeField);

        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        mesgType.fields.add(checksumField);

        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        mesgType.fields.add(padField);

    }

    public Vector3InterCalSampleMesg(Mesg mesg) {
        super(mesg);
    }

}
