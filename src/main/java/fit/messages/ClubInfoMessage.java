/*
 * Defines message 173, club_info, by filling one static Mesg with twenty-three field definitions
 * when the class initializes, and lets callers wrap an existing Mesg as ClubInfoMessage. The
 * static field initializer runs before the static block, so the Mesg exists before the first add.
 * Reading messageType from outside triggers class initialization first, so the list is complete
 * whenever it is seen. Order in the list follows the order of the adds, not the field numbers.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class ClubInfoMessage extends Mesg {
    public static final Mesg messageType = new Mesg("club_info", 173);

    static {
        Mesg messageType = ClubInfoMessage.messageType;
        // Timestamp uses field number 253 and is added first, so it sits ahead of field 0 in the
        // list.
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // The third Field2 argument tracks the Type in these files: 134 goes with UINT32 and
        // DATE_TIME, 132 with UINT16, 131 with SINT16, 2 with UINT8, 7 with STRING and 0 with enum
        // and BOOL types.
        field = new Field2("club_id_upper", 0, 134, 1.0d, 0.0d, "", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("club_id_lower", 1, 134, 1.0d, 0.0d, "", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("club_type", 2, 0, 1.0d, 0.0d, "", false, Type.GOLF_CLUB);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("club_nickname", 3, 7, 1.0d, 0.0d, "", false, Type.STRING);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("shaft_flex", 4, 0, 1.0d, 0.0d, "", false, Type.SHAFT_FLEX);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // Scale 100 with offset 0: under the FIT convention of dividing the raw value by scale and
        // subtracting offset, raw -250 reads as -2.50 inches, and SINT16 lets the offset be
        // negative.
        field = new Field2("length_offset", 5, 131, 100.0d, 0.0d, "inches", false, Type.SINT16);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // Distances get centimetre resolution from scale 100, so raw 15250 reads as 152.50 m.
        field = new Field2("club_average_distance", 6, 134, 100.0d, 0.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("club_advice_distance", 7, 134, 100.0d, 0.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // Loft and lie both use scale 100, so raw 1050 reads as 10.50 degrees.
        field = new Field2("club_loft", 8, 132, 100.0d, 0.0d, "degrees", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("club_lie", 9, 132, 100.0d, 0.0d, "degrees", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("club_deleted_state", 10, 0, 1.0d, 0.0d, "", false, Type.BOOL);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // Fields 11 to 18 are unscaled UINT8 values, so the stored number is the percent itself.
        field = new Field2("fairway_hit_pct", 11, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("fairway_miss_left_pct", 12, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("fairway_miss_right_pct", 13, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("green_hit_pct", 14, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("green_miss_left_pct", 15, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("green_miss_right_pct", 16, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("green_miss_long_pct", 17, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("green_miss_short_pct", 18, 2, 1.0d, 0.0d, "percent", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // Field 19 is added after the percentages but uses the same scale 100 as fields 6 and 7.
        field = new Field2("club_maximum_distance", 19, 134, 100.0d, 0.0d, "m", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        // Checksum (252) and pad (251) close the table after the numbered data fields, as in the
        // other message classes here.
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = ClubInfoMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    /**
     * Wraps an already built Mesg by passing it to the Mesg constructor; no field is set here.
     */
    public ClubInfoMessage(Mesg mesg) {
        super(mesg);
    }
}
