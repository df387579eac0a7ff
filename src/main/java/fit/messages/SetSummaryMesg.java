/*
 * Builds the set_summary schema (message number 295) once, in a static initializer, as the shared
 * definition. The constructor wraps an existing Mesg. The fields hold a set's index and number,
 * bike position and equipment, and a cda value with its error.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SetSummaryMesg extends Mesg {

    public static final Mesg definition = new Mesg("set_summary", 295);

    static {
        Field2 tmpField;
        // Here the entry is spelled time_stamp, unlike the timestamp entries in the other schemas,
        // but it keeps field number 253.
        tmpField = new Field2("time_stamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        definition.fields.add(tmpField);
        tmpField = new Field2("message_index", 0, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        definition.fields.add(tmpField);
        tmpField = new Field2("set_number", 1, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("bike_position", 2, 0, 1.0, 0.0, "", false, Profile.Type.BIKE_POSITION);
        definition.fields.add(tmpField);
        tmpField = new Field2("bike_equipment", 3, 0, 1.0, 0.0, "", false, Profile.Type.BIKE_EQUIPMENT);
        definition.fields.add(tmpField);
        // cda and error share scale 1000 and units m^2, so a raw 250 reads as 0.250 m^2.
        tmpField = new Field2("cda", 4, 132, 1000.0, 0.0, "m^2", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("error", 5, 132, 1000.0, 0.0, "m^2", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public SetSummaryMesg(Mesg msg) {
        super(msg);
    }
}
