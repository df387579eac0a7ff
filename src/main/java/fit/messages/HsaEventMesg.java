/*
 * Builds the hsa_event schema (message number 315) once, in a static initializer: a timestamp, an
 * unsigned 8-bit event_id, and checksum and pad entries. The constructor wraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class HsaEventMesg extends Mesg {

    public static final Mesg definition = new Mesg("hsa_event", 315);

    static {
        Field2 tmpField;
        tmpField = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
        definition.fields.add(tmpField);
        // event_id is read as stored, with scale 1.0, offset 0.0 and no units.
        tmpField = new Field2("event_id", 0, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public HsaEventMesg(Mesg msg) {
        super(msg);
    }
}
