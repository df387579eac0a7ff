/*
 * Defines ohr_settings, message 188, as a static Mesg mixing SWITCH-typed and BOOL-typed flags
 * with a timestamp and a sample rate, then checksum and pad. The block runs once when the class
 * initializes, and the constructor forwards an existing Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message ohr_settings.
 */
public class OhrSettingsMesg extends Mesg {
	
	public static final Mesg OHR_SETTINGS;
	static {
		
		OHR_SETTINGS = new Mesg("ohr_settings", 188);
			OHR_SETTINGS.fields.add((Field2) new Field2("timestamp", 253, 134, 1.0, 0, "s", false, Profile.Type.DATE_TIME));

			OHR_SETTINGS.fields.add((Field2) new Field2("enabled", 0, 0, 1.0, 0, "", false, Profile.Type.SWITCH));

			// sample_rate uses "s" as units, like timestamp.
			OHR_SETTINGS.fields.add((Field2) new Field2("sample_rate", 1, 132, 1.0, 0, "s", false, Profile.Type.UINT16));

			// transmit_hr_enabled is the lone BOOL flag; enabled, broadcast_during_activity and
			// swim_enabled use SWITCH.
			OHR_SETTINGS.fields.add((Field2) new Field2("transmit_hr_enabled", 2, 0, 1.0, 0, "", false, Profile.Type.BOOL));

			OHR_SETTINGS.fields.add((Field2) new Field2("broadcast_during_activity", 3, 0, 1.0, 0, "", false, Profile.Type.SWITCH));

			OHR_SETTINGS.fields.add((Field2) new Field2("swim_enabled", 4, 0, 1.0, 0, "", false, Profile.Type.SWITCH));

			/**
			 * checksum
			 */
			OHR_SETTINGS.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			OHR_SETTINGS.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public OhrSettingsMesg(Mesg mesg) {
		super(mesg);
	}
};
