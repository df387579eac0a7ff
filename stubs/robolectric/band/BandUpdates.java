package band;

import android.util.Log;
import fit.messages.Checksum;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in band's side of files the app writes to it (see {@link Band}), software updates among them: 5005 Create
 * File makes a new index in its store, 5003 Upload Request opens that index, and 5004 File Data chunks fill it, each
 * checked against its running CRC. The band takes data uncompressed: its 5003 answer carries no window bits, which
 * the app reads as no compression. A file of type 0xFF, sub type 8 (the type the app gives a software update) is
 * installed once complete: this stand-in's software images begin with their version (u16 little-endian, in
 * hundredths), which the band then runs: it restarts and reports it in its next handshake (5024). A file of type 0xFF,
 * sub type 9 (a device-settings file) is taken as the band's settings. A file of type 2 is a graphic, which the band
 * keeps under its 3-character identifier for the graphics it shows (5064).
 */
class BandUpdates {

    private static final int SOFTWARE_TYPE = 0xFF;
    private static final int SOFTWARE_SUB_TYPE = 8;
    /** The type the app gives a graphic (a step icon, watch face, alarm or level image), named by its identifier. */
    private static final int GRAPHIC_TYPE = 2;
    /** The sub type the app gives a device-settings file (with type 0xFF). */
    private static final int SETTINGS_SUB_TYPE = 9;
    /** Room the band reports for a file. */
    private static final int STORAGE = 4 * 1024 * 1024;

    private final Band band;
    private int nextIndex = 0x100;
    private int createdIndex = -1;
    private int createdType;
    private int createdSubType;
    private String createdName;
    private int uploadIndex = -1;
    private int uploadSize;
    private boolean uploadSoftware;
    private boolean uploadSettings;
    private final ByteArrayOutputStream upload = new ByteArrayOutputStream();
    private int crc;

    BandUpdates(Band band) {
        this.band = band;
    }

    /** 5005 Create File: u32 length, u8 type, 3-byte identifier (sub type first), ...: status 0 and the new index. */
    void create(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        int length = in.getInt();
        createdType = in.get() & 0xFF;
        createdSubType = in.get() & 0xFF;
        createdName = new String(request, 5, 3, StandardCharsets.US_ASCII);
        createdIndex = nextIndex++;
        Log.i(Band.TAG, "create file " + createdIndex + " type " + createdType + "/" + createdSubType + ", " + length + " bytes");
        band.ack(5005, ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put((byte) (length > STORAGE ? 2 : 0))
                .putShort((short) createdIndex).array());
    }

    /** 5003 Upload Request: u16 index, u32 size, ...: status, offset 0, the room, CRC 0 (no window bits). */
    void uploadRequest(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        int index = in.getShort() & 0xFFFF;
        int size = in.getInt();
        ByteBuffer answer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
        if (index != createdIndex && !band.files.containsKey(index)) {
            band.ack(5003, answer.put((byte) 1).array());
            return;
        }
        uploadIndex = index;
        uploadSize = size;
        uploadSoftware = index == createdIndex && createdType == SOFTWARE_TYPE && createdSubType == SOFTWARE_SUB_TYPE;
        uploadSettings = index == createdIndex && createdType == SOFTWARE_TYPE && createdSubType == SETTINGS_SUB_TYPE;
        upload.reset();
        crc = 0;
        band.ack(5003, answer.put((byte) 0).putInt(0).putInt(STORAGE).putShort((short) 0).array());
    }

    /** 5004 File Data: u8 flags, u16 CRC of the file so far, u32 offset, data: status and the next offset. */
    void data(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        in.get();
        int sentCrc = in.getShort() & 0xFFFF;
        int offset = in.getInt();
        ByteBuffer answer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        if (uploadIndex < 0 || offset != upload.size()) {
            band.ack(5004, answer.put((byte) 4).putInt(upload.size()).array());
            return;
        }
        int next = crc;
        for (int i = 7; i < request.length; i++) {
            next = Checksum.update(next, request[i]);
        }
        if ((next & 0xFFFF) != sentCrc) {
            band.ack(5004, answer.put((byte) 3).putInt(upload.size()).array());
            return;
        }
        crc = next;
        upload.write(request, 7, request.length - 7);
        band.ack(5004, answer.put((byte) 0).putInt(upload.size()).array());
        if (upload.size() >= uploadSize) {
            complete();
        }
    }

    /** The whole file is in: the band keeps it, and installs it when it is software. */
    private void complete() {
        byte[] file = upload.toByteArray();
        band.files.put(uploadIndex, file);
        Log.i(Band.TAG, "file " + uploadIndex + " received, " + file.length + " bytes");
        if (uploadIndex == createdIndex && createdType == GRAPHIC_TYPE) {
            band.graphicFiles.put(createdName, uploadIndex);
        }
        if (uploadSoftware && file.length >= 2) {
            band.softwareVersion = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xFFFF;
            band.files.remove(uploadIndex);
            Log.i(Band.TAG, "software " + band.softwareVersion + " installed");
            band.restart();
        } else if (uploadSettings) {
            band.settingsFile = band.files.remove(uploadIndex);
            Log.i(Band.TAG, "settings file taken");
        }
        uploadIndex = -1;
        createdIndex = -1;
    }
}
