/*
 * Defines bike_data, message 50, as one static Mesg built at class initialization with a
 * timestamp, event timing, count and type fields ahead of checksum and pad; the constructor passes
 * a given Mesg to the parent constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message bike_data.
 */
public class BikeDataMesg extends Mesg {
	
	public static final Mesg BIKE_DATA;
	static {
		
		BIKE_DATA = new Mesg("bike_data", 50);
			BIKE_DATA.fields.add((Field2) new Field2("timestamp", 253, 134, 1.0, 0, "", false, Profile.Type.DATE_TIME));

			// event_timestamp is the only field here with 1024.0 as its fourth argument and "s" as
			// units.
			BIKE_DATA.fields.add((Field2) new Field2("event_timestamp", 0, 132, 1024.0, 0, "s", false, Profile.Type.UINT16));

			BIKE_DATA.fields.add((Field2) new Field2("event_count", 1, 132, 1.0, 0, "", false, Profile.Type.UINT16));

			BIKE_DATA.fields.add((Field2) new Field2("type", 2, 0, 1.0, 0, "", false, Profile.Type.BIKE_DATA_TYPE));

			/**
			 * checksum
			 */
			BIKE_DATA.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			BIKE_DATA.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public BikeDataMesg(Mesg mesg) {
		super(mesg);
	}
};
