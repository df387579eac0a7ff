/*
 * Builds a small FIT file in memory with a header CRC and a closing file CRC. It checks that
 * Decode accepts and reads it, and rejects a copy with a flipped data byte or without the final
 * CRC. A second test pins Checksum to a known CRC value.
 */
package com.garmin.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fit.messages.Checksum;
import fit.messages.Mesg;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;

/** The sync keeps a downloaded FIT file only when Decode finds it whole. */
public class DecodeTest {

    /** A file_id message (global 0) with manufacturer (field 1, uint16) = 1. */
    private static byte[] fitFile() {
        byte[] records = {
                0x40, 0, 0, 0, 0, 1, 1, 2, (byte) 0x84, // definition: local 0, little endian, global 0, one field
                0x00, 1, 0,                             // data: local 0, manufacturer = 1
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The data-size field is records.length, 12, written as four little-endian bytes.
        byte[] header = {14, 0x20, 0x2D, 0x08, (byte) records.length, 0, 0, 0, '.', 'F', 'I', 'T'};
        out.write(header, 0, header.length);
        int headerCrc = crc(header, header.length, 0);
        // Both CRCs are appended low byte first; out.write keeps only the low eight bits of its
        // argument.
        out.write(headerCrc & 0xFF);
        out.write(headerCrc >> 8);
        out.write(records, 0, records.length);
        byte[] body = out.toByteArray();
        // The file CRC covers everything written so far: the header, its CRC and the records.
        int fileCrc = crc(body, body.length, 0);
        out.write(fileCrc & 0xFF);
        out.write(fileCrc >> 8);
        return out.toByteArray();
    }

    /**
     * Folds Checksum.update over the first length bytes, starting from the given value, so a
     * running CRC can be continued.
     */
    private static int crc(byte[] bytes, int length, int crc) {
        for (int i = 0; i < length; i++) {
            crc = Checksum.update(crc, bytes[i]);
        }
        return crc;
    }

    @Test
    public void readsAWholeFileAndRejectsADamagedOne() {
        byte[] file = fitFile();
        assertTrue(new Decode().checkFileIntegrity(new ByteArrayInputStream(file)));

        List<Mesg> mesgs = new Decode().read(new ByteArrayInputStream(file));
        assertEquals(1, mesgs.size());
        assertEquals(0, mesgs.get(0).num);
        assertEquals(Long.valueOf(1), mesgs.get(0).getFieldLongValue(1, 0, 0));

        byte[] damaged = file.clone();
        damaged[file.length - 3] ^= 0x01; // the manufacturer's high byte: the CRC no longer matches
        assertFalse(new Decode().checkFileIntegrity(new ByteArrayInputStream(damaged)));

        byte[] cut = java.util.Arrays.copyOf(file, file.length - 2); // no closing CRC
        assertFalse(new Decode().checkFileIntegrity(new ByteArrayInputStream(cut)));
    }

    @Test
    public void checksumIsTheFitCrc() {
        byte[] check = "123456789".getBytes();
        // 0xBB3D is the standard check value of CRC-16/ARC, initial value 0, over the nine ASCII
        // digits.
        assertEquals(0xBB3D, crc(check, check.length, 0));
    }
}
