/*
 * Builds, once at class load, a shared schema for the sdm_data message (number 58) as an ordered
 * list of field definitions, each with a name, field number, numeric code, two factors, units, a
 * flag and a profile type. Many one- or two-byte fields also get component entries that point, by
 * field number, at other fields of the same message. The constructor only hands an existing Mesg
 * to the superclass and does not touch this schema.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SdmData extends Mesg {
   /**
    * Filled by the static block below, which the JVM runs before any code can read it; final fixes
    * the reference, but the field list itself is still built with add calls.
    */
   public static final Mesg sdmMesg;

   static {
      sdmMesg = new Mesg("sdm_data", 58);
      {
         // Timestamp is added first, so each later field up to x_event_timestamp256 sits at list
         // index one above its field number; every get(n) call below depends on this insertion
         // order.
         Field2 field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("event_timestamp", 0, 134, 256.0, 0.0, "s", true, Profile.Type.UINT32);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("distance", 1, 134, 256.0, 0.0, "m", true, Profile.Type.UINT32);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("speed", 2, 132, 256.0, 0.0, "m/s", false, Profile.Type.UINT16);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("stride_count", 3, 134, 1.0, 0.0, "strides", true, Profile.Type.UINT32);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("cadence", 4, 132, 256.0, 0.0, "strides/min", false, Profile.Type.UINT16);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("calories", 5, 134, 1.0, 0.0, "kcal", true, Profile.Type.UINT32);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("status", 6, 2, 1.0, 0.0, "", false, Profile.Type.SDM_STATUS);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("event_latency", 7, 2, 32.0, 0.0, "s", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("x_event_timestamp200", 8, 2, 200.0, 0.0, "s", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         // get(9) is the field just added (number 8, at index 9); the component's first argument,
         // 18, equals the field number of x_event_timestamp256 below, and its 8 equals the bit
         // width of this UINT8 field.
         sdmMesg.fields.get(9).components.add(new SubFieldDefinition(18, false, 8, 200.0, 0.0));
      }

      {
         Field2 field = new Field2("x_event_timestamp", 9, 2, 1.0, 0.0, "s", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         sdmMesg.fields.get(10).components.add(new SubFieldDefinition(18, false, 8, 1.0, 0.0));
      }

      {
         Field2 field = new Field2("x_distance", 10, 2, 1.0, 0.0, "m", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         sdmMesg.fields.get(11).components.add(new SubFieldDefinition(17, false, 8, 1.0, 0.0));
      }

      {
         Field2 field = new Field2("x_speed_dist16", 11, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         // Two components share this byte, 4 plus 4 giving the 8 bits of a UINT8: the first points
         // at speed (field 2), the second at x_distance256 (field 17) with factor 16.0.
         sdmMesg.fields.get(12).components.add(new SubFieldDefinition(2, false, 4, 1.0, 0.0));
         sdmMesg.fields.get(12).components.add(new SubFieldDefinition(17, false, 4, 16.0, 0.0));
      }

      {
         Field2 field = new Field2("x_speed256", 12, 2, 256.0, 0.0, "m/s", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         sdmMesg.fields.get(13).components.add(new SubFieldDefinition(2, false, 8, 256.0, 0.0));
      }

      {
         Field2 field = new Field2("x_stride_count", 13, 2, 1.0, 0.0, "strides", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         // This component passes true as its second argument, as do those targeting calories,
         // distance and event_timestamp below.
         sdmMesg.fields.get(14).components.add(new SubFieldDefinition(3, true, 8, 1.0, 0.0));
      }

      {
         Field2 field = new Field2("x_cadence", 14, 10, 1.0, 0.0, "strides/min", false, Profile.Type.UINT8Z);
         sdmMesg.fields.add(field);
         sdmMesg.fields.get(15).components.add(new SubFieldDefinition(4, false, 8, 1.0, 0.0));
      }

      {
         Field2 field = new Field2("x_speed_cad16", 15, 10, 1.0, 0.0, "", false, Profile.Type.UINT8Z);
         sdmMesg.fields.add(field);
         // Same 4 plus 4 split as x_speed_dist16, but aimed at speed and cadence (field 4), with
         // the 16.0 factor on the speed part.
         sdmMesg.fields.get(16).components.add(new SubFieldDefinition(2, false, 4, 16.0, 0.0));
         sdmMesg.fields.get(16).components.add(new SubFieldDefinition(4, false, 4, 1.0, 0.0));
      }

      {
         Field2 field = new Field2("x_calories", 16, 2, 1.0, 0.0, "kcal", false, Profile.Type.UINT8);
         sdmMesg.fields.add(field);
         sdmMesg.fields.get(17).components.add(new SubFieldDefinition(5, true, 8, 1.0, 0.0));
      }

      {
         Field2 field = new Field2("x_distance256", 17, 132, 256.0, 0.0, "m", false, Profile.Type.UINT16);
         sdmMesg.fields.add(field);
         // Here the component width is 16, matching this UINT16 field, and it targets distance
         // (field 1).
         sdmMesg.fields.get(18).components.add(new SubFieldDefinition(1, true, 16, 256.0, 0.0));
      }

      {
         Field2 field = new Field2("x_event_timestamp256", 18, 132, 256.0, 0.0, "s", false, Profile.Type.UINT16);
         sdmMesg.fields.add(field);
         // Targets event_timestamp (field 0) with the same 16-bit width and 256.0 factor as the
         // field itself.
         sdmMesg.fields.get(19).components.add(new SubFieldDefinition(0, true, 16, 256.0, 0.0));
      }

      {
         // Checksum and pad are appended after every indexed get call, so they shift none of those
         // indexes.
         Field2 field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
         sdmMesg.fields.add(field);
      }

      {
         Field2 field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
         sdmMesg.fields.add(field);
      }

   }

   /**
    * Wraps the given Mesg through the superclass constructor; sdmMesg is not consulted here.
    */
   public SdmData(final Mesg mesg) {
      super(mesg);
   }
}
