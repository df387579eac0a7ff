/*
 * Defines message 93, spindle_finish_spin_cal, holding a timestamp with a sub-second part and four
 * unscaled UINT8 index fields, then checksum and pad.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class SpindleFinishSpinCalMessage extends Mesg {
    public static final Mesg messageType = new Mesg("spindle_finish_spin_cal", 93);

    static {
        Mesg messageType = SpindleFinishSpinCalMessage.messageType;
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        // fractional_timestamp uses scale 32768, as in DebugStateMessage, so raw 8192 reads as
        // 0.25 s.
        field = new Field2("fractional_timestamp", 0, 132, 32768.0d, 0.0d, "s", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        // The four index fields, numbers 1 to 4, are plain UINT8 values from 0 to 255 with no
        // units.
        field = new Field2("pco_neg_index", 1, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        field = new Field2("pco_pos_index", 2, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        field = new Field2("pedal_hanger_index", 3, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        field = new Field2("pedal_index", 4, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = SpindleFinishSpinCalMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    /**
     * Hands the given Mesg to the Mesg constructor and adds no fields of its own.
     */
    public SpindleFinishSpinCalMessage(Mesg mesg) {
        super(mesg);
    }
}
