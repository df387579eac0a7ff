/*
 * Describes the multisport_leg message, number 144, as one static Mesg template that every
 * instance shares. When the class is first initialized, the static block appends seven field
 * definitions in a fixed order. The constructor builds a typed instance from a generic Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class MultisportLegMesg extends Mesg {
	
	public static final Mesg mesgType = new Mesg("multisport_leg", 144);
	
	public MultisportLegMesg(final Mesg mesg) {
		super(mesg);
	}
	
	static {
		Field2 field;
		
		field = new Field2("message_index", 254, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX);
		mesgType.fields.add(field);		
		
		field = new Field2("leg_sport", 0, 0, 1.0, 0, "", false, Profile.Type.SPORT);
		mesgType.fields.add(field);
		
		field = new Field2("leg_sub_sport", 1, 0, 1.0, 0, "", false, Profile.Type.SUB_SPORT);
		mesgType.fields.add(field);
		
		field = new Field2("leg_sport_event", 2, 0, 1.0, 0, "", false, Profile.Type.SPORT_EVENT);
		mesgType.fields.add(field);
		
		// This is the only string-typed field in the message.
		field = new Field2("leg_name", 3, 7, 1.0, 0, "", false, Profile.Type.STRING);
		mesgType.fields.add(field);
		
		field = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
		mesgType.fields.add(field);
		
		field = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
		mesgType.fields.add(field);
	}
}
