/*
 * Declares message 199 without a whole-second timestamp, holding a fractional timestamp, an
 * activity level, a 32-bit raw value, checksum and pad. It also wraps a decoded Mesg as this type.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class WhrmActivityLevelMesg extends Mesg {
  public static final Mesg whrmActivityLevel = new Mesg("whrm_activity_level", 199);

  static {
    Field2 field;

    // Scale 32768: a raw 8192 reads as 0.25 s, and the largest uint16, 65535, reads just under 2
    // s.
    field = new Field2("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
    whrmActivityLevel.fields.add(field);

    field = new Field2("activity_level", 1, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    whrmActivityLevel.fields.add(field);

    field = new Field2("raw32", 2, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
    whrmActivityLevel.fields.add(field);

    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    whrmActivityLevel.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    whrmActivityLevel.fields.add(field);
  }

  public WhrmActivityLevelMesg(Mesg mesg) {
    super(mesg);
  }
}
