/*
 * Builds the field table for the automotive_data message, number 265, once when the class is
 * loaded, and keeps it in the static mesg. Each Field2 pairs a name and field number with a
 * numeric code, a scale, an offset, a unit and a Profile.Type. Fields are listed in the order of
 * the add calls. Data fields use numbers 0 to 28 without gaps, and checksum and pad come last.
 * Instances only wrap a Mesg passed to the constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "automotive_data" message (message number 265).
 */
public class AutomotiveDataMesg extends Mesg {

   /**
    * Set once in the static block below, which runs when the class is initialised.
    */
   public static final Mesg mesg;
   static {
      mesg = new Mesg("automotive_data", 265);
      // In this file, code 134 appears with each DATE_TIME and UINT32 field and code 133 with each
      // SINT32 field; a scale of 1.0 with offset 0.0 leaves the stored value as read.
      mesg.fields.add(new Field2("commit_time", 0, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));

      mesg.fields.add(new Field2("gps_timestamp", 1, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));

      mesg.fields.add(new Field2("latitude", 2, 133, 1.0, 0.0, "Semicircle", false, Profile.Type.SINT32));

      mesg.fields.add(new Field2("longitude", 3, 133, 1.0, 0.0, "Semicircle", false, Profile.Type.SINT32));

      mesg.fields.add(new Field2("elevation", 4, 133, 1.0, 0.0, "Semicircle", false, Profile.Type.SINT32));

      mesg.fields.add(new Field2("yaw", 5, 133, 1.0, 0.0, "Semicircle", false, Profile.Type.SINT32));

      mesg.fields.add(new Field2("pitch", 6, 133, 1.0, 0.0, "Semicircle", false, Profile.Type.SINT32));

      mesg.fields.add(new Field2("roll", 7, 133, 1.0, 0.0, "Semicircle", false, Profile.Type.SINT32));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("speed", 8, 133, 256.0, 0.0, "Meters/Sec", false, Profile.Type.SINT32));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("g_force_x", 9, 133, 256.0, 0.0, "m/s^2", false, Profile.Type.SINT32));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("g_force_y", 10, 133, 256.0, 0.0, "m/s^2", false, Profile.Type.SINT32));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("g_force_z", 11, 133, 256.0, 0.0, "m/s^2", false, Profile.Type.SINT32));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("speedometer", 12, 134, 256.0, 0.0, "KPH", false, Profile.Type.UINT32));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("odometer", 13, 134, 256.0, 0.0, "Kilometers", false, Profile.Type.UINT32));

      // The fields just above, speed through odometer, use a factor of 256.0, so a stored 512
      // reads as 2.0. Tachometer goes back to 1.0, so a stored 3000 reads as 3000 RPM.
      mesg.fields.add(new Field2("tachometer", 14, 132, 1.0, 0.0, "RPM", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("steering_angle", 15, 132, 1.0, 0.0, "Semicircle", false, Profile.Type.UINT16));

      // Code 0 appears with each field whose Profile.Type is a named type rather than a plain
      // integer, and such fields carry an empty unit.
      mesg.fields.add(new Field2("gear_setting", 16, 0, 1.0, 0.0, "", false, Profile.Type.AUTOMOTIVE_GEAR_SETTING));

      mesg.fields.add(new Field2("accelerator_pedal_percentage", 17, 132, 1.0, 0.0, "Scaled", false, Profile.Type.UINT16));

      //conversion factor = 8.0
      mesg.fields.add(new Field2("brake_pressure", 18, 132, 8.0, 0.0, "PSI", false, Profile.Type.UINT16));

      //conversion factor = 8.0
      mesg.fields.add(new Field2("oil_pressure", 19, 132, 8.0, 0.0, "PSI", false, Profile.Type.UINT16));

      // brake_pressure and oil_pressure just above use a factor of 8.0, so a stored 100 reads as
      // 12.5 PSI.
      mesg.fields.add(new Field2("engine_coolant_temperature", 20, 132, 1.0, 0.0, "C", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("transfer_case_status", 21, 0, 1.0, 0.0, "", false, Profile.Type.AUTOMOTIVE_TRANSFER_CASE_STATUS));

      mesg.fields.add(new Field2("axle_lock_status", 22, 0, 1.0, 0.0, "", false, Profile.Type.AUTOMOTIVE_AXLE_LOCK_STATUS));

      mesg.fields.add(new Field2("lap_number", 23, 132, 1.0, 0.0, "Laps", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("segment_number", 24, 132, 1.0, 0.0, "Lap Segments", false, Profile.Type.UINT16));

      // The two time fields are the only UINT64 fields in this message, both with code 143.
      mesg.fields.add(new Field2("lap_time", 25, 143, 1.0, 0.0, "Nanoseconds", false, Profile.Type.UINT64));

      mesg.fields.add(new Field2("segment_time", 26, 143, 1.0, 0.0, "Nanoseconds", false, Profile.Type.UINT64));

      //conversion factor = 8.0
      mesg.fields.add(new Field2("distance_traversed", 27, 132, 8.0, 0.0, "Meters", false, Profile.Type.UINT16));

      // distance_traversed above also uses 8.0, so a stored 80 reads as 10.0 Meters.
      mesg.fields.add(new Field2("heart_rate", 28, 2, 1.0, 0.0, "bpm", false, Profile.Type.UINT8));

      // checksum (252) and pad (251) are numbered outside the 0 to 28 data range and are added
      // after every data field.
      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public AutomotiveDataMesg(final Mesg mesg) {
      super(mesg);
   }


}
