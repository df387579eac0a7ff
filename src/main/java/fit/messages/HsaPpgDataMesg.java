/*
 * Builds the hsa_ppg_data field table, message 303, once at class load into the static mesg;
 * instances wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "hsa_ppg_data" message (message number 303).
 */
public class HsaPpgDataMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("hsa_ppg_data", 303);
      // timestamp uses field number 253 and is added first, ahead of the numbered data fields 0 to
      // 5.
      mesg.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));

      // timestamp_ms and sampling_interval are kept in milliseconds at scale 1.0, so a stored 40
      // means 40 ms.
      mesg.fields.add(new Field2("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("sampling_interval", 1, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("green", 2, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));

      mesg.fields.add(new Field2("red", 3, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));

      mesg.fields.add(new Field2("ir", 4, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));

      mesg.fields.add(new Field2("timestamp_32k", 5, 134, 1.0, 0.0, "", false, Profile.Type.UINT32));

      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public HsaPpgDataMesg(final Mesg mesg) {
      super(mesg);
   }


}
