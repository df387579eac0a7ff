/*
 * Defines mtb_settings, message 309, as a static Mesg of three BOOL flags plus an index, checksum
 * and pad, registered once at class initialization; the constructor forwards an existing Mesg to
 * the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message mtb_settings.
 */
public class MtbSettingsMesg extends Mesg {
	
	public static final Mesg MTB_SETTINGS;
	static {
		
		MTB_SETTINGS = new Mesg("mtb_settings", 309);
			MTB_SETTINGS.fields.add((Field2) new Field2("message_index", 254, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX));

			// The three BOOL flags take field numbers 0 to 2 in the order they are added, each
			// passing 0 as third argument.
			MTB_SETTINGS.fields.add((Field2) new Field2("fork_preview_enabled", 0, 0, 1.0, 0, "", false, Profile.Type.BOOL));

			MTB_SETTINGS.fields.add((Field2) new Field2("grit_flow_jump_recording_enabled", 1, 0, 1.0, 0, "", false, Profile.Type.BOOL));

			MTB_SETTINGS.fields.add((Field2) new Field2("jump_alerts_enabled", 2, 0, 1.0, 0, "", false, Profile.Type.BOOL));

			/**
			 * checksum
			 */
			MTB_SETTINGS.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			MTB_SETTINGS.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public MtbSettingsMesg(Mesg mesg) {
		super(mesg);
	}
};
