/*
 * Defines the static hsa_step_data template, number 304, with a timestamp, a UINT16
 * processing_interval and a UINT32 steps count, followed by checksum and pad fields numbered 252
 * and 251.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class HsaStepDataMesg extends Mesg {

    public static final Mesg MESG = new Mesg("hsa_step_data", 304);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        MESG.fields.add(field);
        Field2 field2 = new Field2("processing_interval", 0, 132, 1.0d, 0.0d, "s", false, Profile.Type.UINT16);
        MESG.fields.add(field2);
        Field2 field3 = new Field2("steps", 1, 134, 1.0d, 0.0d, "steps", false, Profile.Type.UINT32);
        MESG.fields.add(field3);
        Field2 field4 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field4);
        Field2 field5 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field5);

    }

    /**
     * Hands an existing Mesg to the superclass constructor; the static MESG template is not used
     * here.
     */
    public HsaStepDataMesg(Mesg mesg) {
        super(mesg);
    }

}
