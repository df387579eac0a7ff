/*
 * Builds the field layout of the bat_profile message (global number 236) once, when the class
 * loads, in a static Mesg. The class also wraps an existing Mesg as this type. The static block
 * appends each Field2 to DEFINITION in the order written: index, name, length in cm, weight in kg,
 * material, sync status and modification time, then checksum and pad.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;

public class BatProfileMessage extends Mesg {
    /**
     * Shared by all instances and filled only by the static block below, so it is complete before
     * any constructor can run.
     */
    public static final Mesg DEFINITION = new Mesg("bat_profile", 236);

    static {
        Field2 indexField = new Field2("index", 0, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(indexField);
        Field2 friendlyNameField = new Field2("friendly_name", 1, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(friendlyNameField);
        Field2 lengthField = new Field2("length", 2, 136, 1.0, 0.0, "cm", false, Profile.Type.FLOAT32);
        DEFINITION.fields.add(lengthField);
        Field2 weightField = new Field2("weight", 3, 136, 1.0, 0.0, "kg", false, Profile.Type.FLOAT32);
        DEFINITION.fields.add(weightField);
        Field2 materialField = new Field2("material", 4, 0, 1.0, 0.0, "", false, Profile.Type.BAT_MATERIAL);
        DEFINITION.fields.add(materialField);
        Field2 statusField = new Field2("status", 5, 132, 1.0, 0.0, "", false, Profile.Type.RECORD_SYNC_STATUS);
        DEFINITION.fields.add(statusField);
        Field2 lastModTimeField = new Field2("last_mod_time", 6, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
        DEFINITION.fields.add(lastModTimeField);
        // Checksum (252) and pad (251) close the list after the numbered data fields, as in every
        // message definition here.
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    /**
     * Adds no state of its own; everything comes from the parent Mesg(Mesg) constructor.
     */
    public BatProfileMessage(Mesg source) {
        super(source);
    }
}
