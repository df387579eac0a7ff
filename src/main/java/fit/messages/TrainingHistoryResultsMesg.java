/*
 * Builds the static training_history_results template, number 232, from a timestamp, then fields
 * numbered 0 to 10, then checksum and pad numbered 252 and 251. No subfields or components are
 * attached. Fields tied to a named Profile.Type, such as SPORT or SUB_SPORT, pass 0 as the third
 * argument, while the UINT16 load fields pass 132.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class TrainingHistoryResultsMesg extends Mesg {

    public static final Mesg MESG = new Mesg("training_history_results", 232);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "", false, Profile.Type.DATE_TIME);
        MESG.fields.add(field);
        Field2 field2 = new Field2("sport", 0, 0, 1.0d, 0.0d, "", false, Profile.Type.SPORT);
        MESG.fields.add(field2);
        Field2 field3 = new Field2("sub_sport", 1, 0, 1.0d, 0.0d, "", false, Profile.Type.SUB_SPORT);
        MESG.fields.add(field3);
        Field2 field4 = new Field2("training_status", 2, 0, 1.0d, 0.0d, "", false, Profile.Type.TRAINING_HISTORY_TRAINING_STATUS);
        MESG.fields.add(field4);
        Field2 field5 = new Field2("fitness_level_trend", 3, 0, 1.0d, 0.0d, "", false, Profile.Type.TRAINING_HISTORY_VO2MAX_TREND);
        MESG.fields.add(field5);
        Field2 field6 = new Field2("load_level_trend", 4, 0, 1.0d, 0.0d, "", false, Profile.Type.TRAINING_HISTORY_TRAINING_LOAD_TREND);
        MESG.fields.add(field6);
        // The four UINT16 load values, numbers 5 to 8, have identical definitions apart from name
        // and number, and sit at list indices 6 to 9 behind the leading timestamp.
        Field2 field7 = new Field2("weekly_training_load_sum", 5, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field7);
        Field2 field8 = new Field2("load_tunnel_min", 6, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field8);
        Field2 field9 = new Field2("load_tunnel_max", 7, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field9);
        Field2 field10 = new Field2("load_tunnel_overreaching", 8, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field10);
        Field2 field11 = new Field2("fitness_trend_sport", 9, 0, 1.0d, 0.0d, "", false, Profile.Type.TRAINING_HISTORY_VO2MAX_TREND_SPORT);
        MESG.fields.add(field11);
        Field2 field12 = new Field2("training_status_feedback_phrase", 10, 0, 1.0d, 0.0d, "", false, Profile.Type.TRAINING_STATUS_FEEDBACK_PHRASE);
        MESG.fields.add(field12);
        Field2 field13 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field13);
        Field2 field14 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field14);
    }

    /**
     * Hands an existing Mesg to the superclass constructor.
     */
    public TrainingHistoryResultsMesg(Mesg mesg) {
        super(mesg);
    }

}
