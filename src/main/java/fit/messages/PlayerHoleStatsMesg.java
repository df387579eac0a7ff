/*
 * Defines player_hole_stats, message 192, as one static Mesg for one player's results on one hole.
 * It covers scores, putts, fairway and green usage, and handicap and penalty strokes. Fields are
 * appended once in the static block, ending with checksum and pad.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class PlayerHoleStatsMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("player_hole_stats", 192);

    static {
        // timestamp uses number 253 and is added first. The remaining statistics take numbers 0 to
        // 9 in the order they appear.
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("player_index", 0, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("hole_number", 1, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        TYPE.fields.add(field3);
        // The score, putt and stroke fields are SINT8, except game_score, which is SINT16.
        Field2 field4 = new Field2("gross_score", 2, 1, 1.0d, 0.0d, "", false, Profile.Type.SINT8);
        TYPE.fields.add(field4);
        Field2 field5 = new Field2("handicap_score", 3, 1, 1.0d, 0.0d, "", false, Profile.Type.SINT8);
        TYPE.fields.add(field5);
        Field2 field6 = new Field2("game_score", 4, 131, 1.0d, 0.0d, "", false, Profile.Type.SINT16);
        TYPE.fields.add(field6);
        Field2 field7 = new Field2("hole_putts", 5, 1, 1.0d, 0.0d, "", false, Profile.Type.SINT8);
        TYPE.fields.add(field7);
        // fairway and green_used use their own golf enumeration types rather than plain integers.
        Field2 field8 = new Field2("fairway", 6, 0, 1.0d, 0.0d, "", false, Profile.Type.GOLF_FAIRWAY_TYPE);
        TYPE.fields.add(field8);
        Field2 field9 = new Field2("green_used", 7, 0, 1.0d, 0.0d, "", false, Profile.Type.GOLF_GREEN_USED_TYPE);
        TYPE.fields.add(field9);
        Field2 field10 = new Field2("handicap_allotted_strokes", 8, 1, 1.0d, 0.0d, "", false, Profile.Type.SINT8);
        TYPE.fields.add(field10);
        Field2 field11 = new Field2("penalty_strokes", 9, 1, 1.0d, 0.0d, "", false, Profile.Type.SINT8);
        TYPE.fields.add(field11);
        Field2 field12 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field12);
        Field2 field13 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field13);
    }

    /**
     * Wraps an existing Mesg; the class adds no fields of its own.
     */
    public PlayerHoleStatsMesg(Mesg mesg) {
        super(mesg);
    }
}
