/*
 * Describes message 257, vector3_cal, filling the static INFO at class load with thirteen numbered
 * fields plus checksum and pad. No field 6 is declared, so the numbering jumps from 5 to 7.
 * Several fields pass a value other than 1.0 in the scale position: 16.0, 16384.0, 32768.0 or
 * 4096.0.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "vector3_cal" message and its fields.
 */
public class Vector3CalMesg extends Mesg {

    public static final Mesg INFO = new Mesg("vector3_cal", 257);

    // Message fields
    static {
        // force pairs 16.0 with the 0x86 type byte and UINT32, and fields 11 to 13 reuse 16.0 with
        // UINT16 or SINT16 types.
        INFO.fields.add(new Field2("force", 0, 0x86, 16.0, 0.0, "", false, Profile.Type.UINT32));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("temperature", 1, 0x84, 1.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("handedness", 2, 0x00, 1.0, 0.0, "", false, Profile.Type.SIDE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("strain_offset", 3, 0x83, 1.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        // align and adb_matrix are both SINT16 fields with the type byte 0x83, but they carry
        // different values: 16384.0 and 32768.0.
        INFO.fields.add(new Field2("align", 4, 0x83, 16384.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("adb_matrix", 5, 0x83, 32768.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("db_slope", 7, 0x84, 4096.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        // db_offset and vex_offset keep 1.0 and 0.0, unlike db_slope above, which uses 4096.0.
        INFO.fields.add(new Field2("db_offset", 8, 0x84, 1.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("vex_offset", 9, 0x84, 1.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        // Apart from checksum, g_range is the only field here with the 0x02 type byte.
        INFO.fields.add(new Field2("g_range", 10, 0x02, 1.0, 0.0, "", false, Profile.Type.UINT8));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pedal_weight", 11, 0x84, 16.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pedal_pco", 12, 0x83, 16.0, 0.0, "", false, Profile.Type.SINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("mag", 13, 0x84, 16.0, 0.0, "", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    public Vector3CalMesg(Mesg mesg) {
        super(mesg);
    }

}
