/*
 * Defines the whrm_ant_device_data template, message 205, pairing a time value and a typed data
 * kind with a raw byte payload, then checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class WhrmAntDeviceData extends Mesg {
   public static final Mesg whrmAntDeviceDataMesg = new Mesg("whrm_ant_device_data", 205);

    public WhrmAntDeviceData(Mesg mesg) {
        super(mesg);
    }
   static {
      Field2 f;

      // Unlike other messages here, time is field 0, typed UINT32 in seconds, not DATE_TIME field
      // 253.
      f = new Field2("timestamp", 0, 134, 1.0D, 0.0D, "s", false, Profile.Type.UINT32);
      whrmAntDeviceDataMesg.fields.add(f);

      f = new Field2("data_type", 1, 0, 1.0D, 0.0D, "", false, Profile.Type.WHRM_ANT_DEVICE_DATA_TYPE);
      whrmAntDeviceDataMesg.fields.add(f);

      f = new Field2("data", 2, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      whrmAntDeviceDataMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      whrmAntDeviceDataMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      whrmAntDeviceDataMesg.fields.add(f);

   }
}
