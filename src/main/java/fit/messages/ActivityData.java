/*
 * Describes the activity_data message as a shared MESSAGE template, and lets an existing Mesg be
 * rewrapped as an ActivityData. Class initialization first builds MESSAGE from a name and a
 * number, then the static block adds one Field2 per field. Code that reads MESSAGE after the class
 * loads therefore sees every entry. Each Field2 gets a name, a field number, a numeric code, two
 * doubles, a units string, a flag and a Profile.Type.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class ActivityData extends Mesg {



    /**
     * Only delegates to Mesg's constructor that takes a Mesg, and adds no state of its own.
     */
    public ActivityData(Mesg msg) {
        super(msg);
    }

    /**
     * final fixes only the reference, so any code can still add to the fields it holds, and all
     * users share this one instance.
     */
    public static final Mesg MESSAGE = new Mesg("activity_data", 57);

    static {
        MESSAGE.fields.add(new Field2("device_index", 0, 2, 1.0, 0.0, "", false, Profile.Type.DEVICE_INDEX));
        MESSAGE.fields.add(new Field2("position_lat", 1, 133, 1.0, 0.0, "semicircles", false, Profile.Type.SINT32));
        MESSAGE.fields.add(new Field2("position_long", 2, 133, 1.0, 0.0, "semicircles", false, Profile.Type.SINT32));
        MESSAGE.fields.add(new Field2("altitude", 3, 132, 5.0, 500.0, "m", false, Profile.Type.UINT16));
        MESSAGE.fields.add(new Field2("heart_rate", 4, 2, 1.0, 0.0, "bpm", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("calories", 5, 2, 1.0, 0.0, "kcal", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("cadence", 6, 2, 1.0, 0.0, "rpm", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("cycles", 7, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("cycle_length", 8, 2, 100.0, 0.0, "m", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("speed", 9, 132, 1000.0, 0.0, "m/s", false, Profile.Type.UINT16));
        MESSAGE.fields.add(new Field2("distance", 10, 132, 100.0, 0.0, "m", false, Profile.Type.UINT16));
        MESSAGE.fields.add(new Field2("power", 11, 132, 1.0, 0.0, "watts", false, Profile.Type.UINT16));
        MESSAGE.fields.add(new Field2("grade", 12, 131, 100.0, 0.0, "%", false, Profile.Type.SINT16));
        MESSAGE.fields.add(new Field2("resistance", 13, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));
        MESSAGE.fields.add(new Field2("temperature", 14, 1, 1.0, 0.0, "C", false, Profile.Type.SINT8));
        MESSAGE.fields.add(new Field2("swim_stroke", 15, 0, 1.0, 0.0, "", false, Profile.Type.SWIM_STROKE));
        MESSAGE.fields.add(new Field2("latency", 16, 132, 100.0, 0.0, "s", false, Profile.Type.UINT16));
        MESSAGE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        MESSAGE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }
}
