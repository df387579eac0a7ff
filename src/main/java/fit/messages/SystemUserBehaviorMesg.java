/*
 * Declares the system_user_behavior template, a static Mesg with the number 291. A static block
 * appends its field definitions once, at class load: timestamp, system event and popup, battery,
 * session, sport and sub-sport, then checksum and pad. The constructor forwards an existing Mesg
 * to the Mesg constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SystemUserBehaviorMesg extends Mesg {
   public static final Mesg systemUserBehaviorType = new Mesg("system_user_behavior", 291);

   static {
      // This timestamp passes an empty unit string, unlike the "s" used by the timestamps in the
      // other templates here.
      Field2 timestamp = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      systemUserBehaviorType.fields.add(timestamp);
      // system_event is the only field in these templates that passes 140 as its third argument.
      Field2 systemEvent = new Field2("system_event", 0, 140, 1.0D, 0.0D, "", false, Profile.Type.SYSTEM_EVENT);
      systemUserBehaviorType.fields.add(systemEvent);
      Field2 systemPopup = new Field2("system_popup", 1, 0, 1.0D, 0.0D, "", false, Profile.Type.SYSTEM_POPUP);
      systemUserBehaviorType.fields.add(systemPopup);
      Field2 batteryPercent = new Field2("battery_percent", 2, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      systemUserBehaviorType.fields.add(batteryPercent);
      Field2 sessionId = new Field2("session_id", 3, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      systemUserBehaviorType.fields.add(sessionId);
      Field2 sport = new Field2("sport", 4, 0, 1.0D, 0.0D, "", false, Profile.Type.SPORT);
      systemUserBehaviorType.fields.add(sport);
      Field2 subSport = new Field2("sub_sport", 5, 0, 1.0D, 0.0D, "", false, Profile.Type.SUB_SPORT);
      systemUserBehaviorType.fields.add(subSport);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      systemUserBehaviorType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      systemUserBehaviorType.fields.add(pad);
   }

   public SystemUserBehaviorMesg(Mesg mesg) {
      super(mesg);
   }
}
