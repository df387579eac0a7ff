/*
 * Adapts a FileHeaderWriter to the BaseField interface: name, offset, scale and base type are read
 * from the writer on every call instead of being stored, so the results follow the writer's
 * current state. Each getter first checks profile.isReady() and, when it is false, returns a
 * default: a null name, an offset of 0 or a scale of 1.
 */
package fit.messages;

import com.garmin.fit.Fit;

public class FileHeaderBuilder extends BaseField {

    public FileHeaderWriter profile;

    public FileHeaderBuilder(FileHeaderWriter profile) {
        this.profile = profile;
    }

    /**
     * The copy constructor shares the same writer object with the source, so both copies see any
     * later change made through it.
     */
    public FileHeaderBuilder(FileHeaderBuilder field) {
        super(field);
        this.profile = field.profile;
    }

    @Override
    public String getName() {
        String name = null;
        if (profile.isReady()) {
            Mesg msg = profile.field;
            Field2 field = msg.getField(3);
            if (field != null) {
                SubField sub = field.getSubField(Mesg.MAIN_FIELD);
                // The name is read only when field 3 has no main subfield, or when that subfield
                // is active for this message.
                if ((sub == null) || sub.isActive(msg)) {
                    name = field.getValue(0, Mesg.MAIN_FIELD);
                }
            }
        }
        return name;
    }

    @Override
    public SubField getSubField(int index) {
        return null;
    }

    @Override
    public double getOffset() {
        if (!profile.isReady() || ((profile.field.getByteValue() == null)) || profile.field.getByteValue().equals(Fit.SINT8_INVALID)) {
            return 0;
        } else {
            return profile.field.getByteValue();
        }
    }

    @Override
    public double getScale() {
        // A null or Fit.UINT8_INVALID short gives a scale of 1 rather than 0.
        if (!profile.isReady() || ((profile.field.getShortValue() == null)) || profile.field.getShortValue().equals(Fit.UINT8_INVALID)) {
            return 1;
        } else {
            return profile.field.getShortValue();
        }
    }

    @Override
    public int getBaseType() {
        return profile.size;
    }

    public short getProductId() {
        return profile.getCrc();
    }

}
