package band;

import app.rensalia.device.ResponseStatus;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiConsumer;

/**
 * Stands in for the band's FIT file system as the app reaches it over GFDI (see {@link Band}): the
 * FIT files a run gives the band, listed in its directory file (index 0), sent on a download request
 * (5002) in data messages (5004) one at a time as the app acknowledges each, and dropped once the app
 * archives them (5008). A file marked damaged has lost bytes on the band after its CRC was written, so the data
 * the band sends no longer matches the CRC it sends with them. The band asks for syncs of its own (5037) with the
 * download types it takes.
 */
public final class BandFileStore {
    static final int FIT_DATA_TYPE = 128;
    /** Data bytes per 5004 message, under the maximum packet size the band reports. */
    static final int CHUNK = 240;

    /** The band's file store {index -> bytes}, and what the band knows of each file. */
    private final Map<Integer, byte[]> files;
    private final Map<Integer, Integer> subTypes = new TreeMap<>();
    private final Map<Integer, Long> created = new HashMap<>();
    private final Set<Integer> damaged = new HashSet<>();

    /** The band's battery level in percent, which it writes into each file's device info (FitFiles). */
    public int batteryLevel = 80;

    public BandFileStore(Map<Integer, byte[]> files) {
        this.files = files;
    }

    /** Whether the band asked the app to sync and the app has not read its directory since. */
    private boolean syncRequested;
    /** Whether the sync going on is one the band asked for (5037). */
    boolean ownSync;
    /** The file being sent: its bytes (index 0 is the directory) and the offset of the next chunk. */
    private byte[] sending;
    private byte[] sendingCrcOf;
    private int sendingOffset;
    private int sendingCrc;

    /** Keeps a FIT file of the given FIT file type; returns its index. */
    public synchronized int add(int fitFileType, byte[] fit, boolean isDamaged) {
        int index = files.isEmpty() ? 1 : Collections.max(files.keySet()) + 1;
        files.put(index, fit);
        subTypes.put(index, fitFileType);
        created.put(index, System.currentTimeMillis() / 1000);
        if (isDamaged) damaged.add(index);
        return index;
    }

    /**
     * Answers the app's requests to the band's file system (5031 supported file types, 5007
     * directory filter, 5002 download of the directory or a FIT file, 5008 archive) and its system
     * events (5030); returns false for every other request (other downloads go to the band's
     * BandFiles). A 5026 that turns auto upload on (setting 6 = 1) is left to the band, which then
     * asks the app to sync (5037) when it holds files and has not asked already.
     */
    boolean answer(Band band, int id, byte[] payload) {
        switch (id) {
            case 5031:
                band.ack(id, supportedTypes());
                return true;
            case 5007:
                band.ack(id, new byte[] {0});
                return true;
            case 5002:
                int index = (payload[0] & 0xFF) | (payload[1] & 0xFF) << 8;
                if (index != 0 && !subTypes.containsKey(index)) return false;
                byte[] answer = download(payload);
                band.ack(id, answer);
                if (answer[0] == 0) sendNext(null, band::request);
                return true;
            case 5008:
                band.ack(id, archive(payload));
                return true;
            case 5030: // System Event [code, 0]: a sync the app started has the band's download types only from an
                // earlier request of the band, so its end (0, sync complete) has the band ask for a sync of its own a
                // moment later (the app has then stored a band it has just paired); the end (0 or 1, failed) of its
                // own asks for none
                band.ack(id, new byte[0]);
                if (payload[0] == 0 && !ownSync) {
                    Band.RADIO.schedule(() -> requestSync(band), 2, java.util.concurrent.TimeUnit.SECONDS);
                }
                ownSync &= payload[0] > 1;
                return true;
            case 5026:
                for (int i = 1; i + 2 < payload.length; i += 2 + payload[i + 1]) {
                    if (payload[i] == 6 && payload[i + 1] == 1 && payload[i + 2] == 1 && !subTypes.isEmpty() && !syncRequested) {
                        syncRequested = true;
                        Band.RADIO.schedule(() -> requestSync(band), 500, java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** The app answered one of the band's requests: an acknowledged 5004 lets the next chunk go. */
    void answered(Band band, int id, ResponseStatus status, byte[] payload) {
        if (id == 5004) sendNext(status == ResponseStatus.ACK ? payload : new byte[] {2}, band::request);
    }

    /**
     * The band asks the app to sync (5037: mode 2, as needed; 2 bytes of download type bits: 8, software update, and
     * 9, device settings, the types the band takes).
     */
    public void requestSync(Band band) {
        band.request(5037, new byte[] {2, 2, 0, 0x03});
    }

    /** The answer to 5031 (supported file types): each FIT file type the band writes. */
    public static byte[] supportedTypes() {
        int[] types = {FitFiles.MONITORING_B, FitFiles.SLEEP};
        ByteBuffer b = ByteBuffer.allocate(64);
        b.put((byte) types.length);
        for (int t : types) {
            byte[] name = ("FIT_TYPE_" + t).getBytes();
            b.put((byte) FIT_DATA_TYPE).put((byte) t).put((byte) name.length).put(name);
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    /** The directory file: a 16-byte header, then 16 bytes per FIT file. */
    synchronized byte[] directory() {
        ByteBuffer b = ByteBuffer.allocate(16 + 16 * subTypes.size()).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 1).put((byte) 16).put((byte) 0).put(new byte[5]);
        b.putInt((int) FitFiles.fitTime(System.currentTimeMillis() / 1000)).putInt(0);
        for (Map.Entry<Integer, Integer> e : subTypes.entrySet()) {
            int index = e.getKey();
            b.putShort((short) index).put((byte) FIT_DATA_TYPE).put((byte) (int) e.getValue()).putShort((short) 0);
            b.put((byte) 0).put((byte) (0x80 | 0x20)); // read, erase
            b.putInt(files.get(index).length).putInt((int) FitFiles.fitTime(created.get(index)));
        }
        return b.array();
    }

    /**
     * The answer to 5002 (download request: u16 index, u32 offset, ...): status 0 and the size, or
     * status 1 for an index the band does not hold. After an answer of 0 the band sends the data.
     */
    public synchronized byte[] download(byte[] request) {
        int index = (request[0] & 0xFF) | (request[1] & 0xFF) << 8;
        byte[] data;
        byte[] crcOf;
        if (index == 0) {
            syncRequested = false;
            data = crcOf = directory();
        } else {
            crcOf = files.get(index);
            if (crcOf == null) return new byte[] {1, 0, 0, 0, 0};
            data = crcOf;
            if (damaged.contains(index)) {
                data = crcOf.clone();
                data[data.length / 2] ^= 0x5A;
            }
        }
        sending = data;
        sendingCrcOf = crcOf;
        sendingOffset = 0;
        sendingCrc = 0;
        return ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).putInt(data.length).array();
    }

    /**
     * Sends the next 5004 data message of the file being sent, through send(5004, payload):
     * u8 flags, u16 CRC of the file so far, u32 offset, data. Called after a 5002 answer of 0 and
     * after each acknowledgement of a 5004 ([u8 status, u32 bytes received]); nothing is left to
     * send once the app has the whole file or has refused a chunk.
     */
    public synchronized void sendNext(byte[] ack, BiConsumer<Integer, byte[]> send) {
        if (sending == null) return;
        if (ack != null) {
            int received = ack.length >= 5 ? ByteBuffer.wrap(ack, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() : -1;
            if (ack[0] != 0 || received != sendingOffset) {
                sending = null;
                return;
            }
        }
        if (sendingOffset >= sending.length) {
            sending = null;
            return;
        }
        int n = Math.min(CHUNK, sending.length - sendingOffset);
        sendingCrc = FitFiles.crc(sendingCrc, Arrays.copyOfRange(sendingCrcOf, sendingOffset, sendingOffset + n), n);
        ByteBuffer b = ByteBuffer.allocate(7 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0).putShort((short) sendingCrc).putInt(sendingOffset).put(sending, sendingOffset, n);
        sendingOffset += n;
        send.accept(5004, b.array());
    }

    /** The answer to 5008 (archive: u16 index, u8 flags): the file is dropped. */
    public synchronized byte[] archive(byte[] request) {
        int index = (request[0] & 0xFF) | (request[1] & 0xFF) << 8;
        files.remove(index);
        subTypes.remove(index);
        damaged.remove(index);
        return new byte[0];
    }
}
