/*
 * Declares the strain temperature calibration convergence schema as a static Mesg built once at
 * class load. It holds three unscaled, unitless fields plus checksum and pad, with no timestamp
 * and no components. The constructor forwards an existing Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/// <summary>
/// Implements the STRAIN TEMP CAL CONVERGENCE profile message.
/// </summary>
public class StrainTempCalConvergenceMesg extends Mesg {
	public static final Mesg definition = new Mesg("strain_temp_cal_convergence", 249);

	static {
		Field2 temperature = new Field2("temperature", 0, 132, 1, 0 , "", false, Profile.Type.UINT16);
		definition.fields.add(temperature);

		Field2 vex = new Field2("vex", 1, 132, 1, 0 , "", false, Profile.Type.UINT16);
		definition.fields.add(vex);

		// The only signed field here; its name is unrelated to the Field2 offset argument, which
		// is 0.
		Field2 offset = new Field2("offset", 2, 131, 1, 0 , "", false, Profile.Type.SINT16);
		definition.fields.add(offset);

		Field2 checksum = new Field2("checksum", 252, 2, 1, 0 , "", false, Profile.Type.CHECKSUM);
		definition.fields.add(checksum);

		Field2 pad = new Field2("pad", 251, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(pad);

	}

	public StrainTempCalConvergenceMesg(Mesg mesg) {
		super(mesg);
	}

}
