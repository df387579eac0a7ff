/*
 * Builds the lev_profile field table, message 139, once at class load into the static mesg;
 * instances wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "lev_profile" message (message number 139).
 */
public class LevProfileMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("lev_profile", 139);
      // message_index uses field number 254 and is added first, so it sits at list position 0.
      mesg.fields.add(new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));

      // enabled, log_lev and auto_wheel_size are BOOL fields with code 0.
      mesg.fields.add(new Field2("enabled", 0, 0, 1.0, 0.0, "", false, Profile.Type.BOOL));

      // The two ID fields use Z types: code 139 goes with UINT16Z and code 10 with UINT8Z.
      mesg.fields.add(new Field2("lev_ant_id", 1, 139, 1.0, 0.0, "", false, Profile.Type.UINT16Z));

      mesg.fields.add(new Field2("log_lev", 2, 0, 1.0, 0.0, "", false, Profile.Type.BOOL));

      mesg.fields.add(new Field2("lev_ant_id_trans_type", 3, 10, 1.0, 0.0, "", false, Profile.Type.UINT8Z));

      mesg.fields.add(new Field2("auto_wheel_size", 4, 0, 1.0, 0.0, "", false, Profile.Type.BOOL));

      mesg.fields.add(new Field2("custom_wheel_size", 5, 132, 1.0, 0.0, "", false, Profile.Type.LEV_WHEEL_SIZE));

      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public LevProfileMesg(final Mesg mesg) {
      super(mesg);
   }


}
