/*
 * Describes the respiration_rate message, number 297, as a static template holding timestamp,
 * rate, checksum and pad definitions, which are added once when the class loads.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class RespirationRateMesg extends Mesg {
	
	public static final Mesg mesgType = new Mesg("respiration_rate", 297);
	
	public RespirationRateMesg(final Mesg mesg) {
		super(mesg);
	}
	
	static {
		Field2 field;
		
		field = new Field2("timestamp", 253, 134, 1.0, 0, "", false, Profile.Type.DATE_TIME);
		mesgType.fields.add(field);		
		
		// This is the only field here whose scale is not 1.0, and its units are breaths/min.
		field = new Field2("respiration_rate", 0, 131, 100.0, 0, "breaths/min", false, Profile.Type.SINT16);
		mesgType.fields.add(field);
		
		field = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
		mesgType.fields.add(field);
		
		field = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
		mesgType.fields.add(field);
	}
}
