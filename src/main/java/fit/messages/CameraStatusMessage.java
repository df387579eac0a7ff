/*
 * Declares the camera_status message, number 219, as a static Mesg template built once at class
 * load, and offers a constructor that turns a generic Mesg into this type.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class CameraStatusMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("camera_status", 219);
      Field2 field;
      field = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
      definition.fields.add(field);
      field = new Field2("case_status", 0, 2, 1.0, 0.0, "", false, Profile.Type.CASE_STATUS);
      definition.fields.add(field);
      field = new Field2("lens_status", 1, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
      definition.fields.add(field);
      // Paired with the timestamp field above: its units are milliseconds, while timestamp is in
      // seconds.
      field = new Field2("timestamp_ms", 2, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   public CameraStatusMessage(Mesg mesg) {
      super(mesg);
   }
}
