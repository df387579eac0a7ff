package g.e.d;

import com.garmin.fit.Profile;

public class b7 extends hb {
	/**
	 * Assigned before the static block below runs, since Java runs static initializers in textual
	 * order.
	 */
	public static final hb g = new hb("file_import", 189);
	
	static {
		// field definitions
		b7.g.d.add(new k6("import_mode", 0, 0, 1.0, 0.0, "", false, Profile.Type.FILE_IMPORT_MODE));
		b7.g.d.add(new k6("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		b7.g.d.add(new k6("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public b7(hb mesg) {
		super(mesg);
	}
}
