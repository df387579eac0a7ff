/*
 * Defines message 311, pace_band_split, one entry per split: cumulative and target time and
 * distance, target speed, start and end positions, elevations and end bearing. message_index uses
 * field number 254 and is added first. Field numbers then jump from 4 to 9, and list order follows
 * the adds.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class PaceBandSplitMessage extends Mesg {
    public static final Mesg messageType = new Mesg("pace_band_split", 311);

    static {
        Mesg messageType = PaceBandSplitMessage.messageType;
        Field2 field = new Field2("message_index", 254, 132, 1.0d, 0.0d, "", false, Type.MESSAGE_INDEX);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        // Times use scale 1000, so raw 125500 reads as 125.5 s.
        field = new Field2("cumulative_time", 0, 134, 1000.0d, 0.0d, "s", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        // Distances use scale 100, so raw 100000 reads as 1000.00 m.
        field = new Field2("cumulative_distance", 1, 134, 100.0d, 0.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("target_split_time", 2, 134, 1000.0d, 0.0d, "s", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("target_split_distance", 3, 134, 100.0d, 0.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        // Scale 1000 in a UINT16 caps speed at 65.535 m/s; raw 3333 reads as 3.333 m/s.
        field = new Field2("target_split_avg_speed", 4, 132, 1000.0d, 0.0d, "m/s", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        // Positions are raw SINT32 semicircles with no scaling; 2^31 semicircles span 180 degrees,
        // so degrees equal raw times 180 divided by 2^31.
        field = new Field2("start_long", 9, 133, 1.0d, 0.0d, "semicircles", false, Type.SINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("start_lat", 10, 133, 1.0d, 0.0d, "semicircles", false, Type.SINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("end_long", 11, 133, 1.0d, 0.0d, "semicircles", false, Type.SINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("end_lat", 12, 133, 1.0d, 0.0d, "semicircles", false, Type.SINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        // Scale 5 with offset 500: raw 3000 divided by 5 is 600, minus 500 gives 100 m; raw 0
        // gives -500 m, the lowest value.
        field = new Field2("start_elevation", 13, 134, 5.0d, 500.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("end_elevation", 14, 134, 5.0d, 500.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        // end_bearing reuses semicircle units, so it is read with the same conversion as the
        // positions.
        field = new Field2("end_bearing", 15, 133, 1.0d, 0.0d, "semicircles", false, Type.SINT32);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = PaceBandSplitMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public PaceBandSplitMessage(Mesg mesg) {
        super(mesg);
    }
}
