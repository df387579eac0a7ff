/*
 * Defines bridge_inter_cal_bin, message 135, as a static Mesg holding a message index and a bridge
 * value plus checksum and pad; the constructor only forwards an existing Mesg to its parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message bridge_inter_cal_bin.
 */
public class BridgeInterCalBinMesg extends Mesg {
	
	public static final Mesg BRIDGE_INTER_CAL_BIN;
	static {
		
		BRIDGE_INTER_CAL_BIN = new Mesg("bridge_inter_cal_bin", 135);
			BRIDGE_INTER_CAL_BIN.fields.add((Field2) new Field2("message_index", 0, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX));

			// bridge passes 16.0 where every other field here passes 1.0.
			BRIDGE_INTER_CAL_BIN.fields.add((Field2) new Field2("bridge", 1, 132, 16.0, 0, "", false, Profile.Type.UINT16));

			/**
			 * checksum
			 */
			BRIDGE_INTER_CAL_BIN.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			BRIDGE_INTER_CAL_BIN.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public BridgeInterCalBinMesg(Mesg mesg) {
		super(mesg);
	}
};
