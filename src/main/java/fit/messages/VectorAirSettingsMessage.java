/*
 * Declares the vector_air_settings message, number 277, as a static Mesg template created once at
 * class load. It holds rider and bike measurements, wheel size, two sensor ids and a logging value
 * ahead of the checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class VectorAirSettingsMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("vector_air_settings", 277);
      Field2 field;
      // Weights use scale 100, so a raw 7250 reads as 72.5 kg; rider_height uses scale 10, so a
      // raw 17500 is 1750 mm.
      field = new Field2("rider_weight", 0, 132, 100.0, 0.0, "kg", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("rider_height", 1, 132, 10.0, 0.0, "mm", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("bike_weight", 2, 132, 100.0, 0.0, "kg", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("wheel_size", 3, 132, 1.0, 0.0, "mm", false, Profile.Type.UINT16);
      definition.fields.add(field);
      // Both ids use UINT32Z, the FIT type whose invalid value is zero rather than all ones.
      field = new Field2("spd_ant_id", 4, 140, 1.0, 0.0, "", false, Profile.Type.UINT32Z);
      definition.fields.add(field);
      field = new Field2("power_ant_id", 5, 140, 1.0, 0.0, "", false, Profile.Type.UINT32Z);
      definition.fields.add(field);
      field = new Field2("logging", 6, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   public VectorAirSettingsMessage(Mesg mesg) {
      super(mesg);
   }
}
