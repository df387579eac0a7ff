package band;

import app.rensalia.device.ResponseStatus;
import fit.messages.Checksum;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The stand-in band's file transfers (see {@link Band}): it hands the app a file of its store on a download request
 * (5002), in File Data chunks (5004) the app acknowledges one by one. Index 65533 is the band's GarminDevice.xml,
 * made from what the band is; index 0 its directory.
 */
class BandFiles {

    static final int DEVICE_XML = 65533;
    private static final int CHUNK = 256;

    private final Band band;
    private byte[] sending;
    private int crc;

    BandFiles(Band band) {
        this.band = band;
    }

    /** The file at this index, or null when the band has none there. */
    byte[] file(int index) {
        if (index == DEVICE_XML) {
            return deviceXml();
        }
        if (index == 0) {
            return directory();
        }
        return band.files.get(index);
    }

    /** The band's GarminDevice.xml: its part number, software version, name and unit id. */
    byte[] deviceXml() {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Device><Model>"
                + "<PartNumber>006-B" + band.productNumber + "-00</PartNumber>"
                + "<SoftwareVersion>" + band.softwareVersion + "</SoftwareVersion>"
                + "<Description>" + band.name + "</Description></Model>"
                + "<Id>" + band.unitId + "</Id></Device>\n").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Index 0, the directory: a 16-byte header, then 16 bytes a file: u16 index, u8 data type (128, FIT), u8[3] sub
     * type (the FIT file type), u8 reserved, u8 flags, u32 size, u32 time.
     */
    byte[] directory() {
        ByteBuffer list = ByteBuffer.allocate(16 + 16 * band.files.size()).order(ByteOrder.LITTLE_ENDIAN);
        list.position(16);
        for (java.util.Map.Entry<Integer, byte[]> file : band.files.entrySet()) {
            list.putShort((short) (int) file.getKey()).put((byte) 128)
                    .put((byte) (int) band.fileTypes.getOrDefault(file.getKey(), 0)).put((byte) 0).put((byte) 0)
                    .put((byte) 0).put((byte) 0).putInt(file.getValue().length).putInt(0);
        }
        return list.array();
    }

    /** 5002 Download Request: u16 index, u32 offset, u8 format, u16 CRC seed, u32 max size, u8 acknowledge. */
    void download(byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN);
        int index = in.getShort() & 0xFFFF;
        int offset = in.getInt();
        byte[] file = file(index);
        ByteBuffer answer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        if (file == null) {
            band.ack(5002, answer.put((byte) 1).array()); // no file at this index
            return;
        }
        answer.put((byte) 0).putInt(file.length - offset);
        band.ack(5002, answer.array());
        sending = Arrays.copyOfRange(file, offset, file.length);
        crc = 0;
        sendFrom(0);
    }

    /** The app acknowledged a File Data chunk: status 0 and the bytes it holds so far, where the next chunk starts. */
    void acknowledged(ResponseStatus status, byte[] payload) {
        if (sending == null || status != ResponseStatus.ACK || payload.length < 5 || payload[0] != 0) {
            sending = null;
            return;
        }
        sendFrom(ByteBuffer.wrap(payload, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
    }

    /** 5004 File Data: u8 flags, u16 CRC of the file so far, u32 offset, data. */
    private void sendFrom(int offset) {
        if (offset >= sending.length) {
            sending = null;
            return;
        }
        byte[] data = Arrays.copyOfRange(sending, offset, Math.min(sending.length, offset + CHUNK));
        for (byte b : data) {
            crc = Checksum.update(crc, b);
        }
        ByteBuffer chunk = ByteBuffer.allocate(7 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        chunk.put((byte) 0).putShort((short) crc).putInt(offset).put(data);
        band.request(5004, chunk.array());
    }
}
