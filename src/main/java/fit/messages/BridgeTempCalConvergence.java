/*
 * Defines, in a static block, the bridge_temp_cal_convergence template (number 120): eight data
 * fields numbered 0 to 7, then checksum and pad entries; the constructor passes a supplied Mesg to
 * the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BridgeTempCalConvergence extends Mesg {

    /**
     * Assigned once in the static block; being static and final, it is one template shared by
     * every user of the class.
     */
    public static final Mesg mesg;

    public BridgeTempCalConvergence(Mesg mesg) {
        super(mesg);
    }

    static {
        Mesg mesg2 = new Mesg("bridge_temp_cal_convergence", 120);
        mesg = mesg2;
        // The temperature fields carry a scale of 32, so under the FIT rule of dividing stored
        // values by scale a raw 640 reads as 20.
        Field2 field = new Field2("temp_start", 0, 132, 32.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field);
        Field2 field2 = new Field2("vex_start", 1, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field2);
        Field2 field3 = new Field2("temp_end", 2, 132, 32.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field3);
        Field2 field4 = new Field2("vex_end", 3, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field4);
        Field2 field5 = new Field2("temp_converge", 4, 132, 32.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field5);
        Field2 field6 = new Field2("vex_converge", 5, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field6);
        // offset_diff is the only signed field here and uses scale 16, so a raw -48 becomes -3.
        Field2 field7 = new Field2("offset_diff", 6, 131, 16.0d, 0.0d, "", false, Profile.Type.SINT16);
        mesg2.fields.add(field7);
        Field2 field8 = new Field2("num_samples", 7, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field8);
        Field2 field9 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        mesg2.fields.add(field9);
        Field2 field10 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        mesg2.fields.add(field10);
    }
}
