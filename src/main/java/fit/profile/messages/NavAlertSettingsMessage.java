/*
 * Declares the nav_alert_settings message (global number 231) as a static Mesg. It has a float
 * distance, a signed time, an enabled flag and an alert type, plus checksum and pad. The
 * constructor wraps an existing Mesg as this type.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class NavAlertSettingsMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("nav_alert_settings", 231);

    static {
        // Distance and time both use scale 1.0, offset 0.0 and no unit text, so stored numbers
        // pass through unchanged.
        Field2 distanceField = new Field2("distance", 0, 136, 1.0, 0.0, "", false, Profile.Type.FLOAT32);
        DEFINITION.fields.add(distanceField);
        Field2 timeField = new Field2("time", 1, 133, 1.0, 0.0, "", false, Profile.Type.SINT32);
        DEFINITION.fields.add(timeField);
        Field2 enabledField = new Field2("enabled", 2, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(enabledField);
        Field2 alertTypeField = new Field2("alert_type", 3, 0, 1.0, 0.0, "", false, Profile.Type.NAV_ALERT_TYPE);
        DEFINITION.fields.add(alertTypeField);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public NavAlertSettingsMessage(Mesg source) {
        super(source);
    }
}
