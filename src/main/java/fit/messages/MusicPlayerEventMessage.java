/*
 * Defines message 244, music_player_event, recording player state and song position with a
 * timestamp, and wraps existing Mesg instances as MusicPlayerEventMessage.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class MusicPlayerEventMessage extends Mesg {
    public static final Mesg messageType = new Mesg("music_player_event", 244);

    static {
        Mesg messageType = MusicPlayerEventMessage.messageType;
        // Here the timestamp is field number 0, not 253 as in most other classes shown, so this
        // class stores it under number 0.
        Field2 field = new Field2("timestamp", 0, 134, 1.0d, 0.0d, "", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = MusicPlayerEventMessage.messageType;
        field = new Field2("music_player_state", 1, 0, 1.0d, 0.0d, "s", false, Type.MUSIC_PLAYER_EVENT);
        messageType.fields.add(field);
        messageType = MusicPlayerEventMessage.messageType;
        // song_time is an unscaled UINT16 in seconds, covering 0 to 65535 s, about 18.2 hours.
        field = new Field2("song_time", 2, 132, 1.0d, 0.0d, "s", false, Type.UINT16);
        messageType.fields.add(field);
        messageType = MusicPlayerEventMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = MusicPlayerEventMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    public MusicPlayerEventMessage(Mesg mesg) {
        super(mesg);
    }
}
