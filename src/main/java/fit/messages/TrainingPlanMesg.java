/*
 * Describes message 137, training_plan, by appending fields to the static INFO as the class
 * initializes. The static blocks run in text order after INFO is created. The list therefore
 * starts with message_index, continues with fields 0 to 11 in order and ends with checksum and
 * pad.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "training_plan" message and its fields.
 */
public class TrainingPlanMesg extends Mesg {

    public static final Mesg INFO = new Mesg("training_plan", 137);

    // Message fields
    static {
        INFO.fields.add(new Field2("message_index", 254, 0x84, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("name", 0, 0x07, 1.0, 0.0, "", false, Profile.Type.STRING));
    }

    // Message fields
    static {
        // start_date, end_date and last_workout_date use LOCAL_DATE_TIME. time_created at field 11
        // uses DATE_TIME with the same 0x86 type byte.
        INFO.fields.add(new Field2("start_date", 1, 0x86, 1.0, 0.0, "", false, Profile.Type.LOCAL_DATE_TIME));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("end_date", 2, 0x86, 1.0, 0.0, "", false, Profile.Type.LOCAL_DATE_TIME));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("last_workout_date", 3, 0x86, 1.0, 0.0, "", false, Profile.Type.LOCAL_DATE_TIME));
    }

    // Message fields
    static {
        // Fields 4 to 6 are enums with the 0x00 type byte, and each one has its own profile type.
        INFO.fields.add(new Field2("training_plan_type", 4, 0x00, 1.0, 0.0, "", false, Profile.Type.TRAINING_PLAN_TYPE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("training_plan_difficulty", 5, 0x00, 1.0, 0.0, "", false, Profile.Type.TRAINING_PLAN_DIFFICULTY));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("training_plan_method", 6, 0x00, 1.0, 0.0, "", false, Profile.Type.TRAINING_PLAN_METHOD));
    }

    // Message fields
    static {
        // weeks, workout_count and goal_capability share the 0x02 type byte and the UINT8 profile
        // type.
        INFO.fields.add(new Field2("weeks", 7, 0x02, 1.0, 0.0, "", false, Profile.Type.UINT8));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("workout_count", 8, 0x02, 1.0, 0.0, "", false, Profile.Type.UINT8));
    }

    // Message fields
    static {
        // goal_description is the second string field after name, and both use the type byte 0x07.
        INFO.fields.add(new Field2("goal_description", 9, 0x07, 1.0, 0.0, "", false, Profile.Type.STRING));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("goal_capability", 10, 0x02, 1.0, 0.0, "", false, Profile.Type.UINT8));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("time_created", 11, 0x86, 1.0, 0.0, "", false, Profile.Type.DATE_TIME));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    /**
     * Wraps an existing Mesg through the base constructor.
     */
    public TrainingPlanMesg(Mesg mesg) {
        super(mesg);
    }

}
