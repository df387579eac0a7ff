/*
 * Defines recovery_time, message 284, as a static Mesg with a minute count and a start value ahead
 * of checksum and pad; the constructor only forwards an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message recovery_time.
 */
public class RecoveryTimeMesg extends Mesg {
	
	public static final Mesg RECOVERY_TIME;
	static {
		
		RECOVERY_TIME = new Mesg("recovery_time", 284);
			RECOVERY_TIME.fields.add((Field2) new Field2("recovery_time_minutes", 0, 132, 1.0, 0, "", false, Profile.Type.UINT16));
	
			// recovery_time_start is typed UINT32, not DATE_TIME, and carries no units.
			RECOVERY_TIME.fields.add((Field2) new Field2("recovery_time_start", 1, 134, 1.0, 0, "", false, Profile.Type.UINT32));

			/**
			 * checksum
			 */
			RECOVERY_TIME.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			RECOVERY_TIME.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public RecoveryTimeMesg(Mesg mesg) {
		super(mesg);
	}
};
