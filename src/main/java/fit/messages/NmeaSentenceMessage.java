/*
 * Declares the nmea_sentence message, number 177, as a static Mesg template created once at class
 * load. It holds a seconds timestamp, a millisecond part and the sentence text, followed by the
 * checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class NmeaSentenceMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("nmea_sentence", 177);
      Field2 field;
      field = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
      definition.fields.add(field);
      field = new Field2("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16);
      definition.fields.add(field);
      field = new Field2("sentence", 1, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   /**
    * Converts a generic Mesg into this type via the superclass constructor.
    */
   public NmeaSentenceMessage(Mesg mesg) {
      super(mesg);
   }
}
