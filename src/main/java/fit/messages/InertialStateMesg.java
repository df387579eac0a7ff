/*
 * Sets up the inertial_state template, a static Mesg with the number 43. A static block fills its
 * field list once, at class load. Fields are appended in order, and the time256 entry is later
 * reached by list index to attach a component definition. The constructor passes an existing Mesg
 * to the Mesg constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class InertialStateMesg extends Mesg {
   public static final Mesg inertialStateType = new Mesg("inertial_state", 43);

   static {
      Field2 timestamp = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, Profile.Type.DATE_TIME);
      inertialStateType.fields.add(timestamp);
      Field2 time256 = new Field2("time256", 0, 2, 256.0D, 0.0D, "s", false, Profile.Type.UINT8);
      inertialStateType.fields.add(time256);
      // Index 1 is time256 because timestamp was added first. The leading 3 matches the second
      // argument of fractional_timestamp below.
      inertialStateType.fields.get(1).components.add(new SubFieldDefinition(3, false, 8, 256.0D, 0.0D));
      Field2 accelOffset = new Field2("accel_offset", 1, 134, 256.0D, 0.0D, "counts", false, Profile.Type.UINT32);
      inertialStateType.fields.add(accelOffset);
      Field2 accelOffsetUpdates = new Field2("accel_offset_updates", 2, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      inertialStateType.fields.add(accelOffsetUpdates);
      Field2 fractionalTimestamp = new Field2("fractional_timestamp", 3, 132, 32768.0D, 0.0D, "s", false, Profile.Type.UINT16);
      inertialStateType.fields.add(fractionalTimestamp);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      inertialStateType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      inertialStateType.fields.add(pad);
   }

   public InertialStateMesg(Mesg mesg) {
      super(mesg);
   }
}
