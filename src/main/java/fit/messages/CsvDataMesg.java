/*
 * Describes the csv_data message, number 0x85, as a static template filled once at class
 * initialization. It holds a timestamp at field 253, a UINT8 column index, a string value and a
 * fractional timestamp, followed by checksum and pad. The constructor only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class CsvDataMesg extends Mesg {
	public CsvDataMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg csvDataMesg = new Mesg("csv_data", 0x85);
	static {

		csvDataMesg.fields.add(new Field2("timestamp", 253, 0x86, 1,  0 , "",  false,  Profile.Type.DATE_TIME));

		csvDataMesg.fields.add(new Field2("col_index", 0, 2, 1,  0 , "",  false,  Profile.Type.UINT8));

		csvDataMesg.fields.add(new Field2("col_value", 1, 7, 1,  0 , "",  false,  Profile.Type.STRING));

		// Scale 0x8000 is 32768: under the FIT rule raw / scale, a stored 16384 reads as 0.5 s.
		csvDataMesg.fields.add(new Field2("fractional_timestamp", 2, 0x84, 0x8000,  0 , "s",  false,  Profile.Type.UINT16));

		csvDataMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		csvDataMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
