/*
 * Builds the firstbeat_profile schema (message number 79) once, in a static initializer, and keeps
 * it in the shared definition field. Each instance is made by passing an existing Mesg to the
 * superclass constructor. The schema holds a timestamp, twenty-one fields numbered 0 to 20, and
 * then checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class FirstbeatProfileMesg extends Mesg {

    public static final Mesg definition = new Mesg("firstbeat_profile", 79);

    static {
        Field2 tmpField;
        tmpField = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        definition.fields.add(tmpField);
        // Scale 1024 stores fractions: a raw 40960 reads as 40.0, and the largest 16-bit raw
        // value, 65535, reads just under 64.
        tmpField = new Field2("max_met", 0, 132, 1024.0, 0.0, "", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("age", 1, 2, 1.0, 0.0, "years", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // Height in metres at scale 100, so a raw 180 reads as 1.80 m.
        tmpField = new Field2("height", 2, 2, 100.0, 0.0, "m", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // Scale 10 gives one decimal place: a raw 725 reads as 72.5 kg.
        tmpField = new Field2("weight", 3, 132, 10.0, 0.0, "kg", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("gender", 4, 0, 1.0, 0.0, "", false, Profile.Type.GENDER);
        definition.fields.add(tmpField);
        tmpField = new Field2("activity_class", 5, 0, 1.0, 0.0, "", false, Profile.Type.ACTIVITY_CLASS);
        definition.fields.add(tmpField);
        tmpField = new Field2("max_hr", 6, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // fb_status is the only signed 8-bit entry in this schema, so it may hold negative values.
        tmpField = new Field2("fb_status", 7, 1, 1.0, 0.0, "", false, Profile.Type.SINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("resource_recovery", 8, 132, 1.0, 0.0, "minutes", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("monthly_load", 9, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("minimal_hr", 10, 2, 1.0, 0.0, "bpm", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("anaerobic_threshold_bpm", 11, 132, 1.0, 0.0, "bpm", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("anaerobic_threshold_watts", 12, 132, 1.0, 0.0, "watts", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        // Scale 10 keeps one decimal place: a raw 153 reads as 15.3 km/h.
        tmpField = new Field2("anaerobic_threshold_kmh", 13, 132, 10.0, 0.0, "km/h", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        tmpField = new Field2("max_body_status", 14, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        tmpField = new Field2("stress_balance", 15, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        definition.fields.add(tmpField);
        // date_id is typed as a plain UINT32, not as DATE_TIME like the timestamp entry.
        tmpField = new Field2("date_id", 16, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        definition.fields.add(tmpField);
        // All three maximal_met entries are signed 32-bit values with scale 65536, which is a
        // 16.16 fixed-point layout: a raw 2621440 reads as 40.0, and negative raw values give
        // negative results.
        tmpField = new Field2("maximal_met_heat", 17, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("maximal_met_heat_alti", 18, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("maximal_met_uncorrected", 19, 133, 65536.0, 0.0, "", false, Profile.Type.SINT32);
        definition.fields.add(tmpField);
        tmpField = new Field2("error_code", 20, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        definition.fields.add(tmpField);
        // The checksum and pad entries use numbers 252 and 251, outside the 0 to 20 data range, as
        // in the other schemas here.
        tmpField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        definition.fields.add(tmpField);
        tmpField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        definition.fields.add(tmpField);
    }

    public FirstbeatProfileMesg(Mesg msg) {
        super(msg);
    }
}
