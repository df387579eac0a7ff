package band;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the band's own FIT writer: writes the files a kid's band keeps (its monitoring file
 * of steps and active minutes per day, and its file of a night's sleep) as FIT files: a 14-byte
 * header, definition and data records, and the CRC-16 over header and records. Each file carries the
 * band's device info with the battery level of the run's band ({@link BandFileStore#batteryLevel}).
 */
public final class FitFiles {
    /** FIT time counts seconds from 1989-12-31T00:00:00Z. */
    public static final long FIT_EPOCH = 631065600L;
    /** FIT file types (file_id.type) the band writes: monitoring_b, and the type of its sleep file. */
    public static final int MONITORING_B = 32;
    public static final int SLEEP = 49;

    static final int ENUM = 0x00, UINT8 = 0x02, UINT16 = 0x84, UINT32 = 0x86, UINT32Z = 0x8C;
    static final int FILE_ID = 0, DEVICE_INFO = 23, MONITORING = 55, SLEEP_LEVEL = 275;
    static final int WALKING = 6, RUNNING = 1;
    /** Sleep levels of the sleep_level message. */
    public static final int AWAKE = 1, LIGHT = 2, DEEP = 3;

    private final ByteArrayOutputStream records = new ByteArrayOutputStream();
    private final List<int[][]> definitions = new ArrayList<>();

    private FitFiles(int fileType, long unitId, long created) {
        message(FILE_ID, new int[][] {{0, 1, ENUM}, {1, 2, UINT16}, {2, 2, UINT16}, {3, 4, UINT32Z}, {4, 4, UINT32}},
                fileType, 1, 3747, unitId, fitTime(created));
        // device_info: timestamp, battery_status (2 good, 3 ok, 4 low, 5 critical), battery_level in percent.
        int level = Band.get().fileStore.batteryLevel;
        message(DEVICE_INFO, new int[][] {{253, 4, UINT32}, {11, 1, UINT8}, {32, 1, UINT8}},
                fitTime(created), level <= 5 ? 5 : level <= 20 ? 4 : level <= 50 ? 3 : 2, level);
    }

    static long fitTime(long epochSeconds) {
        return epochSeconds - FIT_EPOCH;
    }

    /** One data record, after its definition record when this layout has no local number yet. */
    private void message(int global, int[][] fields, long... values) {
        int local = -1;
        for (int i = 0; i < definitions.size(); i++) {
            int[][] d = definitions.get(i);
            if (d[0][0] == global && java.util.Arrays.deepEquals(java.util.Arrays.copyOfRange(d, 1, d.length), fields)) local = i;
        }
        if (local < 0) {
            local = definitions.size();
            int[][] d = new int[fields.length + 1][];
            d[0] = new int[] {global};
            System.arraycopy(fields, 0, d, 1, fields.length);
            definitions.add(d);
            records.write(0x40 | local);
            records.write(0);
            records.write(0); // little endian
            records.write(global & 0xFF);
            records.write(global >> 8);
            records.write(fields.length);
            for (int[] f : fields) {
                records.write(f[0]);
                records.write(f[1]);
                records.write(f[2]);
            }
        }
        records.write(local);
        for (int i = 0; i < fields.length; i++) {
            for (int b = 0; b < fields[i][1]; b++) records.write((int) (values[i] >> (8 * b)) & 0xFF);
        }
    }

    private byte[] toBytes() {
        byte[] data = records.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = {14, 0x10, (byte) (2100 & 0xFF), (byte) (2100 >> 8), (byte) data.length, (byte) (data.length >> 8),
                (byte) (data.length >> 16), (byte) (data.length >> 24), '.', 'F', 'I', 'T'};
        out.write(header, 0, header.length);
        int crc = crc(0, header, header.length);
        out.write(crc & 0xFF);
        out.write(crc >> 8);
        out.write(data, 0, data.length);
        byte[] all = out.toByteArray();
        crc = crc(0, all, all.length);
        out.write(crc & 0xFF);
        out.write(crc >> 8);
        return out.toByteArray();
    }

    private static final int[] CRC_TABLE = {0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
            0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400};

    /** The FIT CRC-16 of the first n bytes, continued from crc. */
    public static int crc(int crc, byte[] bytes, int n) {
        for (int i = 0; i < n; i++) {
            for (int nibble : new int[] {bytes[i] & 0xF, (bytes[i] >> 4) & 0xF}) {
                int t = CRC_TABLE[crc & 0xF];
                crc = (crc >> 4) & 0x0FFF;
                crc = crc ^ t ^ CRC_TABLE[nibble];
            }
        }
        return crc;
    }

    /**
     * A monitoring file: for each day (its UTC midnight, in epoch seconds) the running totals of
     * walking and running steps and active seconds, sampled every hour from 08:00 to 19:00, ending at
     * the day's steps and active minutes.
     */
    public static byte[] monitoring(long unitId, long[] dayStarts, int[] steps, int[] activeMinutes) {
        FitFiles f = new FitFiles(MONITORING_B, unitId, dayStarts[dayStarts.length - 1]);
        int[][] fields = {{253, 4, UINT32}, {5, 1, ENUM}, {3, 4, UINT32}, {4, 4, UINT32}};
        for (int d = 0; d < dayStarts.length; d++) {
            long walked = steps[d] * 4L / 5, walkMs = activeMinutes[d] * 45_000L;
            for (int h = 1; h <= 12; h++) {
                long t = fitTime(dayStarts[d] + (7 + h) * 3600L);
                f.message(MONITORING, fields, t, WALKING, walked * h / 12, walkMs * h / 12);
                f.message(MONITORING, fields, t, RUNNING, (steps[d] - walked) * h / 12, activeMinutes[d] * 15_000L * h / 12);
            }
        }
        return f.toBytes();
    }

    /** A sleep file: one level per stretch of the night, from the start (epoch seconds) on. */
    public static byte[] sleep(long unitId, long start, int[] minutes, int[] levels) {
        long end = start;
        for (int m : minutes) end += m * 60L;
        FitFiles f = new FitFiles(SLEEP, unitId, end);
        int[][] fields = {{253, 4, UINT32}, {0, 1, ENUM}};
        long t = start;
        for (int i = 0; i < minutes.length; i++) {
            f.message(SLEEP_LEVEL, fields, fitTime(t), levels[i]);
            t += minutes[i] * 60L;
        }
        f.message(SLEEP_LEVEL, fields, fitTime(end), AWAKE);
        return f.toBytes();
    }
}
