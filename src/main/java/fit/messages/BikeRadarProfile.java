/*
 * Builds the bike_radar_profile template, message 212, with a message index, an enabled flag, the
 * radar ANT id and its transmission type, then checksum and pad entries; instances wrap an
 * existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BikeRadarProfile extends Mesg {
   public static final Mesg bikeRadarProfileMesg = new Mesg("bike_radar_profile", 212);

    public BikeRadarProfile(Mesg mesg) {
        super(mesg);
    }
   static {
      Field2 f;

      // Each Field2 is appended in turn, so the template's list keeps the order of these calls.
      f = new Field2("message_index", 254, 132, 1.0D, 0.0D, "", false, Profile.Type.MESSAGE_INDEX);
      bikeRadarProfileMesg.fields.add(f);

      f = new Field2("enabled", 0, 0, 1.0D, 0.0D, "", false, Profile.Type.BOOL);
      bikeRadarProfileMesg.fields.add(f);

      f = new Field2("radar_ant_id", 1, 139, 1.0D, 0.0D, "", false, Profile.Type.UINT16Z);
      bikeRadarProfileMesg.fields.add(f);

      f = new Field2("radar_ant_id_trans_type", 2, 10, 1.0D, 0.0D, "", false, Profile.Type.UINT8Z);
      bikeRadarProfileMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      bikeRadarProfileMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      bikeRadarProfileMesg.fields.add(f);

   }

}
