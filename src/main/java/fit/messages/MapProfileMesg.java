/*
 * Describes message 70, map_profile, in the static INFO, adding each map setting as a field while
 * the class initializes. The blocks run in text order after INFO exists. INFO.fields therefore
 * holds message_index first, then the numbered fields in ascending order from 0 to 30, then
 * checksum and pad. The numbering is not contiguous, because no field 19 is declared.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "map_profile" message and its fields.
 */
public class MapProfileMesg extends Mesg {

    public static final Mesg INFO = new Mesg("map_profile", 70);

    // Message fields
    static {
        // Field 254 uses the MESSAGE_INDEX profile type, and field 21 reuses that type under its
        // own number.
        INFO.fields.add(new Field2("message_index", 254, 0x84, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("mode", 0, 0x00, 1.0, 0.0, "", false, Profile.Type.MAP_PROFILE_MODE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("detail", 1, 0x00, 1.0, 0.0, "", false, Profile.Type.MAP_DETAIL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("shaded_relief", 2, 0x00, 1.0, 0.0, "", false, Profile.Type.SHADED_RELIEF));
    }

    // Message fields
    static {
        // Fields 3 to 6 are declared with identical arguments apart from name and number, all
        // using the ZOOM_LEVEL profile type.
        INFO.fields.add(new Field2("points_zoom", 3, 0x00, 1.0, 0.0, "", false, Profile.Type.ZOOM_LEVEL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("locations_zoom", 4, 0x00, 1.0, 0.0, "", false, Profile.Type.ZOOM_LEVEL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("street_zoom", 5, 0x00, 1.0, 0.0, "", false, Profile.Type.ZOOM_LEVEL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("land_cover_zoom", 6, 0x00, 1.0, 0.0, "", false, Profile.Type.ZOOM_LEVEL));
    }

    // Message fields
    static {
        // Fields 7 to 10 follow the same pattern as fields 3 to 6 but use the TEXT_SIZE profile
        // type.
        INFO.fields.add(new Field2("points_text", 7, 0x00, 1.0, 0.0, "", false, Profile.Type.TEXT_SIZE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("locations_text", 8, 0x00, 1.0, 0.0, "", false, Profile.Type.TEXT_SIZE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("street_text", 9, 0x00, 1.0, 0.0, "", false, Profile.Type.TEXT_SIZE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("land_cover_text", 10, 0x00, 1.0, 0.0, "", false, Profile.Type.TEXT_SIZE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("map_orientation", 11, 0x00, 1.0, 0.0, "", false, Profile.Type.MAP_ORIENTATION));
    }

    // Message fields
    static {
        // On and off settings such as this one use BOOL, while field 24 below uses SWITCH instead.
        INFO.fields.add(new Field2("map_show", 12, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("map_show_locations", 13, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("map_auto_zoom", 14, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("map_guidance", 15, 0x00, 1.0, 0.0, "", false, Profile.Type.MAP_GUIDANCE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("map_show_track", 16, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("use_device_settings", 17, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("map_track_color", 18, 0x00, 1.0, 0.0, "", false, Profile.Type.TRACK_COLOR));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("turn_guidance", 20, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        // disabled_maps takes the 0x84 type byte, unlike the 0x00 type byte of the neighbouring
        // enum and bool fields.
        INFO.fields.add(new Field2("disabled_maps", 21, 0x84, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("marine_chart_mode", 22, 0x00, 1.0, 0.0, "", false, Profile.Type.MARINE_CHART_MODE));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("spot_soundings", 23, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        // light_sectors is the only field in this message typed SWITCH rather than BOOL.
        INFO.fields.add(new Field2("light_sectors", 24, 0x00, 1.0, 0.0, "", false, Profile.Type.SWITCH));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("marine_symbol_set", 25, 0x00, 1.0, 0.0, "", false, Profile.Type.MARINE_SYMBOL_SET));
    }

    // Message fields
    static {
        // map_information is the only field here with the 0x86 type byte and the UINT32 profile
        // type.
        INFO.fields.add(new Field2("map_information", 26, 0x86, 1.0, 0.0, "", false, Profile.Type.UINT32));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("draw_segments", 27, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("draw_contour_lines", 28, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        // The theme filename is the only string field in this message and uses the type byte 0x07.
        INFO.fields.add(new Field2("map_theme_filename", 29, 0x07, 1.0, 0.0, "", false, Profile.Type.STRING));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("use_device_map_theme", 30, 0x00, 1.0, 0.0, "", false, Profile.Type.BOOL));
    }

    // Message fields
    static {
        // Checksum 252 and pad 251 end the list, as they do in the other message descriptions.
        INFO.fields.add(new Field2("checksum", 252, 0x02, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
    }

    // Message fields
    static {
        INFO.fields.add(new Field2("pad", 251, 0x0D, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }

    /**
     * Wraps an existing Mesg, while INFO holds the field definitions.
     */
    public MapProfileMesg(Mesg mesg) {
        super(mesg);
    }

}
