/*
 * Builds the static debug_tag_value template, number 125, by appending its field definitions in a
 * static initializer; the constructor passes a given Mesg to the Mesg constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class DebugTagValueMesg extends Mesg {

    public static final Mesg MESG = new Mesg("debug_tag_value", 125);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        MESG.fields.add(field);
        Field2 field2 = new Field2("time256", 0, 2, 256.0d, 0.0d, "s", false, Profile.Type.UINT8);
        MESG.fields.add(field2);
        // get(1) is time256 only because it was the second field added, and the component's first
        // argument, 3, matches fractional_timestamp's field number; reordering the adds or
        // renumbering that field breaks this link.
        MESG.fields.get(1).components.add(new SubFieldDefinition(3, false, 8, 256.0d, 0.0d));
        Field2 field3 = new Field2("tag_id", 1, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field3);
        Field2 field4 = new Field2("tag_value", 2, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field4);
        Field2 field5 = new Field2("fractional_timestamp", 3, 132, 32768.0d, 0.0d, "s", false, Profile.Type.UINT16);
        MESG.fields.add(field5);
        Field2 field6 = new Field2("device_index", 4, 2, 1.0d, 0.0d, "", false, Profile.Type.DEVICE_INDEX);
        MESG.fields.add(field6);
        Field2 field7 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field7);
        Field2 field8 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field8);
    }


    public DebugTagValueMesg(Mesg mesg) {
        super(mesg);
    }

}
