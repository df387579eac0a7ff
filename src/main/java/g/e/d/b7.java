/*
 * Defines the message named file_import, number 189, with three fields; a shared static Mesg
 * template receives them in a static block, and the constructor wraps a given Mesg.
 */
package g.e.d;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class b7 extends Mesg {
	/**
	 * Reading g initializes the class first, so its fields are already registered.
	 */
	public static final Mesg g = new Mesg("file_import", 189);
	
	static {
		// field definitions
		b7.g.fields.add(new Field2("import_mode", 0, 0, 1.0, 0.0, "", false, Profile.Type.FILE_IMPORT_MODE));
		b7.g.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		b7.g.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public b7(Mesg mesg) {
		super(mesg);
	}
}
