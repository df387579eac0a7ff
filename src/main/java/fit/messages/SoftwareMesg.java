/*
 * Describes message 35, software, by adding its fields to the static INFO in text order when the
 * class loads. The order is message_index, version, two string fields, then checksum and pad.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "software" message and its fields.
 */
public class SoftwareMesg extends Mesg {

    public static final Mesg INFO = new Mesg("software", 35);

    // Message fields
    static {
        INFO.fields.add(new Field2("message_index", 254, 0x84, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));
    }

    // Message fields
    static {
        // version is the only field here declared with 100.0 in the scale position; every other
        // field passes 1.0.
        INFO.fields.add(new Field2("version", 3, 0x84, 100.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("part_number", 5, 0x07, 1.0, 0.0, "", false, Profile.Type.STRING));
    }

    // Message fields
    static {
        // part_number and version_string are both string fields that use the 0x07 type byte.
        INFO.fields.add(new Field2("version_string", 6, 0x07, 1.0, 0.0, "", false, Profile.Type.STRING));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    public SoftwareMesg(Mesg mesg) {
        super(mesg);
    }

}
