/*
 * Defines the session_config template, a static Mesg with the number 59, filled once at class load
 * by a static block. It adds no timestamp field. Four reset settings come first, with second
 * arguments 0 to 3, followed by checksum and pad. The constructor forwards an existing Mesg to the
 * Mesg constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SessionConfigMesg extends Mesg {
   public static final Mesg sessionConfigType = new Mesg("session_config", 59);

   static {
      Field2 stopTimeReset = new Field2("stop_time_reset", 0, 2, 1.0D, 0.0D, "s", false, Profile.Type.UINT8);
      sessionConfigType.fields.add(stopTimeReset);
      Field2 startTimeReset = new Field2("start_time_reset", 1, 2, 1.0D, 0.0D, "s", false, Profile.Type.UINT8);
      sessionConfigType.fields.add(startTimeReset);
      Field2 resetStopTime = new Field2("reset_stop_time", 2, 132, 1.0D, 0.0D, "s", false, Profile.Type.UINT16);
      sessionConfigType.fields.add(resetStopTime);
      // reset_factor is the only one of the four reset settings with an empty unit string.
      Field2 resetFactor = new Field2("reset_factor", 3, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      sessionConfigType.fields.add(resetFactor);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      sessionConfigType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      sessionConfigType.fields.add(pad);
   }

   public SessionConfigMesg(Mesg mesg) {
      super(mesg);
   }
}
