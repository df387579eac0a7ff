package fit.messages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A field of a FIT message: its definition (name, base type, scaling) comes from the subclass,
 * its values are held here. Integer values are kept raw as Long, floats as Float or Double,
 * strings as String.
 */
public abstract class BaseField {

    /** The field's values; more than one for an array field. */
    public ArrayList<Object> values = new ArrayList<>();

    public BaseField() {
    }

    /**
     * Copies the values of source; a null source gives a field without values.
     */
    public BaseField(BaseField source) {
        if (source != null) {
            this.values = new ArrayList<>(source.values);
        }
    }

    public abstract String getName();

    public abstract double getOffset();

    public abstract double getScale();

    public abstract int getBaseType();

    public abstract SubField getSubField(int index);

    /**
     * The value at index as text, or null when there is none.
     */
    public String getValue(int index, int subFieldIndex) {
        Object value = getRawValue(index);
        return value == null ? null : value.toString();
    }

    /**
     * The value at index, or null when the field has no such value or holds the base type's
     * invalid value.
     */
    public Object getRawValue(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        Object value = values.get(index);
        if (value instanceof Number && BaseType.isInvalid(getBaseType(), (Number) value)) {
            return null;
        }
        return value;
    }

    /**
     * Sets the value at index, adding invalid values in between when the list is shorter.
     */
    public void setValue(int index, Object value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
    }

    /**
     * Bytes the field takes in a data record: a string takes its UTF-8 bytes and a terminating
     * zero, any other type one base type size per value.
     */
    public int getSize() {
        if ((getBaseType() & BaseType.NUMBER_MASK) == BaseType.STRING) {
            return encodeString().length;
        }
        return values.size() * BaseType.size(getBaseType());
    }

    /**
     * Writes the values little-endian in the base type's width; a missing value is written as the
     * base type's invalid value.
     */
    public void writeValues(OutputStream out) throws IOException {
        int baseType = getBaseType();
        if ((baseType & BaseType.NUMBER_MASK) == BaseType.STRING) {
            out.write(encodeString());
            return;
        }
        for (Object value : values) {
            BaseType.write(out, baseType, value);
        }
    }

    private byte[] encodeString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (Object value : values) {
            if (value != null) {
                byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
                bytes.write(text, 0, text.length);
            }
            bytes.write(0);
        }
        if (bytes.size() == 0) {
            bytes.write(0);
        }
        return bytes.toByteArray();
    }
}
