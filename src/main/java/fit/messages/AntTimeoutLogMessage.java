/*
 * Builds the ant_timeout_log layout, number 166, as one static Mesg template whose field list the
 * static block fills once when the class is initialized; the constructor only passes an existing
 * Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class AntTimeoutLogMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("ant_timeout_log", 166);

    static {
       Field2 field = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
       MESSAGE_TYPE.fields.add(field);

       // With scale 32768 and units s, FIT scaling reads a raw 16384 as 0.5 s, which adds
       // sub-second detail to the whole-second timestamp.
       field = new Field2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("channel_number", 1, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("data", 2, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public AntTimeoutLogMessage(Mesg mesg) {
        super(mesg);
    }
}
