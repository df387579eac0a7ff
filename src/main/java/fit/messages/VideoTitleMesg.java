/*
 * Defines the FIT video_title message, global number 185, as a shared template built once at class
 * load. It holds a message index, a 16-bit message_count and a text string, followed by the
 * checksum and pad. The constructor wraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class VideoTitleMesg extends Mesg {


    public static final Mesg mesgType = new Mesg("video_title", 185);
    static {
        Field2 messageIndexField = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        mesgType.fields.add(messageIndexField);

        Field2 messageCountField = new Field2("message_count", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        mesgType.fields.add(messageCountField);

        // Base type 7 goes with STRING here, unlike the 16-bit fields above, which use 132.
        Field2 textField = new Field2("text", 1, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        mesgType.fields.add(textField);

        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        mesgType.fields.add(checksumField);

        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        mesgType.fields.add(padField);

    }

    public VideoTitleMesg(Mesg mesg) {
        super(mesg);
    }

}
