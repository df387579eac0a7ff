/*
 * Registers the menu_group message, number 183; parent_index shares the MESSAGE_INDEX type with
 * field 254, so one group can refer to another record by index. The template is filled once in the
 * static block.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class MenuGroupMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("menu_group", 183);

    static {
       Field2 field = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("parent_index", 0, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public MenuGroupMessage(Mesg mesg) {
        super(mesg);
    }
}
