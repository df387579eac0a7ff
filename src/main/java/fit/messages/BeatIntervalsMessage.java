/*
 * Declares the beat_intervals template, number 290, filled once in the static block; the
 * constructor just wraps a supplied Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BeatIntervalsMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("beat_intervals", 290);

    static {
       Field2 field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
       MESSAGE_TYPE.fields.add(field);

       // timestamp_ms and time both use ms with scale 1 and offset 0, so raw counts read directly
       // as milliseconds.
       field = new Field2("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("time", 1, 132, 1.0, 0.0, "ms", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public BeatIntervalsMessage(Mesg mesg) {
        super(mesg);
    }
}
