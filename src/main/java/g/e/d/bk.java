/*
 * Defines the message named true_up, number 198. A shared static Mesg template receives twenty
 * field definitions in a static block: timestamp at 253, contiguous fields 0 through 16, then
 * checksum and pad. The constructor wraps a given Mesg.
 */
package g.e.d;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class bk extends Mesg {
	/**
	 * Reading g triggers class initialization, so its field list is fully populated by then.
	 */
	public static final Mesg g = new Mesg("true_up", 198);
	
	static {
		// field definitions
		bk.g.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
		bk.g.fields.add(new Field2("snapshot_time", 0, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
		bk.g.fields.add(new Field2("calories", 1, 132, 1.0, 0.0, "kcal", false, Profile.Type.UINT16));
		// Distance, ascent and descent are the only fields with a fourth argument other than 1.0:
		// 100.0 here and 1000.0 for the other two. Every offset argument is 0.0.
		bk.g.fields.add(new Field2("distance", 2, 134, 100.0, 0.0, "m", false, Profile.Type.UINT32));
		bk.g.fields.add(new Field2("steps", 3, 134, 1.0, 0.0, "steps", false, Profile.Type.UINT32));
		bk.g.fields.add(new Field2("active_calories", 4, 132, 1.0, 0.0, "kcal", false, Profile.Type.UINT16));
		bk.g.fields.add(new Field2("calories_in", 5, 132, 1.0, 0.0, "kcal", false, Profile.Type.UINT16));
		bk.g.fields.add(new Field2("ascent", 6, 134, 1000.0, 0.0, "m", false, Profile.Type.UINT32));
		bk.g.fields.add(new Field2("descent", 7, 134, 1000.0, 0.0, "m", false, Profile.Type.UINT32));
		bk.g.fields.add(new Field2("moderate_activity_minutes", 8, 132, 1.0, 0.0, "minutes", false, Profile.Type.UINT16));
		bk.g.fields.add(new Field2("vigorous_activity_minutes", 9, 132, 1.0, 0.0, "minutes", false, Profile.Type.UINT16));
		bk.g.fields.add(new Field2("bmr_calories", 10, 132, 1.0, 0.0, "kcal", false, Profile.Type.UINT16));
		// This DATE_TIME field has empty units, while the other three have "s".
		bk.g.fields.add(new Field2("local_snapshot_time", 11, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME));
		bk.g.fields.add(new Field2("moderate_weekly_activity_minutes", 12, 132, 1.0, 0.0, "minutes", false, Profile.Type.UINT16));
		bk.g.fields.add(new Field2("vigorous_weekly_activity_minutes", 13, 132, 1.0, 0.0, "minutes", false, Profile.Type.UINT16));
		bk.g.fields.add(new Field2("current_day_resting_heart_rate_timestamp", 14, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));
		// Both heart-rate fields use third argument 2 with UINT8. The UINT16 fields use 132, and
		// UINT32 and DATE_TIME use 134.
		bk.g.fields.add(new Field2("resting_heart_rate", 15, 2, 1.0, 0.0, "bpm", false, Profile.Type.UINT8));
		bk.g.fields.add(new Field2("current_day_resting_heart_rate", 16, 2, 1.0, 0.0, "bpm", false, Profile.Type.UINT8));
		// checksum (252) and pad (251) carry the same arguments in all four Mesg classes in this
		// package.
		bk.g.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
		bk.g.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
	}
	
	// ctor
	public bk(Mesg mesg) {
		super(mesg);
	}
}
