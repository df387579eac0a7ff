/*
 * Populates the field list of one message when the class is first initialized: flash_key, an
 * option enum, then checksum and pad.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class SpindleTempCalModeMesg extends Mesg {

    /**
     * Built with the number 110 and a name string that differs from the constant's name; reading
     * it runs the static block first.
     */
    public static final Mesg SPINDLE_TEMP_CAL_MODE = new Mesg("spindle_enter_temperature_cal_mode", 110);

    static {
        Field2 flashKeyField = new Field2("flash_key", 0, 2, 1.0, 0.0, "", false, Type.UINT8);
        SpindleTempCalModeMesg.SPINDLE_TEMP_CAL_MODE.fields.add(flashKeyField);
        SpindleTempCalModeMesg.SPINDLE_TEMP_CAL_MODE.fields.add(new Field2("option", 1, 0, 1.0, 0.0, "", false, Type.SPINDLE_TEMPERATURE_CAL_OPTION));
        SpindleTempCalModeMesg.SPINDLE_TEMP_CAL_MODE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Type.CHECKSUM));
        SpindleTempCalModeMesg.SPINDLE_TEMP_CAL_MODE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Type.BYTE));
    }

    public SpindleTempCalModeMesg(Mesg mesg) { super(mesg); }

}
