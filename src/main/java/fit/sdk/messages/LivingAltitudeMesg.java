/*
 * Declares message 282 with a timestamp, a scaled altitude and the checksum and pad fields, and
 * wraps a decoded Mesg as this type.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class LivingAltitudeMesg extends Mesg {
  public static final Mesg livingAltitude = new Mesg("living_altitude", 282);

  static {
    Field2 field;

    field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
    livingAltitude.fields.add(field);

    // Signed 32-bit with scale 65536: a raw 131072 reads as 2.0 and a raw -65536 as -1.0; no unit
    // is attached.
    field = new Field2("altitude", 1, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32);
    livingAltitude.fields.add(field);

    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    livingAltitude.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    livingAltitude.fields.add(field);
  }

  public LivingAltitudeMesg(Mesg mesg) {
    super(mesg);
  }
}
