/*
 * Turns a FIT byte stream into a list of Mesg objects, checking the file CRC and the declared data
 * size as it goes. read drives a three-state machine. A file header sets how many record bytes
 * follow, records are decoded until that count reaches zero, and then a two-byte file CRC is
 * compared before the state returns to FILE_HEADER, so another file may follow in the same stream.
 * Definition records fill a table by local number that later data records look up. The running
 * crc, the byte count and the last timestamp are fields that every step reads and updates.
 */
package com.garmin.fit;

import fit.messages.BaseType;
import fit.messages.Checksum;
import fit.messages.Field2;
import fit.messages.Mesg;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads FIT data: the file header, definition and data records, and the closing CRC. Definitions
 * are kept by local number, so records can arrive over several calls to read.
 */
public class Decode {

    /**
     * Where the next bytes belong: the file header, the records, or the file CRC after them.
     */
    public enum STATE {
        FILE_HEADER,
        RECORD,
        FILE_CRC
    }

    /** Number of the timestamp field, which compressed-timestamp records update. */
    private static final int TIMESTAMP_FIELD = 253;

    /** The stream being read; null until decoding has started. */
    public InputStream inputStream;
    /** Where the next bytes belong. */
    public STATE state = STATE.FILE_HEADER;
    /** Record bytes left before the file CRC. */
    public long recordBytesLeft;
    /** Whether the data must end with the file CRC; without it the stream may stop after any record. */
    public boolean completeStream = true;

    /**
     * Running CRC, seeded from the header size byte and extended by every header byte and every
     * record byte that passes through count; the FILE_CRC state compares it with the two stored
     * bytes.
     */
    private int crc;
    /**
     * Base for the next compressed-timestamp header: either the last Long timestamp field read by
     * readData or the last time that readRecord computed.
     */
    private long lastTimestamp;
    /**
     * Indexed by local message number. Normal headers give 0 to 15, while compressed headers reach
     * only 0 to 3. A new definition for a number replaces the old one.
     */
    private final Definition[] definitions = new Definition[16];

    /**
     * One definition record: the global message number, the byte order and the fields.
     */
    private static final class Definition {
        int globalNum;
        boolean bigEndian;
        int[] fieldNums;
        int[] fieldSizes;
        int[] baseTypes;
        /**
         * Total bytes of developer fields in each data record; readData reads that many bytes so
         * the CRC and the size count stay right, but keeps none of their values.
         */
        int developerDataSize;
    }

    /**
     * Checks a whole FIT file: its header, its records and that the closing CRC matches.
     */
    public boolean checkFileIntegrity(InputStream input) {
        inputStream = input;
        state = STATE.FILE_HEADER;
        completeStream = true;
        // No header read yet; a complete file leaves no record bytes after its CRC.
        recordBytesLeft = -1;
        try {
            read(input);
            // True only if a header replaced the -1, the record bytes were used up exactly, and a
            // matching file CRC moved the state back to FILE_HEADER. An empty stream returns with
            // -1 still set and so fails.
            return state == STATE.FILE_HEADER && recordBytesLeft == 0;
        } catch (FitRuntimeException e) {
            // I/O errors also end up here, since read wraps each IOException in
            // FitRuntimeException.
            return false;
        }
    }

    /**
     * Reads everything the stream holds and returns the data messages, in order.
     */
    public List<Mesg> read(InputStream input) {
        inputStream = input;
        List<Mesg> mesgs = new ArrayList<>();
        try {
            while (true) {
                int first = input.read();
                if (first < 0) {
                    // Each byte read here starts a unit: a header size, a record header or the low
                    // CRC byte. End of input is accepted only between files, unless completeStream
                    // is off.
                    if (completeStream && state != STATE.FILE_HEADER) {
                        throw new FitRuntimeException("FIT data ended before its CRC");
                    }
                    return mesgs;
                }
                switch (state) {
                    case FILE_HEADER:
                        readFileHeader(input, first);
                        break;
                    case RECORD:
                        Mesg mesg = readRecord(input, first);
                        if (mesg != null) {
                            mesgs.add(mesg);
                        }
                        // Only a complete stream moves on to the CRC. Otherwise the state stays
                        // RECORD and the stream may end after any record.
                        if (completeStream && recordBytesLeft == 0) {
                            state = STATE.FILE_CRC;
                        }
                        break;
                    case FILE_CRC:
                        int second = readByte(input);
                        // The file CRC is little-endian: bytes 0x34 then 0x12 give 0x1234.
                        int fileCrc = first | (second << 8);
                        if (fileCrc != crc) {
                            throw new FitRuntimeException("FIT file CRC mismatch");
                        }
                        // Back to FILE_HEADER so a second file in the same stream can be read; its
                        // header size byte reseeds crc.
                        state = STATE.FILE_HEADER;
                        break;
                }
            }
        } catch (IOException e) {
            throw new FitRuntimeException(e);
        }
    }

    private void readFileHeader(InputStream input, int headerSize) throws IOException {
        // The first byte is the header length and counts itself; only 12 and 14 are accepted.
        if (headerSize != 12 && headerSize != 14) {
            throw new FitRuntimeException("Invalid FIT header size " + headerSize);
        }
        crc = Checksum.update(0, (byte) headerSize);
        byte[] header = new byte[headerSize - 1];
        readFully(input, header);
        // These 11 bytes plus the size byte are the 12 bytes a header CRC covers; a 12-byte header
        // has nothing more.
        for (int i = 0; i < 11; i++) {
            crc = Checksum.update(crc, header[i]);
        }
        if (header[7] != '.' || header[8] != 'F' || header[9] != 'I' || header[10] != 'T') {
            throw new FitRuntimeException("Missing .FIT signature");
        }
        if (headerSize == 14) {
            int headerCrc = (header[11] & 0xFF) | ((header[12] & 0xFF) << 8);
            // A stored header CRC of 0 means none was written and is not checked. Either way its
            // two bytes go into the running file CRC.
            if (headerCrc != 0 && headerCrc != crc) {
                throw new FitRuntimeException("FIT header CRC mismatch");
            }
            crc = Checksum.update(crc, header[11]);
            crc = Checksum.update(crc, header[12]);
        }
        // Data size is an unsigned 32-bit little-endian value in indices 3 to 6; bytes 10 00 00 00
        // give 16 record bytes. Masking into long keeps sizes above 2^31 positive.
        recordBytesLeft = (header[3] & 0xFFL) | ((header[4] & 0xFFL) << 8) | ((header[5] & 0xFFL) << 16)
                | ((header[6] & 0xFFL) << 24);
        // With no records, the next bytes are already the file CRC.
        state = recordBytesLeft == 0 ? STATE.FILE_CRC : STATE.RECORD;
    }

    private Mesg readRecord(InputStream input, int header) throws IOException {
        // The record header byte counts toward the CRC and the data size like any other record
        // byte.
        count((byte) header);
        // Checked before bit 6, because in a compressed header bit 6 is part of the local number;
        // otherwise local number 2 or 3 would be read as a definition.
        if ((header & 0x80) != 0) {
            // Compressed timestamp header: local number in bits 5-6, time offset in bits 0-4.
            int offset = header & 0x1F;
            // Only the low 5 bits of the time are sent, and an offset below the last low bits
            // means they wrapped. With lastTimestamp 1000 (low bits 8), offset 12 gives 992 + 12 =
            // 1004, while offset 3 gives 995 + 32 = 1027.
            long timestamp = (lastTimestamp & ~0x1FL) + offset;
            if (offset < (lastTimestamp & 0x1F)) {
                timestamp += 0x20;
            }
            Mesg mesg = readData(input, (header >> 5) & 0x03);
            // Set after readData so the computed time wins over any timestamp field in the record
            // itself.
            lastTimestamp = timestamp;
            mesg.setFieldValue(TIMESTAMP_FIELD, 0, timestamp, Mesg.MAIN_FIELD);
            return mesg;
        }
        // Bit 5 of a definition header flags developer fields; bits 0 to 3 give the local number.
        if ((header & 0x40) != 0) {
            readDefinition(input, header & 0x0F, (header & 0x20) != 0);
            return null;
        }
        return readData(input, header & 0x0F);
    }

    private void readDefinition(InputStream input, int localNum, boolean developerData) throws IOException {
        // Five fixed bytes: one unused here, the architecture (1 means big-endian), the global
        // number in that byte order, and the field count.
        byte[] fixed = readCounted(input, 5);
        Definition definition = new Definition();
        definition.bigEndian = fixed[1] == 1;
        definition.globalNum = definition.bigEndian
                ? ((fixed[2] & 0xFF) << 8) | (fixed[3] & 0xFF)
                : (fixed[2] & 0xFF) | ((fixed[3] & 0xFF) << 8);
        int numFields = fixed[4] & 0xFF;
        // Three bytes per field: field number, size in bytes, base type.
        byte[] fields = readCounted(input, numFields * 3);
        definition.fieldNums = new int[numFields];
        definition.fieldSizes = new int[numFields];
        definition.baseTypes = new int[numFields];
        for (int i = 0; i < numFields; i++) {
            definition.fieldNums[i] = fields[3 * i] & 0xFF;
            definition.fieldSizes[i] = fields[3 * i + 1] & 0xFF;
            definition.baseTypes[i] = fields[3 * i + 2] & 0xFF;
        }
        if (developerData) {
            int numDeveloperFields = readCounted(input, 1)[0] & 0xFF;
            byte[] developerFields = readCounted(input, numDeveloperFields * 3);
            for (int i = 0; i < numDeveloperFields; i++) {
                // Only the sizes are kept, summed, so that data records can skip these bytes.
                definition.developerDataSize += developerFields[3 * i + 1] & 0xFF;
            }
        }
        definitions[localNum] = definition;
    }

    private Mesg readData(InputStream input, int localNum) throws IOException {
        // A data record can be read only after a definition for its local number, from this read
        // call or an earlier one on the same instance.
        Definition definition = definitions[localNum];
        if (definition == null) {
            throw new FitRuntimeException("Missing definition for local message " + localNum);
        }
        Mesg mesg = new Mesg("unknown", definition.globalNum);
        mesg.localNum = localNum;
        for (int i = 0; i < definition.fieldNums.length; i++) {
            int size = definition.fieldSizes[i];
            int baseType = definition.baseTypes[i];
            byte[] data = readCounted(input, size);
            Field2 field = new Field2("unknown", definition.fieldNums[i], baseType & BaseType.NUMBER_MASK,
                    1.0, 0.0, "", false, BaseType.profileType(baseType));
            // A string field keeps all its bytes as one value. Other types are cut into values of
            // BaseType.size bytes, so a 6-byte field of a 2-byte type gives 3 values and a 5-byte
            // one gives 2, with its last byte read but dropped.
            if ((baseType & BaseType.NUMBER_MASK) == BaseType.STRING) {
                field.values.add(BaseType.readString(data, 0, size));
            } else {
                int width = BaseType.size(baseType);
                for (int offset = 0; offset + width <= size; offset += width) {
                    field.values.add(BaseType.read(data, offset, baseType, definition.bigEndian));
                }
            }
            mesg.fields.add(field);
            // Only a Long value becomes the base for later compressed timestamps.
            if (field.num == TIMESTAMP_FIELD && !field.values.isEmpty() && field.values.get(0) instanceof Long) {
                lastTimestamp = (Long) field.values.get(0);
            }
        }
        // Developer bytes are read to keep the stream, the CRC and the size count aligned, then
        // thrown away.
        readCounted(input, definition.developerDataSize);
        return mesg;
    }

    private byte[] readCounted(InputStream input, int length) throws IOException {
        byte[] data = new byte[length];
        readFully(input, data);
        for (byte value : data) {
            count(value);
        }
        return data;
    }

    /**
     * Adds a record byte to the CRC and to the record bytes read.
     */
    private void count(byte value) {
        crc = Checksum.update(crc, value);
        // A count of Long.MAX_VALUE is left as it is, so no size limit applies. Otherwise, going
        // below zero on a complete stream means a record ran past the size the header declared.
        if (recordBytesLeft != Long.MAX_VALUE) {
            recordBytesLeft--;
            if (recordBytesLeft < 0 && completeStream) {
                throw new FitRuntimeException("FIT record runs past the data size");
            }
        }
    }

    private static int readByte(InputStream input) throws IOException {
        int value = input.read();
        if (value < 0) {
            throw new FitRuntimeException("Unexpected end of FIT data");
        }
        return value;
    }

    /**
     * InputStream.read may return fewer bytes than asked, so this loops until the array is full or
     * the stream ends.
     */
    private static void readFully(InputStream input, byte[] data) throws IOException {
        int read = 0;
        while (read < data.length) {
            int n = input.read(data, read, data.length - read);
            if (n < 0) {
                throw new FitRuntimeException("Unexpected end of FIT data");
            }
            read += n;
        }
    }
}
