package fit.messages;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The definition record of a message: under its local number it tells the receiver the global
 * message number and the number, size and base type of each field the data records carry.
 */
public class FitDefinitionWrapper {
    public final int localNumber;
    public final int globalNumber;
    private final ArrayList<int[]> fieldDefinitions = new ArrayList<>();

    /**
     * Describes the fields of mesg that hold values, as Mesg.write writes them.
     */
    public FitDefinitionWrapper(Mesg mesg) {
        this.localNumber = mesg.localNum;
        this.globalNumber = mesg.num;
        for (Field2 field : mesg.getFieldsWithValues()) {
            fieldDefinitions.add(new int[] {field.num, field.getSize(), BaseType.definitionByte(field.baseType)});
        }
    }

    /**
     * Writes the record: header, reserved byte, little-endian architecture, global number, field
     * count and the field definitions.
     */
    public void write(OutputStream out) {
        try {
            out.write(0x40 | (localNumber & 0x0F));
            out.write(0);
            out.write(0);
            out.write(globalNumber & 0xFF);
            out.write((globalNumber >> 8) & 0xFF);
            out.write(fieldDefinitions.size());
            for (int[] definition : fieldDefinitions) {
                out.write(definition[0]);
                out.write(definition[1]);
                out.write(definition[2]);
            }
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }
}
