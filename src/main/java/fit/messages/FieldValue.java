package fit.messages;

/**
 * A field description message: it describes a developer field, giving its field number
 * (field 1), base type (field 2), name (field 3), scale (field 6) and offset (field 7).
 */
public class FieldValue extends Mesg {

    public FieldValue(Mesg mesg) {
        super(mesg);
    }

    /** Number of the described field. */
    public Short getNumber() {
        return getFieldShortValue(1, 0, MAIN_FIELD);
    }

    /** Base type of the described field. */
    public Short getType() {
        return getFieldShortValue(2, 0, MAIN_FIELD);
    }

    /**
     * A numeric value of field num, or null.
     */
    public Number getValue(int num, int index, int subFieldIndex) {
        Object value = getFieldValue(num, index, subFieldIndex);
        return value instanceof Number ? (Number) value : null;
    }

    /** Offset of the described field. */
    public Byte getByteValue() {
        Object value = getFieldValue(7, 0, MAIN_FIELD);
        return value instanceof Number ? ((Number) value).byteValue() : null;
    }

    /** Scale of the described field. */
    public Short getShortValue() {
        return getFieldShortValue(6, 0, MAIN_FIELD);
    }
}
