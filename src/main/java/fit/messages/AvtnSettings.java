/*
 * Describes the avtn_settings message, number 240, as a shared Mesg template whose field list a
 * static block fills once when the class is initialized; the constructor wraps an existing Mesg in
 * this type.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class AvtnSettings extends Mesg {
   /**
    * Declared above the static block so the template already exists when the block adds fields to
    * it.
    */
   public static final Mesg avtnSettingsMesg = new Mesg("avtn_settings", 240);

    public AvtnSettings(Mesg m) {
        super(m);
    }
   static {
      Field2 f;

      f = new Field2("avtn_units_enabled", 0, 0, 1.0D, 0.0D, "", false, Profile.Type.BOOL);
      avtnSettingsMesg.fields.add(f);

      f = new Field2("avtn_dist_setting", 1, 0, 1.0D, 0.0D, "", false, Profile.Type.DISPLAY_MEASURE);
      avtnSettingsMesg.fields.add(f);

      f = new Field2("avtn_speed_setting", 2, 0, 1.0D, 0.0D, "", false, Profile.Type.DISPLAY_MEASURE);
      avtnSettingsMesg.fields.add(f);

      f = new Field2("avtn_elev_setting", 3, 0, 1.0D, 0.0D, "", false, Profile.Type.DISPLAY_MEASURE);
      avtnSettingsMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      avtnSettingsMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      avtnSettingsMesg.fields.add(f);

   }
}
