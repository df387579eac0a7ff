/*
 * Defines message 64, glucose_config, with no timestamp: a measurement type, strip code, tester
 * and sample location, then checksum and pad. The four data fields get numbers 0 to 3 in add
 * order, so list index and field number match for them.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class GlucoseConfigMessage extends Mesg {
    public static final Mesg messageType = new Mesg("glucose_config", 64);

    static {
        Mesg messageType = GlucoseConfigMessage.messageType;
        // Three of the four data fields are enums whose value sets live in the Type named on each
        // line, not in this class.
        Field2 field = new Field2("measurement_type", 0, 0, 1.0d, 0.0d, "", false, Type.GLUCOSE_MEASUREMENT_TYPE);
        messageType.fields.add(field);
        messageType = GlucoseConfigMessage.messageType;
        // strip_code is an unscaled UINT16, so it holds 0 to 65535.
        field = new Field2("strip_code", 1, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = GlucoseConfigMessage.messageType;
        field = new Field2("tester", 2, 0, 1.0d, 0.0d, "", false, Type.GLUCOSE_TESTER);
        messageType.fields.add(field);
        messageType = GlucoseConfigMessage.messageType;
        field = new Field2("sample_location", 3, 0, 1.0d, 0.0d, "", false, Type.GLUCOSE_SAMPLE_LOCATION);
        messageType.fields.add(field);
        messageType = GlucoseConfigMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = GlucoseConfigMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public GlucoseConfigMessage(Mesg mesg) {
        super(mesg);
    }
}
