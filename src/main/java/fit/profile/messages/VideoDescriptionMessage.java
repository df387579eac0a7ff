package fit.profile.messages;

import com.garmin.fit.Profile;

public class VideoDescriptionMessage extends Message {
    /**
     * Template for message type 186. Like ui_response_option it pairs a UINT16 with a text field,
     * but under its own message number.
     */
    public static final Message DEFINITION = new Message("video_description", 186);

    static {
        FieldDefinition messageIndexField = new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        DEFINITION.fields.add(messageIndexField);
        FieldDefinition messageCountField = new FieldDefinition("message_count", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        DEFINITION.fields.add(messageCountField);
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
    public VideoDescriptionMessage(Message source) {
        super(source);
    }
}
