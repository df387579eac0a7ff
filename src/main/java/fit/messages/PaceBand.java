/*
 * Defines the pace_band template (number 310) in a static block: fourteen fields numbered 0 to 13
 * covering a timestamp, name, segmentation type, goal values, split settings and float tuning
 * values, then checksum and pad. The constructor passes a given Mesg to the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class PaceBand extends Mesg {

    public static final Mesg mesg;

    public PaceBand(Mesg mesg) {
        super(mesg);
    }

    static {
        Mesg mesg2 = new Mesg("pace_band", 310);
        mesg = mesg2;
        Field2 field = new Field2("event_timestamp", 0, 134, 1.0d, 0.0d, "", false, Profile.Type.DATE_TIME);
        mesg2.fields.add(field);
        Field2 field2 = new Field2("name", 1, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING);
        mesg2.fields.add(field2);
        Field2 field3 = new Field2("segmentation_type", 2, 0, 1.0d, 0.0d, "", false, Profile.Type.PACE_BAND_SPLIT_SEGMENTATION);
        mesg2.fields.add(field3);
        // Goal time uses scale 1000 in seconds, so under FIT's divide-by-scale rule a raw 3600000
        // reads as 3600 s.
        Field2 field4 = new Field2("goal_total_time", 3, 134, 1000.0d, 0.0d, "s", false, Profile.Type.UINT32);
        mesg2.fields.add(field4);
        // With scale 1000, a raw goal_avg_speed of 2500 is 2.5 m/s.
        Field2 field5 = new Field2("goal_avg_speed", 4, 132, 1000.0d, 0.0d, "m/s", false, Profile.Type.UINT16);
        mesg2.fields.add(field5);
        // Both distance fields use scale 100 in metres, so a raw 500000 gives 5000 m;
        // user_fixed_split_distance follows the same rule.
        Field2 field6 = new Field2("goal_distance", 5, 134, 100.0d, 0.0d, "m", false, Profile.Type.UINT32);
        mesg2.fields.add(field6);
        Field2 field7 = new Field2("split_count", 6, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        mesg2.fields.add(field7);
        Field2 field8 = new Field2("user_fixed_split_distance", 7, 134, 100.0d, 0.0d, "m", false, Profile.Type.UINT32);
        mesg2.fields.add(field8);
        // The float fields keep scale 1, offset 0 and no units, so their values pass through
        // unchanged.
        Field2 field9 = new Field2("pacing_strategy", 8, 136, 1.0d, 0.0d, "", false, Profile.Type.FLOAT32);
        mesg2.fields.add(field9);
        Field2 field10 = new Field2("hill_effort", 9, 136, 1.0d, 0.0d, "", false, Profile.Type.FLOAT32);
        mesg2.fields.add(field10);
        Field2 field11 = new Field2("course_serial_number", 10, 140, 1.0d, 0.0d, "", false, Profile.Type.UINT32Z);
        mesg2.fields.add(field11);
        Field2 field12 = new Field2("elevation_segment_tolerance", 11, 136, 1.0d, 0.0d, "", false, Profile.Type.FLOAT32);
        mesg2.fields.add(field12);
        Field2 field13 = new Field2("elevation_segment_min_length", 12, 136, 1.0d, 0.0d, "", false, Profile.Type.FLOAT32);
        mesg2.fields.add(field13);
        Field2 field14 = new Field2("pace_factor", 13, 136, 1.0d, 0.0d, "", false, Profile.Type.FLOAT32);
        mesg2.fields.add(field14);
        Field2 field15 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        mesg2.fields.add(field15);
        Field2 field16 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        mesg2.fields.add(field16);
    }
}
