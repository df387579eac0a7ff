/*
 * Builds the location template, message 29: an indexed, timestamped named point with latitude,
 * longitude, symbol, altitude, reference radius and comment, plus checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class Location extends Mesg {
   public static final Mesg locationMesg = new Mesg("location", 29);

    public Location(Mesg message) {
        super(message);
    }
   static {
      Field2 f;

      f = new Field2("message_index", 254, 132, 1.0D, 0.0D, "", false, Profile.Type.MESSAGE_INDEX);
      locationMesg.fields.add(f);

      f = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      locationMesg.fields.add(f);

      f = new Field2("name", 0, 7, 1.0D, 0.0D, "", false, Profile.Type.STRING);
      locationMesg.fields.add(f);

      // Semicircles are the FIT angle unit, where 2^31 semicircles equal 180 degrees, so a raw
      // 1073741824 reads as 90 degrees north.
      f = new Field2("position_lat", 1, 133, 1.0D, 0.0D, "semicircles", false, Profile.Type.SINT32);
      locationMesg.fields.add(f);

      f = new Field2("position_long", 2, 133, 1.0D, 0.0D, "semicircles", false, Profile.Type.SINT32);
      locationMesg.fields.add(f);

      f = new Field2("symbol", 3, 132, 1.0D, 0.0D, "", false, Profile.Type.LOCATION_SYMBOL);
      locationMesg.fields.add(f);

      // Scale 5 and offset 500 follow the FIT rule value = raw / scale - offset: raw 3000 gives
      // 3000 / 5 - 500 = 100 m, and raw 0 gives -500 m.
      f = new Field2("altitude", 4, 132, 5.0D, 500.0D, "m", false, Profile.Type.UINT16);
      locationMesg.fields.add(f);

      f = new Field2("altitude_reference_radius", 5, 132, 1.0D, 0.0D, "m", false, Profile.Type.UINT16);
      locationMesg.fields.add(f);

      f = new Field2("comment", 6, 7, 1.0D, 0.0D, "", false, Profile.Type.STRING);
      locationMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      locationMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      locationMesg.fields.add(f);

   }

}
