/*
 * Declares the shared alarm_settings message definition, number 222, as one static Mesg whose
 * field list is filled once when the class initializes. Instances wrap an existing Mesg through
 * the superclass constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class AlarmSettingsMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("alarm_settings", 222);

    static {
        // Fields go into TYPE.fields in this order, not by field number. message_index (254) comes
        // first, and checksum (252) and pad (251) come last.
        Field2 field = new Field2("message_index", 254, 132, 1.0d, 0.0d, "", false, Profile.Type.MESSAGE_INDEX);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("time", 0, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("days", 1, 140, 1.0d, 0.0d, "", false, Profile.Type.ALARM_DAYS_SET);
        TYPE.fields.add(field3);
        Field2 field4 = new Field2("enabled", 2, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field4);
        Field2 field5 = new Field2("sound", 3, 0, 1.0d, 0.0d, "", false, Profile.Type.TONE);
        TYPE.fields.add(field5);
        Field2 field6 = new Field2("backlight", 4, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field6);
        Field2 field7 = new Field2("id", 5, 134, 1.0d, 0.0d, "", false, Profile.Type.UINT32);
        TYPE.fields.add(field7);
        // alarm_mesg is the only STRING-typed field in this message.
        Field2 field8 = new Field2("alarm_mesg", 6, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING);
        TYPE.fields.add(field8);
        Field2 field9 = new Field2("snooze_count", 7, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        TYPE.fields.add(field9);
        Field2 field10 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field10);
        Field2 field11 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field11);
    }

    /**
     * Adds no state of its own; all data comes from the Mesg handed to super.
     */
    public AlarmSettingsMesg(Mesg mesg) {
        super(mesg);
    }
}
