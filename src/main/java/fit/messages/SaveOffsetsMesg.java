/*
 * Describes the save_offsets message, number 0x7E, as a static template filled once at class
 * initialization. It holds one UINT8 flash_key field, followed by checksum and pad, and the
 * constructor only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SaveOffsetsMesg extends Mesg {
	public SaveOffsetsMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg saveOffsetsMesg = new Mesg("save_offsets", 0x7E);
	static {

		saveOffsetsMesg.fields.add(new Field2("flash_key", 0, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		saveOffsetsMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		saveOffsetsMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
