package fit.profile.messages;

import com.garmin.fit.Profile;

public class UiResponseOptionMessage extends Message {
    /**
     * Template for message type 67, filled once at class load. As in the other message classes,
     * checksum and pad close the field list.
     */
    public static final Message DEFINITION = new Message("ui_response_option", 67);

    static {
        FieldDefinition messageIndexField = new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        DEFINITION.fields.add(messageIndexField);
        FieldDefinition groupField = new FieldDefinition("group", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        DEFINITION.fields.add(groupField);
        FieldDefinition textField = new FieldDefinition("text", 1, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(textField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Takes its data from source through the Message constructor. DEFINITION is not used here.
     */
    public UiResponseOptionMessage(Message source) {
        super(source);
    }
}
