/*
 * Builds the static multisport template (number 143) once at class load: a string name, a uint8
 * leg count, nine boolean toggles and trailing checksum and pad entries, all with scale 1 and
 * offset 0. Constructing a Multisport passes a given Mesg to the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class Multisport extends Mesg {

    /**
     * The static block sets this before any fields are added. That works because the field holds a
     * reference to the same object that is filled in afterwards.
     */
    public static final Mesg mesg;

    public Multisport(Mesg mesg) {
        super(mesg);
    }

    static {
        Mesg mesg2 = new Mesg("multisport", 143);
        mesg = mesg2;
        // Field numbers run from 0 to 10 in add order, while checksum and pad use 252 and 251, so
        // number order and list order differ at the end.
        Field2 field = new Field2("name", 0, 7, 1.0d, 0.0d, "", false, Profile.Type.STRING);
        mesg2.fields.add(field);
        Field2 field2 = new Field2("transitions_enabled", 1, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field2);
        Field2 field3 = new Field2("leg_count", 2, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        mesg2.fields.add(field3);
        Field2 field4 = new Field2("auto_pause_enabled", 3, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field4);
        Field2 field5 = new Field2("alerts_enabled", 4, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field5);
        Field2 field6 = new Field2("auto_lap_enabled", 5, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field6);
        Field2 field7 = new Field2("extended_timeout_enabled", 6, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field7);
        Field2 field8 = new Field2("auto_scroll_enabled", 7, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field8);
        Field2 field9 = new Field2("repeat_enabled", 8, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field9);
        Field2 field10 = new Field2("auto_lock_enabled", 9, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field10);
        Field2 field11 = new Field2("auto_sport_change_enabled", 10, 0, 1.0d, 0.0d, "", false, Profile.Type.BOOL);
        mesg2.fields.add(field11);
        Field2 field12 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        mesg2.fields.add(field12);
        Field2 field13 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        mesg2.fields.add(field13);
    }
}
