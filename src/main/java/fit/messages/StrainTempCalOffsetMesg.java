/*
 * Describes the strain_temp_cal_offset message, number 248, with the same four field definitions
 * as accel_temp_cal_offset, added to the shared static template once when the class loads.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class StrainTempCalOffsetMesg extends Mesg {
	
	public static final Mesg mesgType = new Mesg("strain_temp_cal_offset", 248);
	
	public StrainTempCalOffsetMesg(final Mesg mesg) {
		super(mesg);
	}
	
	static {
		Field2 field;
		
		field = new Field2("offset", 0, 131, 1.0, 0, "", false, Profile.Type.SINT16);
		mesgType.fields.add(field);
		
		field = new Field2("bin_filled", 1, 2, 1.0, 0, "", false, Profile.Type.TEMP_CAL_BIN_STATUS);
		mesgType.fields.add(field);
		
		// Checksum (252) is added before pad (251), so the list order does not follow field-number
		// order.
		field = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
		mesgType.fields.add(field);
		
		field = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
		mesgType.fields.add(field);
	}
}
