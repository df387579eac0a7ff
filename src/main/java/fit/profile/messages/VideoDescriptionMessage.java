/*
 * Declares the video_description message (global number 186): message_index, a UINT16
 * message_count and a text string, then checksum and pad. These are stored once in a static Mesg,
 * and the constructor wraps an existing Mesg.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class VideoDescriptionMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("video_description", 186);

    static {
        Field2 messageIndexField = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        DEFINITION.fields.add(messageIndexField);
        // Same layout as ui_response_option, except that field 0 is named message_count instead of
        // group.
        Field2 messageCountField = new Field2("message_count", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        DEFINITION.fields.add(messageCountField);
        Field2 textField = new Field2("text", 1, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(textField);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public VideoDescriptionMessage(Mesg source) {
        super(source);
    }
}
