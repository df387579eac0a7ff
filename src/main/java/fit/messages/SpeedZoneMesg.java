/*
 * Describes the speed_zone message, number 0x35, as a static template filled once at class
 * initialization. It holds a message index, a scaled high_value and a name string, followed by
 * checksum and pad. The constructor only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SpeedZoneMesg extends Mesg {
	public SpeedZoneMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg speedZoneMesg = new Mesg("speed_zone", 0x35);
	static {

		speedZoneMesg.fields.add(new Field2("message_index", 254, 0x84, 1,  0 , "",  false,  Profile.Type.MESSAGE_INDEX));

		// Scale 1000 gives millimetre-per-second resolution: a stored 3500 reads as 3.5 m/s.
		speedZoneMesg.fields.add(new Field2("high_value", 0, 0x84, 1000,  0 , "m/s",  false,  Profile.Type.UINT16));

		speedZoneMesg.fields.add(new Field2("name", 1, 7, 1,  0 , "",  false,  Profile.Type.STRING));

		speedZoneMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		speedZoneMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
