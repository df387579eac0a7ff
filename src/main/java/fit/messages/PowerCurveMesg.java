/*
 * Describes the power_curve message, number 0x118, as a static template filled once at class
 * initialization. It holds a timestamp (253) and a message index (254), then a curve type, a
 * duration in seconds, power in watts and an exclude flag, followed by checksum and pad. The
 * constructor only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class PowerCurveMesg extends Mesg {
	public PowerCurveMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg powerCurveMesg = new Mesg("power_curve", 0x118);
	static {

		powerCurveMesg.fields.add(new Field2("timestamp", 253, 0x86, 1,  0 , "",  false,  Profile.Type.DATE_TIME));

		// MESSAGE_INDEX is stored with type code 0x84, the same code as the UINT16 duration and
		// power fields.
		powerCurveMesg.fields.add(new Field2("message_index", 254, 0x84, 1,  0 , "",  false,  Profile.Type.MESSAGE_INDEX));

		powerCurveMesg.fields.add(new Field2("type", 0, 0, 1,  0 , "",  false,  Profile.Type.POWER_CURVE));

		powerCurveMesg.fields.add(new Field2("duration", 1, 0x84, 1,  0 , "s",  false,  Profile.Type.UINT16));

		// Scale 1 and offset 0 mean the stored number is the wattage itself: a raw 250 reads as
		// 250 watts.
		powerCurveMesg.fields.add(new Field2("power", 2, 0x84, 1,  0 , "watts",  false,  Profile.Type.UINT16));

		powerCurveMesg.fields.add(new Field2("exclude", 3, 0, 1,  0 , "",  false,  Profile.Type.BOOL));

		powerCurveMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		powerCurveMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
