/*
 * Defines message 234, roster_header, giving counts of batter and bat profiles and a last sync
 * time, then checksum and pad, and wraps existing Mesg instances as RosterHeaderMessage.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class RosterHeaderMessage extends Mesg {
    public static final Mesg messageType = new Mesg("roster_header", 234);

    static {
        Mesg messageType = RosterHeaderMessage.messageType;
        // Both counts are unscaled UINT16, so each holds 0 to 65535 profiles.
        Field2 field = new Field2("num_batter_profiles", 0, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = RosterHeaderMessage.messageType;
        field = new Field2("num_bat_profiles", 1, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = RosterHeaderMessage.messageType;
        // last_sync_time is a DATE_TIME at field 2 rather than 253, with no units string.
        field = new Field2("last_sync_time", 2, 134, 1.0d, 0.0d, "", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = RosterHeaderMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = RosterHeaderMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public RosterHeaderMessage(Mesg mesg) {
        super(mesg);
    }
}
