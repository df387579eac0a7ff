package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "hrm_event" message and its fields.
 */
public class HrmEventMesg extends Mesg {

    /**
     * Message number 48. Unlike inertial_event, this timestamp carries no "s" unit string.
     */
    public static final Mesg INFO = new Mesg("hrm_event", 48);

    // Message fields
    static {
        INFO.fields.add(new Field2("timestamp", 253, 0x86, 1.0, 0.0, "", false, Profile.Type.DATE_TIME));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("type", 0, 0x00, 1.0, 0.0, "", false, Profile.Type.HRM_EVENT_TYPE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    public HrmEventMesg(Mesg mesg) {
        super(mesg);
    }

}
