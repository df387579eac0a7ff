/*
 * Builds a static Mesg template created with the name end_of_file and the number 276. A static
 * block fills its field list once, at class load, with timestamp, checksum and pad. The
 * constructor wraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class EndOfFileMesg extends Mesg {
   /**
    * This is declared above the static block because that block reads it by name.
    */
   public static final Mesg endOfFileType = new Mesg("end_of_file", 276);

   static {
      Field2 timestamp = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, Profile.Type.DATE_TIME);
      endOfFileType.fields.add(timestamp);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      endOfFileType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      endOfFileType.fields.add(pad);
   }

   public EndOfFileMesg(Mesg mesg) {
      super(mesg);
   }
}
