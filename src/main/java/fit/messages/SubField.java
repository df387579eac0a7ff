package fit.messages;

import java.util.ArrayList;

/**
 * Another reading of a field's value (its own name, base type, scale and units), which applies
 * when some other field of the message holds one of the referenced values.
 */
public class SubField {
    public String name;
    public int baseType;
    public double scale;
    public double offset;
    public String units;
    /** Numbers of the fields this sub field depends on, one per reference. */
    public ArrayList<Integer> refFieldNums = new ArrayList<>();
    /** The value refFieldNums' field must hold, one per reference. */
    public ArrayList<Long> refFieldValues = new ArrayList<>();

    public SubField(String name, int baseType, double scale, double offset, String units) {
        this.name = name;
        this.baseType = baseType;
        this.scale = scale;
        this.offset = offset;
        this.units = units;
    }

    /**
     * Makes the sub field apply when field fieldNum holds value.
     */
    public void addReference(int fieldNum, long value) {
        refFieldNums.add(fieldNum);
        refFieldValues.add(value);
    }

    /**
     * Whether mesg holds any of the referenced values in the referenced fields.
     */
    public boolean isActive(Mesg mesg) {
        for (int i = 0; i < refFieldNums.size(); i++) {
            Long value = mesg.getFieldLongValue(refFieldNums.get(i), 0, Mesg.MAIN_FIELD);
            if (value != null && value.longValue() == refFieldValues.get(i)) {
                return true;
            }
        }
        return false;
    }
}
