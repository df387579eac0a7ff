package fit.messages;

/**
 * One component packed into a field's bits: the next bits of the value, scaled, go to field
 * fieldNum (and are added to its running total when accumulate is set).
 */
public class SubFieldDefinition {
    public int fieldNum;
    public boolean accumulate;
    public int bits;
    public double scale;
    public double offset;

    public SubFieldDefinition(int fieldNum, boolean accumulate, int bits, double scale, double offset) {
        this.fieldNum = fieldNum;
        this.accumulate = accumulate;
        this.bits = bits;
        this.scale = scale;
        this.offset = offset;
    }
}
