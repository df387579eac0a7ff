/*
 * Holds one message field's definition: name, number, base type code, profile type, scale, offset,
 * units, array flag, and component and subfield lists. The message classes build fresh definitions
 * with the eight-argument constructor; the copy constructor clones another field or, given null,
 * yields a placeholder, and the overrides expose these values through BaseField's accessors.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

import java.util.ArrayList;

public class Field2 extends BaseField {
    public String name;
    public int num;
    public int baseType;
    public Type type;
    public double scale;
    public double offset;
    public String units;
    public boolean isArray;
    public ArrayList<SubFieldDefinition> components;
    public ArrayList<SubField> subFields;
    public boolean isExpanded;

    /**
     * The name and units strings are duplicated, but components and subFields are assigned by
     * reference, so adding to either list on the copy also changes the source.
     */
    public Field2(Field2 source) {
        super(source);
        // A null source yields an "unknown" placeholder field
        if (source == null) {
            this.name = "unknown";
            this.num = 255;
            this.baseType = 0;
            this.type = Type.ENUM;
            this.scale = 1.0d;
            this.offset = 0.0d;
            this.units = "";
            this.isArray = false;
            this.values = new ArrayList<>();
            this.components = new ArrayList<>();
            this.subFields = new ArrayList<>();
            this.isExpanded = false;
            return;
        }
        this.name = new String(source.name);
        this.num = source.num;
        this.baseType = source.baseType;
        this.type = source.type;
        this.scale = source.scale;
        this.offset = source.offset;
        this.units = new String(source.units);
        this.isArray = source.isArray;
        this.components = source.components;
        this.subFields = source.subFields;
        this.isExpanded = source.isExpanded;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public double getOffset() {
        return this.offset;
    }

    @Override
    public double getScale() {
        return this.scale;
    }

    @Override
    public int getBaseType() {
        return this.baseType;
    }

    @Override
    public SubField getSubField(int i) {
        // Out-of-range indices, whether negative or at least the list size, return null rather
        // than throwing; with two subfields, getSubField(2) gives null.
        if (i < 0 || i >= this.subFields.size()) {
            return null;
        }
        return this.subFields.get(i);
    }

    public Field2(String name, int num, int baseType, double scale, double offset, String units, boolean isArray, Type type) {
        // A null name or units throws NullPointerException from new String; components and
        // subFields start as empty lists.
        this.name = new String(name);
        this.num = num;
        this.baseType = baseType;
        this.type = type;
        this.scale = scale;
        this.offset = offset;
        this.units = new String(units);
        this.isArray = isArray;
        this.components = new ArrayList<>();
        this.subFields = new ArrayList<>();
        this.isExpanded = false;
    }
}
