package fit.profile.messages;

import com.garmin.fit.Profile;

public class BikelightAutoSettingsMessage extends Message {
    /**
     * Template for message type 179. Its settings use field numbers 0 to 2, and checksum 252 and
     * pad 251 close the list.
     */
    public static final Message DEFINITION = new Message("bikelight_auto_settings", 179);

    static {
        FieldDefinition decelerationField = new FieldDefinition("deceleration", 0, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(decelerationField);
        FieldDefinition powerConservationField = new FieldDefinition("power_conservation", 1, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(powerConservationField);
        FieldDefinition conservationModeField = new FieldDefinition("conservation_mode", 2, 2, 1.0, 0.0, "", false, Profile.Type.POWER_CONSERVATION_MODE);
        DEFINITION.fields.add(conservationModeField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Takes its data from source through the Message constructor. DEFINITION is not used here.
     */
    public BikelightAutoSettingsMessage(Message source) {
        super(source);
    }
}
