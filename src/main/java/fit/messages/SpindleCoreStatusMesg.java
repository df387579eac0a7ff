/*
 * Builds the spindle_core_status schema (message number 109) once, in a static initializer, as the
 * shared definition. The constructor wraps an existing Mesg. The fields hold a timestamp with a
 * fractional part, enum-typed state and status, and two unsigned 32-bit esn values.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SpindleCoreStatusMesg extends Mesg {

    public static final Mesg definition = new Mesg("spindle_core_status", 109);

    static {
        Field2 tmpField;
        tmpField = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
        definition.fields.add(tmpField);
        // fractional_timestamp is field 0 here, not field 3 as in debug_event, but uses the same
        // scale of 32768: a raw 8192 reads as 0.25 s.
        tmpField = new Field2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("state", 1, 0, 1.0, 0.0, "", false, Profile.Type.SPINDLE_CORE_STATE);
        definition.fields.add(tmpField);
        tmpField = new Field2("status", 2, 0, 1.0, 0.0, "", false, Profile.Type.SPINDLE_CORE_STATUS);
        definition.fields.add(tmpField);
        // ss_esn and db_esn are unscaled UINT32 values, so they read as stored.
        tmpField = new Field2("ss_esn", 3, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("db_esn", 4, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public SpindleCoreStatusMesg(Mesg msg) {
        super(msg);
    }
}
