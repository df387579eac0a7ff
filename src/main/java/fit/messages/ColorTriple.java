/*
 * Holds three ints and writes them to a stream as three bytes, wrapping write failures in the
 * unchecked FitRuntimeException. equals and hashCode both use all three values, so they stay
 * consistent with each other, and count returns the flags slot.
 */
package fit.messages;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

public class ColorTriple extends Encodable {

    public int alpha;
    public int flags;
    public int value;

    public ColorTriple() {
        this.alpha = 255;
        this.flags = 0;
    }

    /**
     * OutputStream.write(int) keeps only the low eight bits, so each value produces exactly one
     * byte.
     */
    public void writeTo(OutputStream out) {
        try {
            out.write(this.alpha);
            out.write(this.flags);
            out.write(this.value);

        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorTriple)) return false;

        ColorTriple cp = (ColorTriple) obj;

        if (this.alpha != cp.alpha) return false;
        if (this.flags != cp.flags) return false;
        if (this.value != cp.value) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the defaults 255, 0, 0 give (255+47)*31 =
        // 9362, then 9362*19 = 177878, then +0 = 177878.
        int result = (new Integer(this.alpha).hashCode() + 47) * 31;
        result = (new Integer(this.flags).hashCode() + result) * 19;
        result = new Integer(this.value).hashCode() + result;
        return result;
    }

    public ColorTriple(Field2 field) {
        this.alpha = field.num;
        this.flags = (int) field.getOffset();
        this.value = field.baseType;
    }
    @Override
    public int count() {
        return this.flags;
    }
}
