/*
 * Declares the schedule_result message, number 267, as a static Mesg template filled once at class
 * load, and a constructor that turns a generic Mesg into this type.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class ScheduleResultMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("schedule_result", 267);
      Field2 field;
      // activity_id is typed as a date-time value rather than an integer id type.
      field = new Field2("activity_id", 0, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
      definition.fields.add(field);
      field = new Field2("grade", 1, 1, 1.0, 0.0, "", false, Profile.Type.SINT8);
      definition.fields.add(field);
      field = new Field2("training_plan_index", 2, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   public ScheduleResultMessage(Mesg mesg) {
      super(mesg);
   }
}
