/*
 * Declares the running_dynamics template as a static Mesg with the number 175. A static block, run
 * once at class load, appends its field definitions in order: two timestamp pairs, cadence values,
 * stance, oscillation, speed, ratio and step-length measures, then checksum and pad. Each Field2
 * receives a name, a second numeric argument, a third numeric code, two doubles, a unit string,
 * false, and a Profile.Type from the Garmin FIT library. The constructor forwards an existing Mesg
 * to the Mesg constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class RunningDynamicsMesg extends Mesg {
   public static final Mesg runningDynamicsType = new Mesg("running_dynamics", 175);

   static {
      Field2 timestamp = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, Profile.Type.DATE_TIME);
      runningDynamicsType.fields.add(timestamp);
      // Both fractional timestamps pass 32768.0 in the fourth slot, where the whole-second
      // timestamps pass 1.0.
      Field2 fractionalTimestamp = new Field2("fractional_timestamp", 0, 132, 32768.0D, 0.0D, "s", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(fractionalTimestamp);
      Field2 realtimeTimestamp = new Field2("realtime_timestamp", 1, 134, 1.0D, 0.0D, "s", false, Profile.Type.DATE_TIME);
      runningDynamicsType.fields.add(realtimeTimestamp);
      Field2 realtimeFractionalTimestamp = new Field2("realtime_fractional_timestamp", 2, 132, 32768.0D, 0.0D, "s", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(realtimeFractionalTimestamp);
      Field2 cadence = new Field2("cadence", 3, 2, 1.0D, 0.0D, "rpm", false, Profile.Type.UINT8);
      runningDynamicsType.fields.add(cadence);
      // fractional_cadence passes 128.0 in the fourth slot, where cadence passes 1.0, and it keeps
      // the same rpm unit.
      Field2 fractionalCadence = new Field2("fractional_cadence", 4, 2, 128.0D, 0.0D, "rpm", false, Profile.Type.UINT8);
      runningDynamicsType.fields.add(fractionalCadence);
      Field2 stanceTimePercent = new Field2("stance_time_percent", 5, 132, 100.0D, 0.0D, "percent", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(stanceTimePercent);
      Field2 stanceTime = new Field2("stance_time", 6, 132, 10.0D, 0.0D, "ms", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(stanceTime);
      Field2 verticalOscillation = new Field2("vertical_oscillation", 7, 132, 10.0D, 0.0D, "mm", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(verticalOscillation);
      // ant_speed is the only field here in m/s, and it passes 256.0 in the fourth slot.
      Field2 antSpeed = new Field2("ant_speed", 8, 132, 256.0D, 0.0D, "m/s", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(antSpeed);
      Field2 verticalRatio = new Field2("vertical_ratio", 9, 132, 100.0D, 0.0D, "percent", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(verticalRatio);
      Field2 stepLength = new Field2("step_length", 10, 132, 10.0D, 0.0D, "mm", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(stepLength);
      Field2 stanceTimeBalance = new Field2("stance_time_balance", 11, 132, 100.0D, 0.0D, "percent", false, Profile.Type.UINT16);
      runningDynamicsType.fields.add(stanceTimeBalance);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      runningDynamicsType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      runningDynamicsType.fields.add(pad);
   }

   public RunningDynamicsMesg(Mesg mesg) {
      super(mesg);
   }
}
