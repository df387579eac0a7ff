package fit.profile.messages;

import com.garmin.fit.Profile;

public class BatProfileMessage extends Message {
    /**
     * Template for message type 236, filled once at class load. Unlike most messages here, it has
     * neither a timestamp nor a message_index.
     */
    public static final Message DEFINITION = new Message("bat_profile", 236);

    static {
        FieldDefinition indexField = new FieldDefinition("index", 0, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(indexField);
        FieldDefinition friendlyNameField = new FieldDefinition("friendly_name", 1, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(friendlyNameField);
        // The float fields carry scale 1.0 and offset 0.0, so raw values are already in cm and kg.
        FieldDefinition lengthField = new FieldDefinition("length", 2, 136, 1.0, 0.0, "cm", false, Profile.Type.FLOAT32);
        DEFINITION.fields.add(lengthField);
        FieldDefinition weightField = new FieldDefinition("weight", 3, 136, 1.0, 0.0, "kg", false, Profile.Type.FLOAT32);
        DEFINITION.fields.add(weightField);
        FieldDefinition materialField = new FieldDefinition("material", 4, 0, 1.0, 0.0, "", false, Profile.Type.BAT_MATERIAL);
        DEFINITION.fields.add(materialField);
        FieldDefinition statusField = new FieldDefinition("status", 5, 132, 1.0, 0.0, "", false, Profile.Type.RECORD_SYNC_STATUS);
        DEFINITION.fields.add(statusField);
        FieldDefinition lastModTimeField = new FieldDefinition("last_mod_time", 6, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(lastModTimeField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Takes its data from source through the Message constructor. DEFINITION is not used here.
     */
    public BatProfileMessage(Message source) {
        super(source);
    }
}
