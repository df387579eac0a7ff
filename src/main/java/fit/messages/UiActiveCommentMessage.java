/*
 * Declares the ui_active_comment message, number 76, with an index, a raw value and a decimals
 * count. The fields go onto the static template once, and instances only wrap a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class UiActiveCommentMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("ui_active_comment", 76);

    static {
       Field2 field = new Field2("comment_index", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       // comment_value has scale 1, so this definition applies no decimal shift, and
       // comment_decimals is stored as its own unscaled byte.
       field = new Field2("comment_value", 1, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("comment_decimals", 2, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public UiActiveCommentMessage(Mesg mesg) {
        super(mesg);
    }
}
