/*
 * Builds the whr_diag field table, message 233, once at class load into the static mesg; instances
 * wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "whr_diag" message (message number 233).
 */
public class WhrDiagMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("whr_diag", 233);
      mesg.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));

      //conversion factor = 32768.0
      mesg.fields.add(new Field2("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16));

      // fractional_timestamp above uses 32768.0, so a stored 16384 reads as 0.5 s; page_data pairs
      // code 13 with BYTE.
      mesg.fields.add(new Field2("page_data", 2, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public WhrDiagMesg(final Mesg mesg) {
      super(mesg);
   }


}
