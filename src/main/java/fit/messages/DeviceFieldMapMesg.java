/*
 * Describes the device_field_map message, number 0x107, as a static template filled once at class
 * initialization. It holds four unscaled integer fields, with map_mesg_num and device_index as
 * UINT16 and field_num and developer_index as UINT8, followed by checksum and pad. The constructor
 * only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class DeviceFieldMapMesg extends Mesg {
	public DeviceFieldMapMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg deviceFieldMapMesg = new Mesg("device_field_map", 0x107);
	static {

		deviceFieldMapMesg.fields.add(new Field2("map_mesg_num", 0, 0x84, 1,  0 , "",  false,  Profile.Type.UINT16));

		deviceFieldMapMesg.fields.add(new Field2("field_num", 1, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		deviceFieldMapMesg.fields.add(new Field2("device_index", 2, 0x84, 1,  0 , "",  false,  Profile.Type.UINT16));

		deviceFieldMapMesg.fields.add(new Field2("developer_index", 3, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		deviceFieldMapMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		deviceFieldMapMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
