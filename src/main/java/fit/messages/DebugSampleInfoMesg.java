/*
 * Describes the debug_sample_info message, number 52, as a static template of fourteen field
 * definitions added once at class initialization. The scale field also gets a g_scale subfield,
 * which is reached by its position in the list, so the order of the adds up to that point matters.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class DebugSampleInfoMesg extends Mesg {
	
	/**
	 * Assigned before the static block runs, so the block can add fields to it.
	 */
	public static final Mesg mesgType = new Mesg("debug_sample_info", 52);
	
	public DebugSampleInfoMesg(final Mesg mesg) {
		super(mesg);
	}
	
	static {
		Field2 field;
		
		field = new Field2("timestamp", 253, 134, 1.0, 0, "s", false, Profile.Type.DATE_TIME);
		mesgType.fields.add(field);		
		
		field = new Field2("stream_index", 0, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("type", 1, 0, 1.0, 0, "", false, Profile.Type.DEBUG_SAMPLE_TYPE);
		mesgType.fields.add(field);
		
		field = new Field2("rate", 2, 132, 1.0, 0, "Hz", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		field = new Field2("range", 3, 2, 1.0, 0, "bits", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		field = new Field2("sensor_location", 4, 0, 1.0, 0, "", false, Profile.Type.SENSOR_LOCATION);
		mesgType.fields.add(field);
		
		field = new Field2("num_channels", 5, 2, 1.0, 0, "", false, Profile.Type.UINT8);
		mesgType.fields.add(field);
		
		// Inserting any field before this one moves scale off index 7 and breaks the get(7) calls
		// below.
		field = new Field2("scale", 6, 134, 1.0, 0, "", false, Profile.Type.UINT32);
		mesgType.fields.add(field);
		// index 7 is the "scale" field just added
		mesgType.fields.get(7).subFields.add(new SubField("g_scale", 134, 1.0, 0, "counts/g"));
		// get(0) finds g_scale only while it is the first subfield added to scale.
		mesgType.fields.get(7).subFields.get(0).addReference(1, 0);
		
		field = new Field2("raw_initial", 7, 134, 1.0, 0, "counts", false, Profile.Type.UINT32);
		mesgType.fields.add(field);
		
		// Both this field and timestamp are in seconds, but this one has scale 32768.0 and
		// timestamp has 1.0.
		field = new Field2("fractional_timestamp", 8, 132, 32768.0, 0, "s", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		field = new Field2("status_type", 9, 0, 1.0, 0, "", false, Profile.Type.DEBUG_SAMPLE_STATUS_TYPE);
		mesgType.fields.add(field);
		
		field = new Field2("nominal_rate", 10, 132, 1.0, 0, "Hz", false, Profile.Type.UINT16);
		mesgType.fields.add(field);
		
		field = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
		mesgType.fields.add(field);
		
		field = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
		mesgType.fields.add(field);
	}
}
