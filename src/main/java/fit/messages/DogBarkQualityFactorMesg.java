/*
 * Defines the static dog_bark_quality_factor template, number 283, as a timestamp, a field typed
 * BARK_QUALITY_FACTOR, and checksum and pad fields numbered 252 and 251; the constructor hands a
 * Mesg to the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class DogBarkQualityFactorMesg extends Mesg {

    public static final Mesg MESG = new Mesg("dog_bark_quality_factor", 283);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "", false, Profile.Type.DATE_TIME);
        MESG.fields.add(field);
        Field2 field2 = new Field2("bark_quality_factor", 0, 0, 1.0d, 0.0d, "", false, Profile.Type.BARK_QUALITY_FACTOR);
        MESG.fields.add(field2);
        Field2 field3 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field3);
        Field2 field4 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field4);
    }


    public DogBarkQualityFactorMesg(Mesg mesg) {
        super(mesg);
    }

}
