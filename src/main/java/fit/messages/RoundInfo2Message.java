/*
 * Declares the "round_info_2" message template: one shared Mesg whose field definitions are
 * appended once, when the class is initialized, and a constructor that passes an existing Mesg to
 * the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class RoundInfo2Message extends Mesg {

    public static final Mesg roundInfo2Message = new Mesg("round_info_2", 286);

    static {

        Field2 timestamp = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, Type.DATE_TIME);
        roundInfo2Message.fields.add(timestamp);

        Field2 messageIndex = new Field2("message_index", 254, 132, 1.0D, 0.0D, "", false, Type.MESSAGE_INDEX);
        roundInfo2Message.fields.add(messageIndex);

        Field2 secondTeeBoxUsed = new Field2("second_tee_box_used", 0, 7, 1.0D, 0.0D, "", false, Type.STRING);
        roundInfo2Message.fields.add(secondTeeBoxUsed);

        Field2 secondTeeBoxSlope = new Field2("second_tee_box_slope", 1, 2, 1.0D, 0.0D, "", false, Type.UINT8);
        roundInfo2Message.fields.add(secondTeeBoxSlope);

        Field2 secondTeeBoxRating = new Field2("second_tee_box_rating", 2, 136, 1.0D, 0.0D, "", false, Type.FLOAT32);
        roundInfo2Message.fields.add(secondTeeBoxRating);

        Field2 secondTeeBoxType = new Field2("second_tee_box_type", 3, 0, 1.0D, 0.0D, "", false, Type.GOLF_TEE_BOX);
        roundInfo2Message.fields.add(secondTeeBoxType);

        // The checksum and pad definitions come last, after the tee box fields, in the same order
        // MusicPlayerSettings uses.
        Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Type.CHECKSUM);
        roundInfo2Message.fields.add(checksum);

        Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Type.BYTE);
        roundInfo2Message.fields.add(pad);

    }

    public RoundInfo2Message(Mesg mesg) {
        super(mesg);
    }

}
