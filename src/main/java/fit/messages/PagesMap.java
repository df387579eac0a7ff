/*
 * Template for pages_map: MESSAGE lists message_index, map and default_to_last, then checksum and
 * pad, and the constructor rewraps an existing Mesg as a PagesMap.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class PagesMap extends Mesg {



    public PagesMap(Mesg msg) {
        super(msg);
    }

    /**
     * Static state that is built once at class initialization and shared by all callers.
     */
    public static final Mesg MESSAGE = new Mesg("pages_map", 254);

    static {
        MESSAGE.fields.add(new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));
        MESSAGE.fields.add(new Field2("map", 0, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("default_to_last", 1, 0, 1.0, 0.0, "", false, Profile.Type.BOOL));
        MESSAGE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        MESSAGE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }
}
