/*
 * Fills the static field list of the shot_info message once, at class initialization, and lets
 * instances wrap an existing Mesg. Fields are appended in a fixed order, from timestamp through
 * club_sensor, then checksum and pad. No component lists are attached, so no step here depends on
 * list positions.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class ShotInfoMesg extends Mesg {

    /**
     * Shared descriptor built with the name shot_info and the number 194; reading it through this
     * class runs the static block first.
     */
    public static final Mesg SHOT_INFO = new Mesg("shot_info", 194);

    static {
        Field2 timestampField = new Field2("timestamp", 253, 134, 1, 0, "s", false, Type.DATE_TIME);
        ShotInfoMesg.SHOT_INFO.fields.add(timestampField);
        Field2 playerIndexField = new Field2("player_index", 0, 2, 1.0, 0.0, "", false, Type.UINT8);
        ShotInfoMesg.SHOT_INFO.fields.add(playerIndexField);
        Field2 holeNumberField = new Field2("hole_number", 1, 2, 1.0, 0.0, "", false, Type.UINT8);
        ShotInfoMesg.SHOT_INFO.fields.add(holeNumberField);
        // The four location fields use numbers 2 to 5, code 133, SINT32 and the unit semicircles.
        // The start and stop pairs differ only in name and number.
        Field2 startLatField = new Field2("start_location_lat", 2, 133, 1.0, 0.0, "semicircles", false, Type.SINT32);
        ShotInfoMesg.SHOT_INFO.fields.add(startLatField);
        Field2 startLongField = new Field2("start_location_long", 3, 133, 1.0, 0.0, "semicircles", false, Type.SINT32);
        ShotInfoMesg.SHOT_INFO.fields.add(startLongField);
        Field2 stopLatField = new Field2("stop_location_lat", 4, 133, 1.0, 0.0, "semicircles", false, Type.SINT32);
        ShotInfoMesg.SHOT_INFO.fields.add(stopLatField);
        Field2 stopLongField = new Field2("stop_location_long", 5, 133, 1.0, 0.0, "semicircles", false, Type.SINT32);
        ShotInfoMesg.SHOT_INFO.fields.add(stopLongField);
        // club_id_upper and club_id_lower are separate UINT32 fields, numbers 6 and 7, each with
        // code 134; nothing in this file combines them.
        Field2 clubIdUpperField = new Field2("club_id_upper", 6, 134, 1.0, 0.0, "", false, Type.UINT32);
        ShotInfoMesg.SHOT_INFO.fields.add(clubIdUpperField);
        Field2 clubIdLowerField = new Field2("club_id_lower", 7, 134, 1.0, 0.0, "", false, Type.UINT32);
        ShotInfoMesg.SHOT_INFO.fields.add(clubIdLowerField);
        // The enum-typed fields, and the BOOL field below, take code 0 as their third argument.
        Field2 confidenceLevelField = new Field2("confidence_level", 8, 0, 1.0, 0.0, "", false, Type.GOLF_SHOT_CONFIDENCE_LEVEL);
        ShotInfoMesg.SHOT_INFO.fields.add(confidenceLevelField);
        Field2 autoShotTypeField = new Field2("auto_shot_type", 9, 0, 1.0, 0.0, "", false, Type.GOLF_AUTO_SHOT_TYPE);
        ShotInfoMesg.SHOT_INFO.fields.add(autoShotTypeField);
        ShotInfoMesg.SHOT_INFO.fields.add(new Field2("club_sensor", 10, 0, 1.0, 0.0, "", false, Type.BOOL));
        ShotInfoMesg.SHOT_INFO.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Type.CHECKSUM));
        ShotInfoMesg.SHOT_INFO.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Type.BYTE));
    }

    public ShotInfoMesg(Mesg mesg) {
        super(mesg);
    }

}
