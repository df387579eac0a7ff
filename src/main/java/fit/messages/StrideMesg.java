/*
 * Builds the static stride template, number 45, by appending field definitions in order inside a
 * static initializer. Later lookups use list positions, so the order of the adds is part of the
 * contract. Two fields carry components: time256 points at fractional_timestamp, and event_status
 * splits into the flag fields numbered 12 to 16 and 20. The constructor passes a Mesg to the
 * superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class StrideMesg extends Mesg {

    public static final Mesg MESG = new Mesg("stride", 45);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        MESG.fields.add(field);
        Field2 field2 = new Field2("time256", 0, 2, 256.0d, 0.0d, "s", false, Profile.Type.UINT8);
        MESG.fields.add(field2);
        // Index 1 is time256 because timestamp, number 253, was added first; the component's first
        // argument, 8, matches fractional_timestamp's field number.
        MESG.fields.get(1).components.add(new SubFieldDefinition(8, false, 8, 256.0d, 0.0d));
        Field2 field3 = new Field2("duration", 1, 132, 256.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field3);
        Field2 field4 = new Field2("speed", 2, 132, 256.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field4);
        Field2 field5 = new Field2("distance", 3, 132, 256.0d, 0.0d, "m", false, Profile.Type.UINT16);
        MESG.fields.add(field5);
        Field2 field6 = new Field2("cum_distance", 4, 134, 256.0d, 0.0d, "m", false, Profile.Type.UINT32);
        MESG.fields.add(field6);
        Field2 field7 = new Field2("count", 5, 132, 1.0d, 0.0d, "strides", false, Profile.Type.UINT16);
        MESG.fields.add(field7);
        Field2 field8 = new Field2("filtered_speed", 6, 132, 256.0d, 0.0d, "m/s", false, Profile.Type.UINT16);
        MESG.fields.add(field8);
        Field2 field9 = new Field2("filtered_cadence", 7, 2, 1.0d, 0.0d, "strides/min", false, Profile.Type.UINT8);
        MESG.fields.add(field9);
        Field2 field10 = new Field2("fractional_timestamp", 8, 132, 32768.0d, 0.0d, "s", false, Profile.Type.UINT16);
        MESG.fields.add(field10);
        Field2 field11 = new Field2("event_time", 9, 132, 256.0d, 0.0d, "s", false, Profile.Type.UINT16);
        MESG.fields.add(field11);
        Field2 field12 = new Field2("type", 10, 0, 1.0d, 0.0d, "", false, Profile.Type.DSI_MOTION_EVENT_TYPE);
        MESG.fields.add(field12);
        Field2 field13 = new Field2("event_status", 11, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field13);
        // get(12) is event_status: with timestamp at index 0, each later field sits one place past
        // its number, so number 11 lands at index 12. This line works only because that field has
        // already been added.
        MESG.fields.get(12).components.add(new SubFieldDefinition(12, false, 1, 1.0d, 0.0d));
        MESG.fields.get(12).components.add(new SubFieldDefinition(13, false, 1, 1.0d, 0.0d));
        MESG.fields.get(12).components.add(new SubFieldDefinition(14, false, 1, 1.0d, 0.0d));
        MESG.fields.get(12).components.add(new SubFieldDefinition(15, false, 1, 1.0d, 0.0d));
        MESG.fields.get(12).components.add(new SubFieldDefinition(16, false, 4, 1.0d, 0.0d));
        MESG.fields.get(12).components.add(new SubFieldDefinition(20, false, 1, 1.0d, 0.0d));
        // The seven components target field numbers 12, 13, 14, 15, 16, 20 and 15 again, with
        // third arguments 1, 1, 1, 1, 4, 1 and 7, which add up to 16; reserved_flag, number 15, is
        // named twice.
        MESG.fields.get(12).components.add(new SubFieldDefinition(15, false, 7, 1.0d, 0.0d));
        // These flag fields carry the numbers that event_status's components name, so changing one
        // of them leaves the matching component pointing at a different or absent field number.
        Field2 field14 = new Field2("timeout_flag", 12, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field14);
        Field2 field15 = new Field2("stride_flag", 13, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field15);
        Field2 field16 = new Field2("cycle_flag", 14, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field16);
        Field2 field17 = new Field2("reserved_flag", 15, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field17);
        Field2 field18 = new Field2("events_since_idle", 16, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field18);
        Field2 field19 = new Field2("stride_status", 17, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field19);
        Field2 field20 = new Field2("gear", 18, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field20);
        Field2 field21 = new Field2("global_event_count", 19, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field21);
        Field2 field22 = new Field2("torso_e_flag", 20, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field22);
        // checksum and pad close the list, numbered 252 and 251 rather than continuing the run
        // from 0 to 20.
        Field2 field23 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field23);
        Field2 field24 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field24);

    }


   public StrideMesg(Mesg metadata) {
        super(metadata);
    }

}
