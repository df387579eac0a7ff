/*
 * Defines the bat_swing_path message, number 238, as one static Mesg. It holds six SINT16 position
 * fields followed by checksum and pad entries, all registered once at class initialization.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BatSwingPathMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("bat_swing_path", 238);

    static {
        // The knob and end coordinates take numbers 0 to 5 in x, y, z order. All six carry the
        // string "mm" and identical numeric arguments.
        Field2 field = new Field2("knob_posx", 0, 131, 1.0d, 0.0d, "mm", false, Profile.Type.SINT16);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("knob_posy", 1, 131, 1.0d, 0.0d, "mm", false, Profile.Type.SINT16);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("knob_posz", 2, 131, 1.0d, 0.0d, "mm", false, Profile.Type.SINT16);
        TYPE.fields.add(field3);
        Field2 field4 = new Field2("end_posx", 3, 131, 1.0d, 0.0d, "mm", false, Profile.Type.SINT16);
        TYPE.fields.add(field4);
        Field2 field5 = new Field2("end_posy", 4, 131, 1.0d, 0.0d, "mm", false, Profile.Type.SINT16);
        TYPE.fields.add(field5);
        Field2 field6 = new Field2("end_posz", 5, 131, 1.0d, 0.0d, "mm", false, Profile.Type.SINT16);
        TYPE.fields.add(field6);
        Field2 field7 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field7);
        Field2 field8 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field8);
    }

    /**
     * Keeps nothing itself; the given Mesg goes straight to the superclass.
     */
    public BatSwingPathMesg(Mesg mesg) {
        super(mesg);
    }
}
