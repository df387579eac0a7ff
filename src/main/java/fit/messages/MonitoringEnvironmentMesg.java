/*
 * Describes the monitoring_environment message, number 0x117, as a static template filled once at
 * class initialization. It holds a timestamp at field 253 and one scaled altitude field, followed
 * by checksum and pad. The constructor only wraps a given Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class MonitoringEnvironmentMesg extends Mesg {
	public MonitoringEnvironmentMesg(Mesg mesg) {
		super(mesg);
	}

	public static final Mesg monitoringEnvironmentMesg = new Mesg("monitoring_environment", 0x117);
	static {

		monitoringEnvironmentMesg.fields.add(new Field2("timestamp", 253, 0x86, 1,  0 , "s",  false,  Profile.Type.DATE_TIME));

		// Scale 5 and offset 500 give raw / 5 - 500: a stored 3000 reads as 100 m, and a stored 0
		// reads as -500 m.
		monitoringEnvironmentMesg.fields.add(new Field2("enhanced_altitude", 0, 0x86, 5,  500 , "m",  false,  Profile.Type.UINT32));

		monitoringEnvironmentMesg.fields.add(new Field2("checksum", 252, 2, 1,  0 , "",  false,  Profile.Type.CHECKSUM));

		monitoringEnvironmentMesg.fields.add(new Field2("pad", 251, 13, 1,  0 , "",  false,  Profile.Type.BYTE));

	}
}
