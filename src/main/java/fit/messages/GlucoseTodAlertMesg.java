/*
 * Builds the shared INFO description of message 130, glucose_tod_alert, while the class
 * initializes. Static blocks run in text order after INFO is created. INFO.fields therefore lists
 * the alert time, the rising and falling alerts, and the low and high levels, followed by checksum
 * 252 and pad 251.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "glucose_tod_alert" message and its fields.
 */
public class GlucoseTodAlertMesg extends Mesg {

    public static final Mesg INFO = new Mesg("glucose_tod_alert", 130);

    // Message fields
    static {
        INFO.fields.add(new Field2("alert_time", 0, 0x86, 1.0, 0.0, "s", false, Profile.Type.TIME_INTO_DAY));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("rising_alert", 1, 0x00, 1.0, 0.0, "", false, Profile.Type.GLUCOSE_RISING_ALERT));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("falling_alert", 2, 0x00, 1.0, 0.0, "", false, Profile.Type.GLUCOSE_FALLING_ALERT));
    }

    // Message fields
    static {
        // Both alert levels share the same type byte, the UINT16 profile type and the mg/dL unit.
        INFO.fields.add(new Field2("low_alert_level", 3, 0x84, 1.0, 0.0, "mg/dL", false, Profile.Type.UINT16));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("high_alert_level", 4, 0x84, 1.0, 0.0, "mg/dL", false, Profile.Type.UINT16));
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
     * Wraps an existing Mesg through the base constructor; the field layout is defined in INFO.
     */
    public GlucoseTodAlertMesg(Mesg mesg) {
        super(mesg);
    }

}
