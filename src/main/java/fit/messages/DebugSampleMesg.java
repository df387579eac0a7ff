/*
 * Builds the field catalogue of the debug_sample message once, when the class is first
 * initialized, and lets instances wrap an existing Mesg. The static block appends Field2
 * descriptors to DEBUG_SAMPLE.fields in a fixed order. It then reaches back into three of them by
 * list position to attach SubFieldDefinition components, which name other fields by field number.
 * Because those lookups use positions, the order of the add calls is part of the contract. The
 * constructor only hands a Mesg to the superclass and never touches the shared list.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class DebugSampleMesg extends Mesg {

    /**
     * Shared descriptor holder built with the name debug_sample and the number 46. It is a plain
     * Mesg, not a DebugSampleMesg. Reading it through this class runs the static block first, so
     * callers see the populated list. The list is filled in place on this single static instance.
     */
    public static final Mesg DEBUG_SAMPLE = new Mesg("debug_sample", 46);

    static {
        // Index 0. The third argument follows the Type consistently across these files: DATE_TIME
        // and UINT32 take 134, UINT16 takes 132, SINT16 takes 131, SINT32 takes 133, UINT8 and
        // CHECKSUM take 2, and BYTE takes 13.
        Field2 timestampField = new Field2("timestamp", 253, 134, 1, 0, "s", false, Type.DATE_TIME);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(timestampField);
        // Index 1, number 0. It passes 256.0 in the fourth position, where raw and the diff fields
        // pass 1.0.
        Field2 time256Field = new Field2("time256", 0, 2, 256.0, 0.0, "s", false, Type.UINT8);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(time256Field);
        // get(1) resolves to time256 only because timestamp and time256 were added first. Its one
        // component names field number 8, fractional_timestamp, with 8 and 256.0 as arguments.
        // That field is not added until later, so the link is by number, not by object.
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(1).components.add(new SubFieldDefinition(8, false, 8, 256.0, 0.0));
        // Index 2, number 2; every field-2 component below targets this number.
        Field2 rawField = new Field2("raw", 2, 132, 1.0, 0.0, "counts", false, Type.UINT16);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(rawField);
        // Index 3, number 3, signed; the seven-per-group components below target this number.
        Field2 diffField = new Field2("diff", 3, 131, 1.0, 0.0, "counts", false, Type.SINT16);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(diffField);
        // Index 4, number 5. Number 4 is skipped; the lookups here depend on list positions, not
        // on contiguous numbers.
        Field2 diff4BitField = new Field2("diff_4bit_8s_3ch", 5, 13, 1.0, 0.0, "", false, Type.BYTE);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(diff4BitField);
        // Twenty-four components follow, in three identical groups of eight. Each group is one
        // entry naming field 2 with 16 as its third argument, then seven naming field 3 with 4.
        // Each group's third arguments sum to 16 + 7 × 4 = 44, or 132 across all three groups.
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        // Second group, starting at component position 8.
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        // Third group, starting at component position 16.
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(4).components.add(new SubFieldDefinition(3, false, 4, 1.0, 0.0));
        // Index 5, number 6. Same layout as the field above, but each field-3 entry carries 8,
        // giving 16 + 7 × 8 = 72 per group and 216 in all.
        Field2 diff8BitField = new Field2("diff_8bit_8s_3ch", 6, 13, 1.0, 0.0, "", false, Type.BYTE);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(diff8BitField);
        // get(5) is this field only while exactly five fields precede it; inserting a field above
        // shifts the target.
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(5).components.add(new SubFieldDefinition(3, false, 8, 1.0, 0.0));
        // Index 6, number 7. The field-3 entries carry 13, so each group sums to 16 + 7 × 13 =
        // 107, and the whole list to 321.
        Field2 diff13BitField = new Field2("diff_13bit_8s_3ch", 7, 13, 1.0, 0.0, "", false, Type.BYTE);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(diff13BitField);
        // get(6) likewise depends on the six adds above staying in place.
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(2, false, 16, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        DebugSampleMesg.DEBUG_SAMPLE.fields.get(6).components.add(new SubFieldDefinition(3, false, 13, 1.0, 0.0));
        // Index 7, number 8, the target of time256's component. Its fourth argument is 32768.0,
        // not the 256.0 that component carries.
        Field2 fractionalTimestampField = new Field2("fractional_timestamp", 8, 132, 32768.0, 0.0, "s", false, Type.UINT16);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(fractionalTimestampField);
        // Index 8, number 11; numbers 9 and 10 are unused in this message.
        Field2 streamIndexField = new Field2("stream_index", 11, 2, 1.0, 0.0, "", false, Type.UINT8);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(streamIndexField);
        Field2 sampleStatusField = new Field2("sample_status", 12, 13, 1.0, 0.0, "", false, Type.BYTE);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(sampleStatusField);
        // Indices 10 to 14 add one field per numeric Type, numbers 17 to 21, all in counts;
        // FLOAT32 and FLOAT64 take 136 and 137.
        Field2 raw32Field = new Field2("raw32", 17, 134, 1.0, 0.0, "counts", false, Type.UINT32);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(raw32Field);
        Field2 sraw16Field = new Field2("sraw16", 18, 131, 1.0, 0.0, "counts", false, Type.SINT16);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(sraw16Field);
        Field2 sraw32Field = new Field2("sraw32", 19, 133, 1.0, 0.0, "counts", false, Type.SINT32);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(sraw32Field);
        Field2 rawf32Field = new Field2("rawf32", 20, 136, 1.0, 0.0, "counts", false, Type.FLOAT32);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(rawf32Field);
        Field2 rawd64Field = new Field2("rawd64", 21, 137, 1.0, 0.0, "counts", false, Type.FLOAT64);
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(rawd64Field);
        // UINT8Z pairs with code 10, and this is its only use in these files.
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(new Field2("sample_count", 22, 10, 1.0, 0.0, "", false, Type.UINT8Z));
        // Checksum 252 and pad 251 come after every data field, so no positional lookup above ever
        // lands on them.
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Type.CHECKSUM));
        DebugSampleMesg.DEBUG_SAMPLE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Type.BYTE));
    }

    /**
     * Passes the given Mesg to the superclass constructor; DEBUG_SAMPLE is not consulted here.
     */
    public DebugSampleMesg(Mesg mesg) { super(mesg); }

}
