/*
 * Defines message 223, dog_bark, holding a timestamp and a bark quality enum, and wraps existing
 * Mesg instances as DogBarkMessage.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class DogBarkMessage extends Mesg {
    public static final Mesg messageType = new Mesg("dog_bark", 223);

    static {
        Mesg messageType = DogBarkMessage.messageType;
        // Unlike the timestamps in several other classes here, this one has an empty units string
        // instead of "s".
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "", false, Type.DATE_TIME);
        messageType.fields.add(field);
        messageType = DogBarkMessage.messageType;
        field = new Field2("bark_quality_factor", 0, 0, 1.0d, 0.0d, "", false, Type.BARK_QUALITY_FACTOR);
        messageType.fields.add(field);
        messageType = DogBarkMessage.messageType;
        field = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Type.CHECKSUM);
        messageType.fields.add(field);
        messageType = DogBarkMessage.messageType;
        field = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Type.BYTE);
        messageType.fields.add(field);
    }

    /**
     * Passes the given Mesg straight to the superclass constructor.
     */
    public DogBarkMessage(Mesg mesg) {
        super(mesg);
    }
}
