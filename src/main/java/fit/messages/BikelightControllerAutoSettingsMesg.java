/*
 * Defines bikelight_controller_auto_settings, message 181, as one static Mesg. It has four BOOL
 * fields numbered 0 to 3, followed by checksum and pad, all appended in the static block.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BikelightControllerAutoSettingsMesg extends Mesg {
    public static final Mesg TYPE = new Mesg("bikelight_controller_auto_settings", 181);

    static {
        Field2 field = new Field2("on_off", 0, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field);
        Field2 field2 = new Field2("light_intensity", 1, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field2);
        Field2 field3 = new Field2("turn_signal_cancellation", 2, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field3);
        Field2 field4 = new Field2("beam_mode", 3, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        TYPE.fields.add(field4);
        Field2 field5 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        TYPE.fields.add(field5);
        Field2 field6 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        TYPE.fields.add(field6);
    }

    /**
     * Wraps an existing Mesg and adds no state.
     */
    public BikelightControllerAutoSettingsMesg(Mesg mesg) {
        super(mesg);
    }
}
