/*
 * Defines message 41, debug_state, with a time256 byte that also feeds fractional_timestamp as a
 * component, plus battery voltage, temperature and system flag fields, then checksum and pad.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class DebugStateMessage extends Mesg {
    public static final Mesg messageType = new Mesg("debug_state", 41);

    static {
        Mesg messageType = DebugStateMessage.messageType;
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = DebugStateMessage.messageType;
        // Scale 256 makes each raw step 1/256 s, so raw 128 reads as 0.5 s.
        field = new Field2("time256", 0, 2, 256.0d, 0.0d, "s", false, Type.UINT8);
        messageType.fields.add(field);
        // time256 also expands into field 3 (fractional_timestamp)
        SubFieldDefinition subField = new SubFieldDefinition(3, false, 8, 256.0d, 0.0d);
        // Index 1 reaches time256 only because timestamp was added first; reordering the adds
        // above would attach the component to the wrong field.
        messageType.fields.get(1).components.add(subField);
        messageType = DebugStateMessage.messageType;
        // Scale 1000 gives millivolt steps: raw 3700 reads as 3.7 V.
        field = new Field2("battery_voltage", 1, 132, 1000.0d, 0.0d, "V", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = DebugStateMessage.messageType;
        // Scale 100 on a SINT16 allows readings below zero, so raw -250 reads as -2.5 C.
        field = new Field2("temperature", 2, 131, 100.0d, 0.0d, "C", false, Type.SINT16);
        messageType.fields.add(field);
        messageType = DebugStateMessage.messageType;
        // Scale 32768 splits a second into 32768 steps, so raw 16384 reads as 0.5 s.
        field = new Field2("fractional_timestamp", 3, 132, 32768.0d, 0.0d, "s", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = DebugStateMessage.messageType;
        field = new Field2("system_flags", 4, 134, 1.0d, 0.0d, "", false, Type.DEBUG_SYSTEM_FLAGS);
        messageType.fields.add(field);
        messageType = DebugStateMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = DebugStateMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public DebugStateMessage(Mesg mesg) {
        super(mesg);
    }
}
