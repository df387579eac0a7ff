/*
 * Builds the field table for gun_profile, message 299, once at class load and stores it in the
 * static mesg, in the order of the add calls; instances wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "gun_profile" message (message number 299).
 */
public class GunProfileMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("gun_profile", 299);
      // gauge, choke and the three shot fields each pair code 0 with a named Profile.Type and no
      // unit.
      mesg.fields.add(new Field2("gauge", 0, 0, 1.0, 0.0, "", false, Profile.Type.GAUGE));

      mesg.fields.add(new Field2("barrel_length", 1, 134, 1.0, 0.0, "cm", false, Profile.Type.UINT32));

      mesg.fields.add(new Field2("choke", 2, 0, 1.0, 0.0, "", false, Profile.Type.CHOKE));

      mesg.fields.add(new Field2("shell_length", 3, 132, 1.0, 0.0, "mm", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("shot_size", 4, 0, 1.0, 0.0, "", false, Profile.Type.SHOT_SIZE));

      mesg.fields.add(new Field2("shot_weight", 5, 0, 1.0, 0.0, "", false, Profile.Type.SHOT_WEIGHT));

      mesg.fields.add(new Field2("shot_material", 6, 0, 1.0, 0.0, "", false, Profile.Type.SHOT_MATERIAL));

      // gun_name and ammunition_name are the text fields, both with code 7 and the STRING type.
      mesg.fields.add(new Field2("gun_name", 7, 7, 1.0, 0.0, "", false, Profile.Type.STRING));

      mesg.fields.add(new Field2("ammunition_name", 8, 7, 1.0, 0.0, "", false, Profile.Type.STRING));

      mesg.fields.add(new Field2("id", 9, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));

      // Appended last, after data fields 0 to 9.
      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public GunProfileMesg(final Mesg mesg) {
      super(mesg);
   }


}
