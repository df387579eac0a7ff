/*
 * Describes the shot_data message, number 300, as one static Mesg template that every instance
 * shares. When the class initializes, the static block appends twenty field definitions once: a
 * timestamp, seventeen shot fields numbered 0 to 16, then checksum and pad. The constructor builds
 * a typed instance from a generic Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class ShotDataMesg extends Mesg {
	
	public static final Mesg mesgType = new Mesg("shot_data", 300);
	
	/**
	 * Builds the typed instance by passing the generic Mesg to the Mesg(Mesg) constructor.
	 */
	public ShotDataMesg(final Mesg mesg) {
		super(mesg);
	}
	
	static {
		Field2 field;
		
		field = new Field2("timestamp", 253, 134, 1.0, 0, "", false, Profile.Type.DATE_TIME);
		mesgType.fields.add(field);		
		
		field = new Field2("shot_id", 0, 134, 1.0, 0, "", false, Profile.Type.UINT32);
		mesgType.fields.add(field);
		
		field = new Field2("hit", 1, 0, 1.0, 0, "", false, Profile.Type.BOOL);
		mesgType.fields.add(field);
		
		field = new Field2("handicap", 2, 2, 1.0, 0, "meters", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("shot_num", 3, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("round_num", 4, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("station", 5, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("clay_exit_distance", 6, 132, 1.0, 0, "meters", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		field = new Field2("clay_break_distance", 7, 132, 1.0, 0, "meters", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		field = new Field2("reaction_time", 8, 132, 1.0, 0, "milliseconds", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		// Both offsets use a signed type in cm, so their values can fall on either side of zero.
		field = new Field2("horizontal_offset", 9, 131, 1.0, 0, "cm", false, Profile.Type.SINT16);
		mesgType.fields.add(field);
		
		field = new Field2("vertical_offset", 10, 131, 1.0, 0, "cm", false, Profile.Type.SINT16);
		mesgType.fields.add(field);
		
		// The speeds use UINT32 in cm/s, which is wider than the UINT16 distance and time fields
		// above.
		field = new Field2("clay_speed", 11, 134, 1.0, 0, "cm/s", false, Profile.Type.UINT32);
		mesgType.fields.add(field);
		
		field = new Field2("shot_speed", 12, 134, 1.0, 0, "cm/s", false, Profile.Type.UINT32);
		mesgType.fields.add(field);
		
		field = new Field2("break_category", 13, 0, 1.0, 0, "", false, Profile.Type.BREAK_TYPE);
		mesgType.fields.add(field);
		
		field = new Field2("clay_direction", 14, 0, 1.0, 0, "", false, Profile.Type.CLAY_DIRECTION);
		mesgType.fields.add(field);
		
		// score and break_factor are the only SINT8 fields in this message.
		field = new Field2("score", 15, 1, 1.0, 0, "", false, Profile.Type.SINT8);
		mesgType.fields.add(field);
		
		field = new Field2("break_factor", 16, 1, 1.0, 0, "", false, Profile.Type.SINT8);
		mesgType.fields.add(field);
		
		// Every message class here ends with checksum (252) and then pad (251), so list order does
		// not follow field-number order.
		field = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
		mesgType.fields.add(field);
		
		field = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
		mesgType.fields.add(field);
	}
}
