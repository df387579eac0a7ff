package fit.messages;

/**
 * The FIT CRC-16, computed four bits at a time; a CRC starts at 0.
 */
public final class Checksum {

    private static final int[] TABLE = {
        0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
        0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400
    };

    private Checksum() {
    }

    /**
     * The CRC after one more byte.
     */
    public static int update(int crc, byte b) {
        int tmp = TABLE[crc & 0xF];
        crc = (crc >> 4) & 0x0FFF;
        crc = crc ^ tmp ^ TABLE[b & 0xF];
        tmp = TABLE[crc & 0xF];
        crc = (crc >> 4) & 0x0FFF;
        crc = crc ^ tmp ^ TABLE[(b >> 4) & 0xF];
        return crc & 0xFFFF;
    }

    /**
     * Same as update.
     */
    public static int updateCrc(int crc, byte b) {
        return update(crc, b);
    }
}
