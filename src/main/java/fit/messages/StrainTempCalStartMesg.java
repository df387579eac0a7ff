/*
 * Populates the strain_temp_cal_start field list at class initialization. It adds two UINT16
 * fields, vex_start_offset and num_points, then checksum and pad; instances wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class StrainTempCalStartMesg extends Mesg {

    /**
     * Built with the number 247; reading it through this class triggers the static block below.
     */
    public static final Mesg STRAIN_TEMP_CAL_START = new Mesg("strain_temp_cal_start", 247);

    static {
        Field2 vexStartOffsetField = new Field2("vex_start_offset", 0, 132, 1.0, 0.0, "", false, Type.UINT16);
        StrainTempCalStartMesg.STRAIN_TEMP_CAL_START.fields.add(vexStartOffsetField);
        StrainTempCalStartMesg.STRAIN_TEMP_CAL_START.fields.add(new Field2("num_points", 1, 132, 1.0, 0.0, "", false, Type.UINT16));
        StrainTempCalStartMesg.STRAIN_TEMP_CAL_START.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Type.CHECKSUM));
        StrainTempCalStartMesg.STRAIN_TEMP_CAL_START.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Type.BYTE));
    }

    public StrainTempCalStartMesg(Mesg mesg) { super(mesg); }

}
