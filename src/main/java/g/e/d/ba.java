package g.e.d;

import com.garmin.fit.Profile;

public class ba extends hb {
	/**
	 * These fields are added only when ba is initialized, and reading ba.g triggers that.
	 */
	public static final hb g = new hb("iop", 220);
	
	static {
		// field definitions
		ba.g.d.add(new k6("inst_id", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));
		ba.g.d.add(new k6("data", 1, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
		ba.g.d.add(new k6("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		ba.g.d.add(new k6("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public ba(hb mesg) {
		super(mesg);
	}
}
