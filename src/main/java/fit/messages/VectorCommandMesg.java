/*
 * Defines vector_command, message 111, as a static Mesg with a single id field typed
 * VECTOR_COMMAND, followed by checksum and pad; the constructor forwards an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message vector_command.
 */
public class VectorCommandMesg extends Mesg {
	
	public static final Mesg VECTOR_COMMAND;
	static {
		
		VECTOR_COMMAND = new Mesg("vector_command", 111);
			VECTOR_COMMAND.fields.add((Field2) new Field2("id", 0, 0, 1.0, 0, "", false, Profile.Type.VECTOR_COMMAND));

			/**
			 * checksum
			 */
			VECTOR_COMMAND.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			VECTOR_COMMAND.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public VectorCommandMesg(Mesg mesg) {
		super(mesg);
	}
};
