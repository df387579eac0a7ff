/*
 * Defines neural_network_data, message 274, as one static Mesg with a single BYTE payload field,
 * network_data. The checksum and pad fields that each message class here declares follow it.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class NeuralNetworkDataMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("neural_network_data", 274);

    static {
        Field2 field = new Field2("network_data", 0, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field3);
    }

    public NeuralNetworkDataMesg(Mesg mesg) {
        super(mesg);
    }
}
