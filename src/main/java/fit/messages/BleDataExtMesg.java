/*
 * Describes the ble_data_ext message, number 0xF6, as a static template filled once at class
 * initialization. It holds three UINT8 fields (data_length, data, packet_id), followed by checksum
 * and pad. The constructor only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BleDataExtMesg extends Mesg {
	public BleDataExtMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg bleDataExtMesg = new Mesg("ble_data_ext", 0xF6);
	static {

		bleDataExtMesg.fields.add(new Field2("data_length", 0, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		bleDataExtMesg.fields.add(new Field2("data", 1, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		bleDataExtMesg.fields.add(new Field2("packet_id", 2, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		bleDataExtMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		bleDataExtMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
