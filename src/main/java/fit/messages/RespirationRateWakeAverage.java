/*
 * Sets up the respiration_rate_wake_average template (number 298) once: a timestamp at field 253,
 * two signed averages at fields 0 and 1, then checksum and pad. The constructor hands a Mesg to
 * the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class RespirationRateWakeAverage extends Mesg {

    public static final Mesg mesg;

    public RespirationRateWakeAverage(Mesg mesg) {
        super(mesg);
    }

    static {
        Mesg mesg2 = new Mesg("respiration_rate_wake_average", 298);
        mesg = mesg2;
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "", false, Profile.Type.DATE_TIME);
        mesg2.fields.add(field);
        // Both averages use scale 100 in breaths/min, so a raw 1550 reads as 15.5.
        Field2 field2 = new Field2("respiration_rate_daily_wake_average", 0, 131, 100.0d, 0.0d, "breaths/min", false, Profile.Type.SINT16);
        mesg2.fields.add(field2);
        Field2 field3 = new Field2("respiration_rate_long_term_wake_average", 1, 131, 100.0d, 0.0d, "breaths/min", false, Profile.Type.SINT16);
        mesg2.fields.add(field3);
        Field2 field4 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        mesg2.fields.add(field4);
        Field2 field5 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        mesg2.fields.add(field5);
    }
}
