/*
 * Defines the vector_settings template, message 230, listing left and right ANT ids, scale
 * factors, thresholds, crank length, logging bytes and four enable flags, then checksum and pad
 * entries. Several fields rely on FIT scale and offset, so the stored integers map to fractional
 * or shifted values. The constructor wraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class VectorSettings extends Mesg {
   public static final Mesg vectorSettingsMesg = new Mesg("vector_settings", 230);

    public VectorSettings(Mesg m) {
        super(m);
    }
   static {
      Field2 f;

      // Left and right ids are separate fields, 0 and 1, of the same UINT32Z type, in which zero
      // marks an invalid value.
      f = new Field2("left_ant_id", 0, 140, 1.0D, 0.0D, "", false, Profile.Type.UINT32Z);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("right_ant_id", 1, 140, 1.0D, 0.0D, "", false, Profile.Type.UINT32Z);
      vectorSettingsMesg.fields.add(f);

      // Scale 32768 makes the factor a fraction: raw 32768 reads as 1.0 and raw 16384 as 0.5.
      f = new Field2("left_scale_factor", 2, 132, 32768.0D, 0.0D, "", false, Profile.Type.UINT16);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("right_scale_factor", 3, 132, 32768.0D, 0.0D, "", false, Profile.Type.UINT16);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("power_phase_threshold", 4, 2, 1.0D, 0.0D, "%", false, Profile.Type.UINT8);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("rider_position_threshold_time", 5, 2, 1.0D, 0.0D, "seconds", false, Profile.Type.UINT8);
      vectorSettingsMesg.fields.add(f);

      // The negative offset shifts the range up: raw 110 gives 110 / 2 - (-110) = 165 mm, and each
      // raw step is 0.5 mm.
      f = new Field2("cranklength", 6, 2, 2.0D, -110.0D, "mm", false, Profile.Type.UINT8);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("logging", 7, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("logging_config", 8, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("te_ps_enabled", 9, 0, 1.0D, 0.0D, "", false, Profile.Type.BOOL);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("cycling_dynamics_enabled", 10, 0, 1.0D, 0.0D, "", false, Profile.Type.BOOL);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("auto_zero_offset_enabled", 11, 0, 1.0D, 0.0D, "", false, Profile.Type.BOOL);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("ble_cycling_power_enabled", 12, 0, 1.0D, 0.0D, "", false, Profile.Type.BOOL);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      vectorSettingsMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      vectorSettingsMesg.fields.add(f);

   }
}
