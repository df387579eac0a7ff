/*
 * Defines the challenge message, number 270, as a static Mesg with index, timestamp, GOAL-typed
 * type and duration fields, followed by checksum and pad; construction from an existing Mesg just
 * delegates to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message challenge.
 */
public class ChallengeMesg extends Mesg {
	
	public static final Mesg CHALLENGE;
	static {
		
		CHALLENGE = new Mesg("challenge", 270);
			CHALLENGE.fields.add((Field2) new Field2("message_index", 254, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX));

			CHALLENGE.fields.add((Field2) new Field2("timestamp", 253, 134, 1.0, 0, "s", false, Profile.Type.DATE_TIME));

			CHALLENGE.fields.add((Field2) new Field2("type", 0, 0, 1.0, 0, "", false, Profile.Type.GOAL));

			// duration carries "s" as units, matching the timestamp entry above it.
			CHALLENGE.fields.add((Field2) new Field2("duration", 1, 132, 1.0, 0, "s", false, Profile.Type.UINT16));

			/**
			 * checksum
			 */
			CHALLENGE.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			CHALLENGE.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public ChallengeMesg(Mesg mesg) {
		super(mesg);
	}
};
