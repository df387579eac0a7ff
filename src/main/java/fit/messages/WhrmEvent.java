/*
 * Template for whrm_event: MESSAGE carries timestamp, type, data and fractional_timestamp,
 * followed by checksum and pad, and the constructor rewraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class WhrmEvent extends Mesg {



    public WhrmEvent(Mesg msg) {
        super(msg);
    }

    /**
     * Assigned before the static block runs, because static initializers execute in textual order;
     * its field list is shared by every caller.
     */
    public static final Mesg MESSAGE = new Mesg("whrm_event", 204);

    static {
        MESSAGE.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME));
        MESSAGE.fields.add(new Field2("type", 0, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));
        MESSAGE.fields.add(new Field2("data", 1, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
        MESSAGE.fields.add(new Field2("fractional_timestamp", 2, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16));
        MESSAGE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        MESSAGE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }
}
