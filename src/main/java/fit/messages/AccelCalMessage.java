/*
 * Declares the accel_cal message, number 85, as a static Mesg template that is built once when the
 * class loads, and lets a generic Mesg be turned into this type through the constructor. The
 * static block fills the template's field list in a fixed order: message_index first, then the
 * calibration values, then the trailing checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class AccelCalMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("accel_cal", 85);
      Field2 field;
      field = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
      definition.fields.add(field);
      // Offset is a signed 32-bit value with scale 16, so under FIT scaling (raw divided by scale,
      // minus offset) a raw 48 reads as 3.
      field = new Field2("offset", 0, 133, 16.0, 0.0, "", false, Profile.Type.SINT32);
      definition.fields.add(field);
      field = new Field2("gain", 1, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32);
      definition.fields.add(field);
      field = new Field2("variance", 2, 132, 256.0, 0.0, "", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("delta", 3, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("temp_slope", 4, 131, 65536.0, 0.0, "", false, Profile.Type.SINT16);
      definition.fields.add(field);
      field = new Field2("temperature", 5, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("g_range", 6, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
      definition.fields.add(field);
      field = new Field2("align", 7, 131, 32768.0, 0.0, "", false, Profile.Type.SINT16);
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   public AccelCalMessage(Mesg mesg) {
      super(mesg);
   }
}
