/*
 * Declares the spindle spin-calibration schema as a static Mesg filled once when the class loads,
 * with scaled fields and no components; the constructor forwards an existing Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/// <summary>
/// Implements the SPINDLE DO SPIN CAL profile message.
/// </summary>
public class SpindleDoSpinCalMesg extends Mesg {
	public static final Mesg definition = new Mesg("spindle_do_spin_cal", 92);

	static {
		Field2 timestamp = new Field2("timestamp", 253, 134, 1, 0 , "s", false, Profile.Type.DATE_TIME);
		definition.fields.add(timestamp);

		// Scale 32768: raw 16384 reads as 16384 / 32768 = 0.5 s.
		Field2 fractionalTimestamp = new Field2("fractional_timestamp", 0, 132, 32768, 0 , "s", false, Profile.Type.UINT16);
		definition.fields.add(fractionalTimestamp);

		// Scale 16 on a signed 16-bit field: raw -40 reads as -40 / 16 = -2.5 mm.
		Field2 pco = new Field2("pco", 1, 131, 16, 0 , "mm", false, Profile.Type.SINT16);
		definition.fields.add(pco);

		// Scale 256: raw 19200 reads as 19200 / 256 = 75 kg.
		Field2 mass = new Field2("mass", 2, 132, 256, 0 , "kg", false, Profile.Type.UINT16);
		definition.fields.add(mass);

		Field2 index = new Field2("index", 3, 2, 1, 0 , "", false, Profile.Type.UINT8);
		definition.fields.add(index);

		Field2 gRange = new Field2("g_range", 4, 2, 1, 0 , "", false, Profile.Type.UINT8);
		definition.fields.add(gRange);

		Field2 checksum = new Field2("checksum", 252, 2, 1, 0 , "", false, Profile.Type.CHECKSUM);
		definition.fields.add(checksum);

		Field2 pad = new Field2("pad", 251, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(pad);

	}

	public SpindleDoSpinCalMesg(Mesg mesg) {
		super(mesg);
	}

}
