/*
 * Defines the bridge_temp_cal_vex template, message 115, holding a start offset and a point count
 * as unsigned 16-bit fields, plus checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BridgeTempCalVex extends Mesg {
   public static final Mesg bridgeTempCalVexMesg = new Mesg("bridge_temp_cal_vex", 115);

    public BridgeTempCalVex(Mesg mesg) {
        super(mesg);
    }
   static {
      Field2 f;

      // A scale of 1 and an offset of 0 leave the stored number unchanged when it is read.
      f = new Field2("vex_start_offset", 0, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      bridgeTempCalVexMesg.fields.add(f);

      f = new Field2("num_points", 1, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      bridgeTempCalVexMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      bridgeTempCalVexMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      bridgeTempCalVexMesg.fields.add(f);

   }
}
