/*
 * Defines the bike_radar_settings template: MESSAGE is created, then filled with three display and
 * tone fields plus checksum and pad entries, and the constructor rewraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BikeRadarSettings extends Mesg {



    public BikeRadarSettings(Mesg msg) {
        super(msg);
    }

    /**
     * Declared before the static block so that its initializer runs first and the block can add to
     * it.
     */
    public static final Mesg MESSAGE = new Mesg("bike_radar_settings", 203);

    static {
        MESSAGE.fields.add(new Field2("bike_radar_vehicles_display_side", 0, 0, 1.0, 0.0, "", false, Profile.Type.BIKE_RADAR_VEHICLES_DISPLAY_SIDE));
        MESSAGE.fields.add(new Field2("bike_radar_halo_display", 1, 0, 1.0, 0.0, "", false, Profile.Type.BIKE_RADAR_HALO_DISPLAY));
        MESSAGE.fields.add(new Field2("bike_radar_tone_frequency", 2, 0, 1.0, 0.0, "", false, Profile.Type.TONE_FREQUENCY));
        MESSAGE.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));
        MESSAGE.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));
    }
}
