/*
 * Defines the heat_altitude_acclimatization template, message 281, whose static block registers a
 * timestamp, current and previous acclimatization times, altitude and heat values and two trend
 * enums, then checksum and pad entries. Each current reading has a prev_ twin of the same type, so
 * one record carries both states side by side. The constructor only passes an existing Mesg to the
 * Mesg(Mesg) constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class HeatAltitudeAcclimatization extends Mesg {
   public static final Mesg heatAltitudeAcclimatizationMesg = new Mesg("heat_altitude_acclimatization", 281);

    public HeatAltitudeAcclimatization(Mesg message) {
        super(message);
    }
   static {
      Field2 f;

      // Field 253 holds the record time; the four _ts fields below share its DATE_TIME type.
      f = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("acc_altitude_ts", 0, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("acc_heat_ts", 1, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("prev_acc_heat_ts", 2, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("prev_acc_altitude_ts", 3, 134, 1.0D, 0.0D, "", false, Profile.Type.DATE_TIME);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("acc_altitude", 4, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("prev_acc_altitude", 5, 132, 1.0D, 0.0D, "", false, Profile.Type.UINT16);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("acc_heat_prcnt", 6, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      // Both trend fields use the ACCLIMATIZATION_TREND enum type rather than a plain integer.
      f = new Field2("heat_trend", 7, 0, 1.0D, 0.0D, "", false, Profile.Type.ACCLIMATIZATION_TREND);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("altitude_trend", 8, 0, 1.0D, 0.0D, "", false, Profile.Type.ACCLIMATIZATION_TREND);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      // Field 9 is added last although it pairs with field 6; list order follows these calls, not
      // the field numbers.
      f = new Field2("prev_acc_heat_prcnt", 9, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      heatAltitudeAcclimatizationMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      heatAltitudeAcclimatizationMesg.fields.add(f);

   }

}
