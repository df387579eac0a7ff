/*
 * Defines video, message 184, as one static Mesg with two STRING fields, url and hosting_provider,
 * and a UINT32 duration carrying "ms". Checksum and pad follow them.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class VideoMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("video", 184);

    static {
        Field2 field = new Field2("url", 0, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("hosting_provider", 1, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("duration", 2, 134, 1.0d, 0.0d, "ms", false, Profile.Type.UINT32);
        TYPE.fields.add(field3);
        Field2 field4 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field4);
        Field2 field5 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field5);
    }

    /**
     * Wraps an existing Mesg without adding state.
     */
    public VideoMesg(Mesg mesg) {
        super(mesg);
    }
}
