/*
 * Builds, once per class load, the field table for message 117, accel_temp_cal_temp, and wraps
 * existing Mesg instances as AccelTempCalMessage.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class AccelTempCalMessage extends Mesg {
    public static final Mesg messageType = new Mesg("accel_temp_cal_temp", 117);

    static {
        // Fields are appended in order to the one shared static Mesg; this local variable only
        // shadows the static field and points at the same object.
        Mesg messageType = AccelTempCalMessage.messageType;
        Field2 field = new Field2("temp_start_offset", 0, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = AccelTempCalMessage.messageType;
        field = new Field2("num_points", 1, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = AccelTempCalMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = AccelTempCalMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public AccelTempCalMessage(Mesg mesg) {
        super(mesg);
    }
}
