/*
 * Declares the debug message schema as one shared static Mesg, filled with Field2 entries by a
 * static block that runs once when the class loads. Field order matters, because a component is
 * attached afterwards by list position rather than by field number. The constructor only passes an
 * existing Mesg to the parent and never reads this schema.
 */
package fit.messages;

import com.garmin.fit.Profile;

/// <summary>
/// Implements the DEBUG profile message.
/// </summary>
public class DebugMesg extends Mesg {
	public static final Mesg definition = new Mesg("debug", 24);

	static {
		Field2 timestamp = new Field2("timestamp", 253, 134, 1, 0 , "s", false, Profile.Type.DATE_TIME);
		definition.fields.add(timestamp);

		Field2 id = new Field2("id", 0, 2, 1, 0 , "", false, Profile.Type.UINT8);
		definition.fields.add(id);

		Field2 string = new Field2("string", 1, 7, 1, 0 , "", false, Profile.Type.STRING);
		definition.fields.add(string);

		Field2 data = new Field2("data", 2, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(data);

		Field2 time256 = new Field2("time256", 3, 2, 256, 0 , "s", false, Profile.Type.UINT8);
		definition.fields.add(time256);
		// get(4) is a list position, not a field number: after the five adds above, position 4 is
		// time256, whose number is 3. The component's first argument, 4, equals
		// fractional_timestamp's number. With scale 256, a raw time256 of 128 reads as 128 / 256 =
		// 0.5 s under FIT's raw / scale - offset rule.
		definition.fields.get(4).components.add(new SubFieldDefinition(4, false, 8, 256, 0));

		// Scale 32768 gives sub-second steps: raw 16384 is 16384 / 32768 = 0.5 s.
		Field2 fractionalTimestamp = new Field2("fractional_timestamp", 4, 132, 32768, 0 , "s", false, Profile.Type.UINT16);
		definition.fields.add(fractionalTimestamp);

		Field2 checksum = new Field2("checksum", 252, 2, 1, 0 , "", false, Profile.Type.CHECKSUM);
		definition.fields.add(checksum);

		Field2 pad = new Field2("pad", 251, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(pad);

	}

	public DebugMesg(Mesg mesg) {
		super(mesg);
	}

}
