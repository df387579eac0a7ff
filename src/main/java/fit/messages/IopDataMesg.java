/*
 * Builds the garmin_iop_data field table, message 176, once at class load into the static mesg;
 * instances wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "garmin_iop_data" message (message number 176).
 */
public class IopDataMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("garmin_iop_data", 176);
      mesg.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));

      mesg.fields.add(new Field2("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16));

      // fragment_index and fragment_count are separate UINT16 fields, and nothing in this
      // definition ties one to the other.
      mesg.fields.add(new Field2("fragment_index", 1, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("fragment_count", 2, 132, 1.0, 0.0, "", false, Profile.Type.UINT16));

      // data pairs code 13 with BYTE, as pad does, and data_size follows as a separate UINT8
      // field.
      mesg.fields.add(new Field2("data", 3, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

      mesg.fields.add(new Field2("data_size", 4, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));

      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public IopDataMesg(final Mesg mesg) {
      super(mesg);
   }


}
