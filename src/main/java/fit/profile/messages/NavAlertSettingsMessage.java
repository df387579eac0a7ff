package fit.profile.messages;

import com.garmin.fit.Profile;

public class NavAlertSettingsMessage extends Message {
    /**
     * Template for message type 231. Distance and time carry no units and use scale 1.0, so their
     * values stay as stored.
     */
    public static final Message DEFINITION = new Message("nav_alert_settings", 231);

    static {
        FieldDefinition distanceField = new FieldDefinition("distance", 0, 136, 1.0, 0.0, "", false, Profile.Type.FLOAT32);
        DEFINITION.fields.add(distanceField);
        FieldDefinition timeField = new FieldDefinition("time", 1, 133, 1.0, 0.0, "", false, Profile.Type.SINT32);
        DEFINITION.fields.add(timeField);
        FieldDefinition enabledField = new FieldDefinition("enabled", 2, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(enabledField);
        FieldDefinition alertTypeField = new FieldDefinition("alert_type", 3, 0, 1.0, 0.0, "", false, Profile.Type.NAV_ALERT_TYPE);
        DEFINITION.fields.add(alertTypeField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Takes its data from source through the Message constructor. DEFINITION is not used here.
     */
    public NavAlertSettingsMessage(Message source) {
        super(source);
    }
}
