package g.e.d;

import com.garmin.fit.Profile;

public class bb extends hb {
	public static final hb g = new hb("memory_transfer_data", 168);
	
	static {
		// field definitions
		bb.g.d.add(new k6("memory_type", 0, 2, 1.0, 0.0, "", false, Profile.Type.MEMORY_TRANSFER_TYPE));
		// Third arguments follow the pattern of these classes: 132 pairs with UINT16, 2 with
		// UINT8.
		bb.g.d.add(new k6("offset", 1, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
		bb.g.d.add(new k6("data", 2, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
		bb.g.d.add(new k6("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		bb.g.d.add(new k6("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public bb(hb mesg) {
		super(mesg);
	}
}
