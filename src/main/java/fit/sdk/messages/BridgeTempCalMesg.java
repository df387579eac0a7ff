/*
 * Declares message 116 as four fields added in a static block, and wraps a decoded Mesg as this
 * type.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class BridgeTempCalMesg extends Mesg {
  public static final Mesg bridgeTempCal = new Mesg("bridge_temp_cal", 116);

  static {
    Field2 field;

    // Scale 16: a raw offset of 48 reads as 3.0, with no unit given.
    field = new Field2("offset", 0, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
    bridgeTempCal.fields.add(field);

    field = new Field2("num_samples", 1, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bridgeTempCal.fields.add(field);

    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    bridgeTempCal.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    bridgeTempCal.fields.add(field);
  }

  public BridgeTempCalMesg(Mesg mesg) {
    super(mesg);
  }
}
