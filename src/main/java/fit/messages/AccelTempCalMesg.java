/*
 * Declares the accel_temp_cal layout, message 118, once as a shared static Mesg filled with five
 * data fields, then checksum and pad, when the class first initializes; the constructor hands an
 * existing Mesg to the parent constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message accel_temp_cal.
 */
public class AccelTempCalMesg extends Mesg {
	
	public static final Mesg ACCEL_TEMP_CAL;
	static {
		
		ACCEL_TEMP_CAL = new Mesg("accel_temp_cal", 118);
			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("temperature_variance", 0, 2, 1.0, 0, "", false, Profile.Type.UINT8));

			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("temperature_delta", 1, 2, 1.0, 0, "", false, Profile.Type.UINT8));

			// offset is the only field here passing 16.0 instead of 1.0 as its fourth argument.
			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("offset", 2, 134, 16.0, 0, "", false, Profile.Type.UINT32));

			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("offset_variance", 3, 2, 1.0, 0, "", false, Profile.Type.UINT8));

			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("offset_delta", 4, 2, 1.0, 0, "", false, Profile.Type.UINT8));

			/**
			 * checksum
			 */
			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			ACCEL_TEMP_CAL.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public AccelTempCalMesg(Mesg mesg) {
		super(mesg);
	}
};
