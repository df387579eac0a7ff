/*
 * Defines message 301, shotgun_round_data, describing one shooting round: identity and type, hit
 * and miss counts, score, shooter and location strings, notes, shot count, clay color and station
 * layout. A timestamp at 253 is added first, fields 0 to 14 follow in number order, then checksum
 * and pad. The static block fills the shared Mesg once at class initialization; the constructor
 * only hands an existing Mesg to the superclass.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class ShotgunRoundDataMessage extends Mesg {
    public static final Mesg messageType = new Mesg("shotgun_round_data", 301);

    static {
        Mesg messageType = ShotgunRoundDataMessage.messageType;
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        // round_id is a plain UINT32 with scale 1, so any 32-bit id is stored as is.
        field = new Field2("round_id", 0, 134, 1.0d, 0.0d, "", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        // round_type takes its values from the TRAP_ROUND enum type, and clay_color below from
        // COLOR.
        field = new Field2("round_type", 1, 0, 1.0d, 0.0d, "", false, Type.TRAP_ROUND);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        // Hits and misses are single UINT8 counts, so each tops out at 255.
        field = new Field2("hits", 2, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("misses", 3, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("score", 4, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("break_factor", 5, 132, 1.0d, 0.0d, "", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        // The three text fields share the third argument 7 used for STRING fields, with no scale
        // or units.
        field = new Field2("shooter_name", 6, 7, 1.0d, 0.0d, "", false, Type.STRING);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("location", 7, 7, 1.0d, 0.0d, "", false, Type.STRING);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("notes", 8, 7, 1.0d, 0.0d, "", false, Type.STRING);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("shots", 9, 134, 1.0d, 0.0d, "", false, Type.UINT32);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("clay_color", 10, 0, 1.0d, 0.0d, "", false, Type.COLOR);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        // Station settings are unscaled UINT8 values from 0 to 255.
        field = new Field2("starting_station", 11, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        // handicap is the only field here with units, stored in whole decimeters: raw 150 means
        // 15.0 m.
        field = new Field2("handicap", 12, 2, 1.0d, 0.0d, "decimeters", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("station_count", 13, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("targets_per_station", 14, 2, 1.0d, 0.0d, "", false, Type.UINT8);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = ShotgunRoundDataMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public ShotgunRoundDataMessage(Mesg mesg) {
        super(mesg);
    }
}
