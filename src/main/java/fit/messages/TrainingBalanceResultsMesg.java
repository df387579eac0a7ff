/*
 * Builds the training_balance_results field table, message 294, once at class load into the static
 * mesg, in the order of the add calls; instances wrap an existing Mesg. The three monthly load
 * values are scaled SINT32 fields, while their six target bounds are unscaled UINT16 fields.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "training_balance_results" message (message number 294).
 */
public class TrainingBalanceResultsMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("training_balance_results", 294);
      mesg.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME));

      //conversion factor = 65536.0
      mesg.fields.add(new Field2("monthly_load_aerobic_low", 0, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32));

      //conversion factor = 65536.0
      mesg.fields.add(new Field2("monthly_load_aerobic_high", 1, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32));

      //conversion factor = 65536.0
      mesg.fields.add(new Field2("monthly_load_anaerobic", 2, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32));

      // The load fields above use 65536.0, so a stored 131072 reads as 2.0. The target bounds keep
      // 1.0 and are read as stored.
      mesg.fields.add(new Field2("monthly_load_aerobic_low_target_min", 3, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("monthly_load_aerobic_low_target_max", 4, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("monthly_load_aerobic_high_target_min", 5, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("monthly_load_aerobic_high_target_max", 6, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("monthly_load_anaerobic_target_min", 7, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("monthly_load_anaerobic_target_max", 8, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      // The feedback phrase is the only field here with code 0, paired with its named
      // Profile.Type.
      mesg.fields.add(new Field2("training_balance_feedback_phrase", 9, 0, 1.0, 0.0, "", false, Profile.Type.TRAINING_BALANCE_FEEDBACK_PHRASE));

      // checksum and pad follow data fields 0 to 9.
      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public TrainingBalanceResultsMesg(final Mesg mesg) {
      super(mesg);
   }

}
