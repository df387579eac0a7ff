/*
 * Sets up the firstbeat_metadata message, number 288, holding a timestamp, weather readings and
 * report age on one static template. The static block runs once at class initialization, before
 * any code can read MESSAGE_TYPE's fields.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class FirstbeatMetadataMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("firstbeat_metadata", 288);

    static {
       Field2 field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
       MESSAGE_TYPE.fields.add(field);

       // temperature and humidity are signed bytes, so readings below zero degrees C need no
       // offset.
       field = new Field2("temperature", 0, 1, 1.0, 0.0, "C", false, Profile.Type.SINT8);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("humidity", 1, 1, 1.0, 0.0, "percent", false, Profile.Type.SINT8);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("weather_report_age", 2, 132, 1.0, 0.0, "minutes", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public FirstbeatMetadataMessage(Mesg mesg) {
        super(mesg);
    }
}
