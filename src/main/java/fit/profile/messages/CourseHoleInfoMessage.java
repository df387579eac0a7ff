/*
 * Defines the course_hole_info message (global number 193), appended once to a static Mesg when
 * the class loads. It holds a timestamp, hole number, distance, par, handicap and pin latitude and
 * longitude, then checksum and pad. Instances wrap an existing Mesg through the parent
 * constructor.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class CourseHoleInfoMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("course_hole_info", 193);

    static {
        Field2 timestampField = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(timestampField);
        Field2 holeNumberField = new Field2("hole_number", 0, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(holeNumberField);
        // Scale 100.0 with unit m: under the FIT scale convention a stored 25000 reads as 250.00
        // m, giving centimetre resolution inside a UINT32.
        Field2 holeDistanceField = new Field2("hole_distance", 1, 134, 100.0, 0.0, "m", false, Profile.Type.UINT32);
        DEFINITION.fields.add(holeDistanceField);
        Field2 holeParField = new Field2("hole_par", 2, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(holeParField);
        Field2 holeHandicapField = new Field2("hole_handicap", 3, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(holeHandicapField);
        // Semicircle units keep the position as a signed 32-bit integer, and both pin coordinates
        // share this form and base code 133.
        Field2 pinLocationLatField = new Field2("pin_location_lat", 4, 133, 1.0, 0.0, "semicircles", false, Profile.Type.SINT32);
        DEFINITION.fields.add(pinLocationLatField);
        Field2 pinLocationLongField = new Field2("pin_location_long", 5, 133, 1.0, 0.0, "semicircles", false, Profile.Type.SINT32);
        DEFINITION.fields.add(pinLocationLongField);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public CourseHoleInfoMessage(Mesg source) {
        super(source);
    }
}
