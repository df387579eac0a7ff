/*
 * Holds the music_user_behavior template and a constructor that rewraps an existing Mesg. MESSAGE
 * is created from a name and a number, then the static block adds fourteen named fields numbered 0
 * to 13. It also adds timestamp (253), checksum (252) and pad (251), each typed by a Profile.Type.
 * music_provider and hp_name are the two STRING fields.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class MusicUserBehavior extends Mesg {



    /**
     * Adds nothing beyond delegating to Mesg's constructor.
     */
    public MusicUserBehavior(Mesg msg) {
        super(msg);
    }

    /**
     * One instance shared by every user. The static block must follow this declaration, because a
     * block placed above it could not refer to MESSAGE by its simple name before it is declared.
     */
    public static final Mesg MESSAGE = new Mesg("music_user_behavior", 292);

    static {
        MESSAGE.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME));
        MESSAGE.fields.add(new Field2("music_event", 0, 140, 1.0, 0.0, "", false, Profile.Type.MUSIC_EVENT));
        MESSAGE.fields.add(new Field2("music_popup", 1, 0, 1.0, 0.0, "", false, Profile.Type.MUSIC_POPUP));
        MESSAGE.fields.add(new Field2("music_source", 2, 0, 1.0, 0.0, "", false, Profile.Type.MUSIC_SOURCE));
        MESSAGE.fields.add(new Field2("music_entry_point", 3, 0, 1.0, 0.0, "", false, Profile.Type.MUSIC_ENTRY_POINT));
        MESSAGE.fields.add(new Field2("headphone_pairing_entry_point", 4, 0, 1.0, 0.0, "", false, Profile.Type.HEADPHONE_PAIRING_ENTRY_POINT));
        MESSAGE.fields.add(new Field2("music_category", 5, 0, 1.0, 0.0, "", false, Profile.Type.MUSIC_CATEGORY));
        MESSAGE.fields.add(new Field2("music_provider", 6, 7, 1.0, 0.0, "", false, Profile.Type.STRING));
        MESSAGE.fields.add(new Field2("ciq_app_id", 7, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("num_songs", 8, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));
        MESSAGE.fields.add(new Field2("hp_name", 9, 7, 1.0, 0.0, "", false, Profile.Type.STRING));
        MESSAGE.fields.add(new Field2("address", 10, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("music_option_entry_point", 11, 0, 1.0, 0.0, "", false, Profile.Type.MUSIC_OPTION_ENTRY_POINT));
        MESSAGE.fields.add(new Field2("music_source_entry_point", 12, 0, 1.0, 0.0, "", false, Profile.Type.MUSIC_SOURCE_ENTRY_POINT));
        MESSAGE.fields.add(new Field2("music_storage", 13, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));
        MESSAGE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        MESSAGE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }
}
