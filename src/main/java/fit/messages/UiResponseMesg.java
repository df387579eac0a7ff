/*
 * Defines the static ui_response template, number 69, with no timestamp field. As a result,
 * question_index, response_value and response_string sit at list indices equal to their numbers 0,
 * 1 and 2, with checksum and pad following as 252 and 251.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class UiResponseMesg extends Mesg {

    public static final Mesg MESG = new Mesg("ui_response", 69);

    static {
        Field2 field = new Field2("question_index", 0, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field);
        Field2 field2 = new Field2("response_value", 1, 134, 1.0d, 0.0d, "", false, Profile.Type.UINT32);
        MESG.fields.add(field2);
        // response_string is the only field in this template typed STRING, and it passes 7 as the
        // third argument.
        Field2 field3 = new Field2("response_string", 2, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING);
        MESG.fields.add(field3);
        Field2 field4 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field4);
        Field2 field5 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field5);
    }

    public UiResponseMesg(Mesg mesg) {
        super(mesg);
    }

}
