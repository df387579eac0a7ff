/*
 * Builds the graph_data_point schema (message number 100) once, in a static initializer, as the
 * shared definition. The constructor wraps an existing Mesg. No timestamp entry is declared.
 * series_index names the series, and x, x width and y each come in signed 8, 16 and 32-bit forms.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class GraphDataPointMesg extends Mesg {

    public static final Mesg definition = new Mesg("graph_data_point", 100);

    static {
        Field2 tmpField;
        // series_index is the only unsigned entry among fields 0 to 9.
        tmpField = new Field2("series_index", 0, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // Every x, width and y entry has scale 1.0 and offset 0.0, so a raw -5 reads as -5.
        tmpField = new Field2("x_sint8", 1, 1, 1.0, 0.0, "", false, Profile.Type.SINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("x_sint16", 2, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("x_sint32", 3, 133, 1.0, 0.0, "", false, Profile.Type.SINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("x_sint8_width", 4, 1, 1.0, 0.0, "", false, Profile.Type.SINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("x_sint16_width", 5, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("x_sint32_width", 6, 133, 1.0, 0.0, "", false, Profile.Type.SINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("y_sint8", 7, 1, 1.0, 0.0, "", false, Profile.Type.SINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("y_sint16", 8, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("y_sint32", 9, 133, 1.0, 0.0, "", false, Profile.Type.SINT32);
        definition.fields.add(tmpField);
        // As in the other schemas, checksum and pad come last, under numbers 252 and 251.
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public GraphDataPointMesg(Mesg msg) {
        super(msg);
    }
}
