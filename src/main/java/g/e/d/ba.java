/*
 * Defines the message named iop, number 220, with four fields. A shared static Mesg template
 * receives them in a static block, and the constructor wraps a given Mesg.
 */
package g.e.d;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class ba extends Mesg {
	public static final Mesg g = new Mesg("iop", 220);
	
	static {
		// field definitions
		ba.g.fields.add(new Field2("inst_id", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
		// data has the same third argument and type as pad: 13 with BYTE.
		ba.g.fields.add(new Field2("data", 1, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
		ba.g.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		ba.g.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public ba(Mesg mesg) {
		super(mesg);
	}
}
