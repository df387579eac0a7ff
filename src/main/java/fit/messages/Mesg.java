package fit.messages;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A FIT message: its global number and name, the local number it is sent under, and its fields
 * with their values. The message classes keep one shared definition (fields without values);
 * a message to fill is made by copying it.
 */
public class Mesg {
    /** Sub field index that means the field itself rather than one of its sub fields. */
    public static final int MAIN_FIELD = 0xFFFF;

    public String name;
    public int num;
    /** Local message number (0 to 15) the message is sent with. */
    public int localNum;
    public ArrayList<Field2> fields = new ArrayList<>();

    public Mesg(String name, int num) {
        this.name = name;
        this.num = num;
    }

    /**
     * Copies name, numbers and every field with its values.
     */
    public Mesg(Mesg mesg) {
        if (mesg == null) {
            this.name = "unknown";
            this.num = MAIN_FIELD;
            return;
        }
        this.name = mesg.name;
        this.num = mesg.num;
        this.localNum = mesg.localNum;
        for (Field2 field : mesg.fields) {
            this.fields.add(new Field2(field));
        }
    }

    public void addField(Field2 field) {
        fields.add(field);
    }

    /**
     * The field with the given field number, or null.
     */
    public Field2 getField(int num) {
        for (Field2 field : fields) {
            if (field.num == num) {
                return field;
            }
        }
        return null;
    }

    /**
     * Sets a value of field num. A field the message's definition does not name is added, with
     * the smallest base type that holds the value.
     */
    public void setFieldValue(int num, int index, Object value, int subFieldIndex) {
        Field2 field = getField(num);
        if (field == null) {
            int baseType = baseTypeFor(value);
            field = new Field2("unknown", num, baseType, 1.0, 0.0, "", false, BaseType.profileType(baseType));
            fields.add(field);
        }
        field.setValue(index, value);
    }

    /**
     * A value of field num, or null when the field or value is missing or holds the invalid value.
     * A sub field reads the same stored value.
     */
    public Object getFieldValue(int num, int index, int subFieldIndex) {
        Field2 field = getField(num);
        return field == null ? null : field.getRawValue(index);
    }

    public Long getFieldLongValue(int num, int index, int subFieldIndex) {
        Object value = getFieldValue(num, index, subFieldIndex);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Short getFieldShortValue(int num, int index, int subFieldIndex) {
        Object value = getFieldValue(num, index, subFieldIndex);
        return value instanceof Number ? ((Number) value).shortValue() : null;
    }

    /**
     * The fields that hold values, in the order they are defined and written.
     */
    public ArrayList<Field2> getFieldsWithValues() {
        ArrayList<Field2> result = new ArrayList<>();
        for (Field2 field : fields) {
            if (!field.values.isEmpty()) {
                result.add(field);
            }
        }
        return result;
    }

    /**
     * Writes the message as a data record: the record header with the local number, then each
     * field that has values, as the definition from FitDefinitionWrapper describes them.
     */
    public void write(OutputStream out) {
        try {
            out.write(localNum & 0x0F);
            for (Field2 field : getFieldsWithValues()) {
                field.writeValues(out);
            }
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }

    private static int baseTypeFor(Object value) {
        if (value instanceof String) {
            return BaseType.STRING;
        }
        if (value instanceof Float) {
            return BaseType.FLOAT32;
        }
        if (value instanceof Double) {
            return BaseType.FLOAT64;
        }
        long n = value instanceof Number ? ((Number) value).longValue() : 0L;
        if (n >= 0 && n <= 0xFF) {
            return BaseType.UINT8;
        }
        if (n >= 0 && n <= 0xFFFF) {
            return BaseType.UINT16;
        }
        if (n >= 0 && n <= 0xFFFFFFFFL) {
            return BaseType.UINT32;
        }
        return BaseType.SINT64;
    }
}
