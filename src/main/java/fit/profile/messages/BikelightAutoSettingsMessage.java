/*
 * Registers the bikelight_auto_settings message layout (global number 179) in a static Mesg. The
 * layout has two BOOL flags and a conservation mode, followed by the trailing checksum and pad
 * fields. The constructor wraps an existing Mesg through the parent copy constructor.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class BikelightAutoSettingsMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("bikelight_auto_settings", 179);

    static {
        Field2 decelerationField = new Field2("deceleration", 0, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(decelerationField);
        Field2 powerConservationField = new Field2("power_conservation", 1, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(powerConservationField);
        // Unlike the BOOL flags, this enum-typed field carries base code 2, the code that the
        // UINT8 fields use elsewhere.
        Field2 conservationModeField = new Field2("conservation_mode", 2, 2, 1.0, 0.0, "", false, Profile.Type.POWER_CONSERVATION_MODE);
        DEFINITION.fields.add(conservationModeField);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public BikelightAutoSettingsMessage(Mesg source) {
        super(source);
    }
}
