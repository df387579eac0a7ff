/*
 * Holds a header's FieldValue, profile and protocol version, and writes three bytes from them to a
 * stream. write and getCrc both read the field, so setField must run first. isReady reports
 * whether field and profile are both set.
 */
package fit.messages;

import com.garmin.fit.Fit;
import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

public class FileHeaderWriter extends Encodable {
    public short crc;
    public FieldValue field;
    public int size;
    public ProfileType profile;
    public int protocolVersion;

    public FileHeaderWriter() {
        this.field = null;
        this.size = 2;
    }

    public void write(OutputStream outputStream) {
        try {
            // OutputStream.write(int) keeps only the low eight bits, so the number, version and
            // type each become one byte, in this order.
            outputStream.write(this.field.getNumber().shortValue());
            outputStream.write(this.protocolVersion);
            outputStream.write(this.field.getType().shortValue());
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }

    public short getCrc() {
        Short value;
        // The type is read only when both field and profile are set. A null type also falls
        // through to the invalid marker.
        if (isReady()) {
            value = this.field.getType();
        } else {
            value = null;
        }
        // Fall back to Fit.k when nothing is set
        if (value == null) {
            return Fit.UINT8_INVALID;
        }
        return value;
    }

    public boolean isReady() {
        return this.field != null && this.profile != null;
    }

    public FileHeaderWriter(FileHeaderBuilder fileHeaderBuilder) {
        super();
        // Copy from the builder's writer, then take the builder's own protocol version
        FileHeaderWriter fileHeader = fileHeaderBuilder.profile;
        setField(fileHeader.field);
        this.profile = fileHeader.profile;
        this.protocolVersion = fileHeader.protocolVersion;
        // count() returns that same writer's protocolVersion, so this gives the value copied just
        // above.
        this.protocolVersion = fileHeaderBuilder.profile.count();
    }

    @Override
    public int count() {
        return this.protocolVersion;
    }

    public void setField(FieldValue fieldValue) {
        this.field = fieldValue;
        this.crc = this.field.getNumber();
        // size starts at 2 from the no-argument constructor and is replaced here, narrowed to
        // short.
        this.size = this.field.getValue(2, 0, Mesg.MAIN_FIELD).shortValue();
    }
}
