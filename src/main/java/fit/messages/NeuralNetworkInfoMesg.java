/*
 * Describes the neural_network_info message, number 0x111, as a static template filled once at
 * class initialization. It holds a DATE_TIME timestamp at field 253, a UINT8 network_version, a
 * duration in seconds and a local timestamp, followed by checksum and pad. The constructor only
 * wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class NeuralNetworkInfoMesg extends Mesg {
	public NeuralNetworkInfoMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg neuralNetworkInfoMesg = new Mesg("neural_network_info", 0x111);
	static {

		neuralNetworkInfoMesg.fields.add(new Field2("timestamp", 253, 0x86, 1,  0 , "s",  false,  Profile.Type.DATE_TIME));

		neuralNetworkInfoMesg.fields.add(new Field2("network_version", 0, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		neuralNetworkInfoMesg.fields.add(new Field2("implicit_message_duration", 1, 0x84, 1,  0 , "s",  false,  Profile.Type.UINT16));

		// LOCAL_DATE_TIME keeps this field distinct from the DATE_TIME timestamp at 253, although
		// both use type code 0x86.
		neuralNetworkInfoMesg.fields.add(new Field2("local_timestamp", 2, 0x86, 1,  0 , "s",  false,  Profile.Type.LOCAL_DATE_TIME));

		neuralNetworkInfoMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		neuralNetworkInfoMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
