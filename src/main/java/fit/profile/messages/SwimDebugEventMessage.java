/*
 * Builds the swim_debug_event layout (global number 89) in a static Mesg. It has timestamps with
 * fractional parts and an event type. A byte field, data8, expands into data, and the UINT32 data
 * field's meaning switches on type through ten sub-fields. The fields.get() calls below use list
 * positions, so each must run right after the field it targets is appended. The constructor only
 * wraps an existing Mesg.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;
import fit.messages.SubField;
import fit.messages.SubFieldDefinition;

public class SwimDebugEventMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("swim_debug_event", 89);

    static {
        Field2 timestampField = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(timestampField);
        Field2 typeField = new Field2("type", 0, 0, 1.0, 0.0, "", false, Profile.Type.SWIM_DEBUG_EVENT_TYPE);
        DEFINITION.fields.add(typeField);
        // Scale 32768.0 with unit s: a stored 16384 reads as 0.5 s, so the fraction resolves to
        // 1/32768 of a second.
        Field2 fractionalTimestampField = new Field2("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
        DEFINITION.fields.add(fractionalTimestampField);
        Field2 actualEventTimestampField = new Field2("actual_event_timestamp", 2, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(actualEventTimestampField);
        Field2 actualEventFractionalTimestampField;
        actualEventFractionalTimestampField = new Field2("actual_event_fractional_timestamp", 3, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
        DEFINITION.fields.add(actualEventFractionalTimestampField);
        Field2 data8Field;
        // data8 is field number 4 but becomes the sixth list entry, so the get(5) below reaches it
        // by position, not by number.
        data8Field = new Field2("data8", 4, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(data8Field);
        // data8 expands into the "data" field (number 5) as an 8-bit component
        DEFINITION.fields.get(5).components.add(new SubFieldDefinition(5, false, 8, 1.0, 0.0));
        Field2 dataField;
        // Becomes list position 6, hence get(6) for its sub-fields; inserting any field above
        // shifts every one of these positions.
        dataField = new Field2("data", 5, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(dataField);
        // sub-fields of "data", selected by the value of the "type" field (number 0)
        DEFINITION.fields.get(6).subFields.add(new SubField("pool_length", 2, 1.0, 0.0, "m"));
        // Each addReference ties the sub-field just added, found by its position in subFields, to
        // field number 0 (type) and a value: type 17 selects pool_length, 20 selects turn_score.
        DEFINITION.fields.get(6).subFields.get(0).addReference(0, 17L);
        // pool_length alone uses base code 2; every sub-field after it uses 134.
        DEFINITION.fields.get(6).subFields.add(new SubField("turn_score", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(1).addReference(0, 20L);
        DEFINITION.fields.get(6).subFields.add(new SubField("core_index", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(2).addReference(0, 19L);
        DEFINITION.fields.get(6).subFields.add(new SubField("stroke_count_x", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(3).addReference(0, 21L);
        DEFINITION.fields.get(6).subFields.add(new SubField("stroke_count_y", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(4).addReference(0, 22L);
        DEFINITION.fields.get(6).subFields.add(new SubField("pushoff_index", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(5).addReference(0, 23L);
        DEFINITION.fields.get(6).subFields.add(new SubField("xz_y_power_ratio", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(6).addReference(0, 24L);
        DEFINITION.fields.get(6).subFields.add(new SubField("power_3d", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(7).addReference(0, 25L);
        DEFINITION.fields.get(6).subFields.add(new SubField("power_1d_ratios", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(8).addReference(0, 26L);
        DEFINITION.fields.get(6).subFields.add(new SubField("last_cross_ratio", 134, 1.0, 0.0, ""));
        DEFINITION.fields.get(6).subFields.get(9).addReference(0, 27L);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public SwimDebugEventMessage(Mesg source) {
        super(source);
    }
}
