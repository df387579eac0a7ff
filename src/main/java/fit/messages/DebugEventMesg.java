/*
 * Builds the debug_event schema (message number 42) once, in a static initializer, and stores it
 * in the shared definition field. The constructor wraps an already decoded Mesg. Fields must be
 * added in this order, because later lines reach them by list index.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class DebugEventMesg extends Mesg {

    public static final Mesg definition = new Mesg("debug_event", 42);

    static {
        Field2 tmpField;
        tmpField = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
        definition.fields.add(tmpField);

        // The scale works out to 1.0 * 256.0 = 256, so a raw 128 reads as 0.5 s.
        tmpField = new Field2("time256", 0, 2, 1.0 * 256.0, 0.0, "s", false, Profile.Type.UINT8);
        // time256 is added second, after timestamp, so the components line below finds it at index
        // 1.
        definition.fields.add(tmpField);
        // time256 also fills fractional_timestamp (field 3)
        definition.fields.get(1).components.add(new SubFieldDefinition(3, false, 8, 256.0, 0.0));
        tmpField = new Field2("type", 1, 0, 1.0, 0.0, "", false, Profile.Type.DEBUG_EVENT_TYPE);
        definition.fields.add(tmpField);
        tmpField = new Field2("data", 2, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        // data is added fourth, so the subfield lines below reach it through index 3.
        definition.fields.add(tmpField);
        // data reads as pedal_position_truth when type (field 1) is 15
        definition.fields.get(3).subFields.add(new SubField("pedal_position_truth", 2, 1.0, 0.0, ""));
        definition.fields.get(3).subFields.get(0).addReference(1, 15L);
        // With scale 32768, a raw 16384 reads as 0.5 s.
        tmpField = new Field2("fractional_timestamp", 3, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public DebugEventMesg(Mesg msg) {
        super(msg);
    }
}
