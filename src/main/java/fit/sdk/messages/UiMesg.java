/*
 * Declares message 61 with three generic unsigned fields of 32, 16 and 8 bits, each with scale 1
 * and no offset, plus checksum and pad, and wraps a decoded Mesg as this type.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class UiMesg extends Mesg {
  public static final Mesg ui = new Mesg("ui", 61);

  static {
    Field2 field;

    field = new Field2("uint32", 0, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
    ui.fields.add(field);

    field = new Field2("uint16", 1, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
    ui.fields.add(field);

    field = new Field2("uint8", 2, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    ui.fields.add(field);

    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    ui.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    ui.fields.add(field);
  }

  public UiMesg(Mesg mesg) {
    super(mesg);
  }
}
