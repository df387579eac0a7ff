/*
 * Describes message 44, inertial_event, by filling the static INFO with its fields in text order
 * when the class loads. time256 is the only field given a component. That component links it to
 * field 3, fractional_timestamp, which is defined later in the same list.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "inertial_event" message and its fields.
 */
public class InertialEventMesg extends Mesg {

    public static final Mesg INFO = new Mesg("inertial_event", 44);

    // Message fields
    static {
        INFO.fields.add(new Field2("timestamp", 253, 0x86, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
    }

    // Message fields
    static {
        Field2 tmpField = new Field2("time256", 0, 0x02, 256.0, 0.0, "s", false, Profile.Type.UINT8);
        // time256 expands into field 3 (fractional_timestamp)
        tmpField.components.add(new SubFieldDefinition(3, false, 8, 256.0, 0.0));
        INFO.fields.add(tmpField);
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("type", 1, 0x00, 1.0, 0.0, "", false, Profile.Type.INERTIAL_EVENT_TYPE));
    }

    // Message fields
    static {
        // data uses the same 0x0D type byte and BYTE profile type as pad.
        INFO.fields.add(new Field2("data", 2, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    // Message fields
    static {
        // Declared with 32768.0 in the scale position, unlike the 256.0 carried by the time256
        // component that targets this field.
        INFO.fields.add(new Field2("fractional_timestamp", 3, 0x84, 32768.0, 0.0, "s", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    public InertialEventMesg(Mesg mesg) {
        super(mesg);
    }

}
