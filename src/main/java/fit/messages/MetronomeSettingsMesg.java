/*
 * Defines metronome_settings, message 152, as one static Mesg. Its fields are message_index,
 * enabled, cadence, frequency and alerts, then checksum and pad, appended once when the class
 * initializes.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class MetronomeSettingsMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("metronome_settings", 152);

    static {
        Field2 field = new Field2("message_index", 254, 132, 1.0d, 0.0d, "", false, Profile.Type.MESSAGE_INDEX);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("enabled", 0, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("cadence", 1, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        TYPE.fields.add(field3);
        Field2 field4 = new Field2("frequency", 2, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        TYPE.fields.add(field4);
        // alerts is typed TONE, the same type alarm_settings uses for its sound field.
        Field2 field5 = new Field2("alerts", 3, 0, 1.0d, 0.0d, "", false, Profile.Type.TONE);
        TYPE.fields.add(field5);
        Field2 field6 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field6);
        Field2 field7 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field7);
    }

    /**
     * Wraps an existing Mesg; this class keeps no state of its own.
     */
    public MetronomeSettingsMesg(Mesg mesg) {
        super(mesg);
    }
}
