/*
 * Describes the batter_profile message, number 0xEB, as one static Mesg template whose field list
 * the static block fills once, when the class is first initialized. Each Field2 entry gives a
 * name, field number, type code, scale, offset, units, a flag set to false in every entry, and a
 * Profile.Type. Thirty-four fields numbered 0 to 33 come first, followed by checksum and pad. The
 * constructor only wraps a Mesg handed to it and never reads the template.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BatterProfileMesg extends Mesg {
	/**
	 * Builds the subclass from an existing Mesg through the superclass constructor; the static
	 * template below is not passed in here.
	 */
	public BatterProfileMesg(Mesg mesg) {
		super(mesg);
	}

	/**
	 * Must stay declared above the static block, which refers to it by its simple name; Java runs
	 * static initializers in text order and rejects that forward reference otherwise.
	 */
	public static final Mesg batterProfileMesg = new Mesg("batter_profile", 0xEB);
	static {

		batterProfileMesg.fields.add(new Field2("index", 0, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("friendly_name", 1, 7, 1,  0 , "",  false,  Profile.Type.STRING));

		batterProfileMesg.fields.add(new Field2("height", 2, 0x88, 1,  0 , "m",  false,  Profile.Type.FLOAT32));

		batterProfileMesg.fields.add(new Field2("weight", 3, 0x88, 1,  0 , "kg",  false,  Profile.Type.FLOAT32));

		// Offset -1900 with scale 1: under the FIT rule value = raw / scale - offset, a stored 90
		// reads as 1990, so UINT8 covers years counted from 1900.
		batterProfileMesg.fields.add(new Field2("birth_year", 4, 2, 1, -1900 , "",  false,  Profile.Type.UINT8));

		batterProfileMesg.fields.add(new Field2("gender", 5, 0, 1,  0 , "",  false,  Profile.Type.GENDER));

		batterProfileMesg.fields.add(new Field2("coaching", 6, 0, 1,  0 , "",  false,  Profile.Type.COACHING));

		batterProfileMesg.fields.add(new Field2("skill_level", 7, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		batterProfileMesg.fields.add(new Field2("handedness", 8, 0, 1,  0 , "",  false,  Profile.Type.HANDEDNESS));

		batterProfileMesg.fields.add(new Field2("last_bat_index", 9, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("bat_sport", 10, 0, 1,  0 , "",  false,  Profile.Type.SPORT));

		batterProfileMesg.fields.add(new Field2("feet_position", 11, 0x84, 1,  0 , "",  false,  Profile.Type.UINT16));

		batterProfileMesg.fields.add(new Field2("bat_position", 12, 0x84, 1,  0 , "",  false,  Profile.Type.UINT16));

		batterProfileMesg.fields.add(new Field2("swing_count", 13, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		// Scale 10 gives a resolution of 0.1 kph: a stored 1234 reads as 123.4 kph.
		batterProfileMesg.fields.add(new Field2("highest_bat_speed", 14, 0x84, 10,  0 , "kph",  false,  Profile.Type.UINT16));

		// Same tenth-of-a-kph scaling as highest_bat_speed, so a stored 250 reads as 25.0 kph.
		batterProfileMesg.fields.add(new Field2("highest_hand_speed", 15, 0x84, 10,  0 , "kph",  false,  Profile.Type.UINT16));

		batterProfileMesg.fields.add(new Field2("lowest_time_to_impact", 16, 0x84, 1,  0 , "ms",  false,  Profile.Type.UINT16));

		batterProfileMesg.fields.add(new Field2("highest_swings_per_session", 17, 0x84, 1,  0 , "",  false,  Profile.Type.UINT16));

		batterProfileMesg.fields.add(new Field2("avatar", 18, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("goals", 19, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("badges", 20, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		// This enum-typed value uses type code 0x84, the code the UINT16 fields here use, rather
		// than the 0 that the other enum fields in this table use.
		batterProfileMesg.fields.add(new Field2("status", 21, 0x84, 1,  0 , "",  false,  Profile.Type.RECORD_SYNC_STATUS));

		batterProfileMesg.fields.add(new Field2("last_mod_time", 22, 0x86, 1,  0 , "",  false,  Profile.Type.DATE_TIME));

		batterProfileMesg.fields.add(new Field2("curr_batting_mode", 23, 0, 1,  0 , "",  false,  Profile.Type.BATTING_MODE));

		batterProfileMesg.fields.add(new Field2("shirt_color", 24, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("skin_color", 25, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("shoe_color", 26, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("pant_color", 27, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("helmet_color", 28, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("jersey_name", 29, 7, 1,  0 , "",  false,  Profile.Type.STRING));

		batterProfileMesg.fields.add(new Field2("jersey_number", 30, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		batterProfileMesg.fields.add(new Field2("picture_type", 31, 0, 1,  0 , "",  false,  Profile.Type.BATTER_PICTURE_TYPE));

		batterProfileMesg.fields.add(new Field2("picture_number", 32, 0x86, 1,  0 , "",  false,  Profile.Type.UINT32));

		batterProfileMesg.fields.add(new Field2("detection_sensitivity", 33, 0, 1,  0 , "",  false,  Profile.Type.SWING_DETECT_SENSITIVITY));

		// Checksum (252) is added before pad (251), so the list follows insertion order and is not
		// sorted by field number.
		batterProfileMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		batterProfileMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
