/*
 * Defines the message named memory_transfer_data, number 168, with five fields. A shared static
 * Mesg template receives them in a static block, and the constructor wraps a given Mesg.
 */
package g.e.d;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class bb extends Mesg {
	public static final Mesg g = new Mesg("memory_transfer_data", 168);
	
	static {
		// field definitions
		bb.g.fields.add(new Field2("memory_type", 0, 2, 1.0, 0.0, "", false, Profile.Type.MEMORY_TRANSFER_TYPE));
		// offset pairs 132 with UINT16, while memory_type and data both use 2.
		bb.g.fields.add(new Field2("offset", 1, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
		bb.g.fields.add(new Field2("data", 2, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
		bb.g.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		bb.g.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public bb(Mesg mesg) {
		super(mesg);
	}
}
