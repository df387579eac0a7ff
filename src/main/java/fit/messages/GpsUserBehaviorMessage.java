/*
 * Builds the gps_user_behavior template, number 316, with download counts, device lifetime and a
 * GPS source code. The static block adds the fields to the static MESSAGE_TYPE once, and the
 * constructor only hands an existing Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class GpsUserBehaviorMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("gps_user_behavior", 316);

    static {
       Field2 field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("cep_download_count", 0, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("device_life_time", 1, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
       MESSAGE_TYPE.fields.add(field);

       // gps_source takes its values from the GPS_SOURCE profile enum, while gps_source_count is a
       // separate numbered field with no link to it in this definition.
       field = new Field2("gps_source", 2, 140, 1.0, 0.0, "", false, Profile.Type.GPS_SOURCE);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("gps_source_count", 3, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public GpsUserBehaviorMessage(Mesg mesg) {
        super(mesg);
    }
}
