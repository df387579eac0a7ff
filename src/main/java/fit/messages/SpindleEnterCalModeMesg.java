/*
 * Describes the spindle_enter_cal_mode message, number 90. The static template receives timestamp,
 * fractional timestamp, handedness, flash key, g range, checksum and pad definitions once, when
 * the class loads.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SpindleEnterCalModeMesg extends Mesg {
	
	public static final Mesg mesgType = new Mesg("spindle_enter_cal_mode", 90);
	
	/**
	 * Builds the typed instance by passing the generic Mesg to the Mesg(Mesg) constructor.
	 */
	public SpindleEnterCalModeMesg(final Mesg mesg) {
		super(mesg);
	}
	
	static {
		Field2 field;
		
		field = new Field2("timestamp", 253, 134, 1.0, 0, "s", false, Profile.Type.DATE_TIME);
		mesgType.fields.add(field);
		
		// This field is also in seconds, but its scale is 32768.0 where the timestamp uses 1.0.
		field = new Field2("fractional_timestamp", 0, 132, 32768.0, 0, "s", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		field = new Field2("handedness", 1, 0, 1.0, 0, "", false, Profile.Type.SIDE);
		mesgType.fields.add(field);
		
		field = new Field2("flash_key", 2, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("g_range", 3, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
		mesgType.fields.add(field);
		
		field = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
		mesgType.fields.add(field);
	}
}
