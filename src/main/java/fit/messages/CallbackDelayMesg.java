/*
 * Defines callback_delay, message 197, as one static Mesg with two DATE_TIME fields, timestamp
 * (253) and true_up_time (0). Both carry "s", and checksum and pad follow them.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class CallbackDelayMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("callback_delay", 197);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("true_up_time", 0, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field3);
        Field2 field4 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field4);
    }

    public CallbackDelayMesg(Mesg mesg) {
        super(mesg);
    }
}
