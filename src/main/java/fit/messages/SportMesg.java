/*
 * Describes the sport message, number 12, as a static template whose list the static block fills
 * once at class initialization. It holds twenty fields numbered 0 to 20, with 2 skipped, mixing
 * SPORT and SUB_SPORT enums, a name string, BOOL flags, UINT8 values and other enum profile types,
 * followed by checksum and pad. No entry uses a scale or offset other than 1 and 0. The
 * constructor only wraps a given Mesg and never reads this template.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SportMesg extends Mesg {
	public SportMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg sportMesg = new Mesg("sport", 12);
	static {

		// The numbering jumps from 1 to 3, so this table has no field numbered 2.
		sportMesg.fields.add(new Field2("sport", 0, 0, 1,  0 , "",  false,  Profile.Type.SPORT));

		sportMesg.fields.add(new Field2("sub_sport", 1, 0, 1,  0 , "",  false,  Profile.Type.SUB_SPORT));

		sportMesg.fields.add(new Field2("name", 3, 7, 1,  0 , "",  false,  Profile.Type.STRING));

		// CALORIE_SOURCES uses type code 0x84, the code the UINT16 fields in other tables use,
		// unlike the 0 given to the other enum-typed fields here.
		sportMesg.fields.add(new Field2("calorie_sources", 4, 0x84, 1,  0 , "",  false,  Profile.Type.CALORIE_SOURCES));

		sportMesg.fields.add(new Field2("enabled", 5, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		sportMesg.fields.add(new Field2("sport_event", 6, 0, 1,  0 , "",  false,  Profile.Type.SPORT_EVENT));

		sportMesg.fields.add(new Field2("background_index", 7, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		sportMesg.fields.add(new Field2("current_map_profile", 8, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		sportMesg.fields.add(new Field2("current_routing_profile", 9, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		sportMesg.fields.add(new Field2("color", 10, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		sportMesg.fields.add(new Field2("high_contrast", 11, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		// ACTIVITY_PROFILE_INDEX is carried with type code 2, the same code as the plain UINT8
		// fields around it.
		sportMesg.fields.add(new Field2("activity_profile_index", 12, 2, 1,  0 , "",  false,  Profile.Type.ACTIVITY_PROFILE_INDEX));

		sportMesg.fields.add(new Field2("auto_lock_enabled", 13, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		// This is the only field in this table with units; because its scale is 1 and its offset
		// 0, a stored 5 reads as 5 minutes.
		sportMesg.fields.add(new Field2("auto_activity_start_threshold", 14, 2, 1,  0 , "minutes",  false,  Profile.Type.UINT8));

		sportMesg.fields.add(new Field2("popularity_routing_enabled", 15, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		sportMesg.fields.add(new Field2("force_display_on_in_activity", 16, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		sportMesg.fields.add(new Field2("navigation_prompt_mode", 17, 0, 1,  0 , "",  false,  Profile.Type.NAVIGATION_PROMPT_MODE));

		sportMesg.fields.add(new Field2("sharp_bend_warnings_enabled", 18, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		sportMesg.fields.add(new Field2("recent_app_options_items", 19, 0, 1,  0 , "",  false,  Profile.Type.APP_OPTIONS_ITEM));

		sportMesg.fields.add(new Field2("visibility_conditions_key", 20, 0, 1,  0 , "",  false,  Profile.Type.TRAINING_PAGE_VISIBILITY_CONDITION_TYPE));

		// Checksum (252) is added before pad (251), so the list follows insertion order rather
		// than field-number order.
		sportMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		sportMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
