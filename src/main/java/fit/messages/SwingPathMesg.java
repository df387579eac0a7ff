/*
 * Describes message 172, swing_path, filling the static INFO at class load with a timestamp and
 * seven SINT16 fields, followed by checksum and pad. All seven SINT16 fields share the type byte
 * 0x83. They differ only in name, number and the value passed in the scale position.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "swing_path" message and its fields.
 */
public class SwingPathMesg extends Mesg {

    public static final Mesg INFO = new Mesg("swing_path", 172);

    // Message fields
    static {
        INFO.fields.add(new Field2("timestamp", 253, 0x86, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
    }

    // Message fields
    static {
        // qx, qy, qz and qs, fields 0 to 3, each carry 10000.0 in the scale position.
        INFO.fields.add(new Field2("qx", 0, 0x83, 10000.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("qy", 1, 0x83, 10000.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("qz", 2, 0x83, 10000.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("qs", 3, 0x83, 10000.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        // sx, sy and sz, fields 4 to 6, carry 10.0 instead of 10000.0.
        INFO.fields.add(new Field2("sx", 4, 0x83, 10.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("sy", 5, 0x83, 10.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("sz", 6, 0x83, 10.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    /**
     * Wraps an existing Mesg, while the field list is kept in INFO.
     */
    public SwingPathMesg(Mesg mesg) {
        super(mesg);
    }

}
