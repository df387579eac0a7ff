package fit.profile.messages;

import com.garmin.fit.Profile;

public class CourseHoleInfoMessage extends Message {
    /**
     * Template for message type 193, filled once at class load.
     */
    public static final Message DEFINITION = new Message("course_hole_info", 193);

    static {
        FieldDefinition timestampField = new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(timestampField);
        FieldDefinition holeNumberField = new FieldDefinition("hole_number", 0, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(holeNumberField);
        // Scale 100: a raw 42750 reads as 427.5 m.
        FieldDefinition holeDistanceField = new FieldDefinition("hole_distance", 1, 134, 100.0, 0.0, "m", false, Profile.Type.UINT32);
        DEFINITION.fields.add(holeDistanceField);
        FieldDefinition holeParField = new FieldDefinition("hole_par", 2, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(holeParField);
        FieldDefinition holeHandicapField = new FieldDefinition("hole_handicap", 3, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
        DEFINITION.fields.add(holeHandicapField);
        // Semicircles map 2^31 to 180 degrees, so a raw 2^30 is 90 degrees. The signed type covers
        // both hemispheres.
        FieldDefinition pinLocationLatField = new FieldDefinition("pin_location_lat", 4, 133, 1.0, 0.0, "semicircles", false, Profile.Type.SINT32);
        DEFINITION.fields.add(pinLocationLatField);
        FieldDefinition pinLocationLongField = new FieldDefinition("pin_location_long", 5, 133, 1.0, 0.0, "semicircles", false, Profile.Type.SINT32);
        DEFINITION.fields.add(pinLocationLongField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Takes its data from source through the Message constructor. DEFINITION is not used here.
     */
    public CourseHoleInfoMessage(Message source) {
        super(source);
    }
}
