package band;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.util.Log;
import app.rensalia.device.ResponseStatus;
import app.status.MessageReader;
import app.status.MessageWriter;
import app.status.ResponseFlags;
import app.status.TransferError;
import app.status.TransferListener;
import ble.connection.GattUuids;
import com.garmin.fit.Decode;
import fit.messages.Mesg;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the kid's fitness band (the device itself, reached over Bluetooth LE, which is not here). Robolectric's
 * Bluetooth shadows stand in for the radio; this band answers through them (ShadowBandScanner, ShadowBandGatt): it
 * advertises to the app's scans, offers the GFDI service and its characteristics when the app connects, and talks GFDI
 * with the app's link code: it reads the app's frames with the app's own MessageReader and writes its own with the
 * app's MessageWriter, runs the handshake (5024 device information, 5050 configuration) and answers each request the
 * app sends ({@link #answer}). It keeps its name, product number, unit id, software version and a file store
 * {index -> bytes}; a run sets them through {@link #get()} before the app scans. Every callback into the app comes from
 * one long-lived radio thread: the app reads notifications through a PipedInputStream, which fails once the thread
 * that wrote to it has ended.
 */
public class Band {

    static final String TAG = "Band";
    static final UUID SERVICE = GattUuids.GFDI_SERVICE_UUID;
    /** The characteristic the band notifies on and the one the app writes to (GfdiSubscribers' read and write). */
    static final UUID NOTIFY = GattUuids.GB_SERVICE_UUID;
    static final UUID WRITE = GattUuids.MAG_SERVICE_UUID;
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /** The radio: one thread for the band's whole life, which every answer goes out on. */
    static final ScheduledExecutorService RADIO = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "band radio");
        thread.setDaemon(true);
        return thread;
    });

    /** The bands in range of the phone, the band of this run first. */
    private static final List<Band> bands = new CopyOnWriteArrayList<>();

    public String name = "Kid Band";
    public String address = "C0:FF:EE:00:00:01";
    public int productNumber = 3747;
    public long unitId = 3_900_000_001L;
    public int softwareVersion = 100;
    /** Shown by the band's screen and sent in its advertisement. */
    public String passkey = "123456";
    /** The band's files by index, as its file store keeps them. */
    public final Map<Integer, byte[]> files = new TreeMap<>();
    /** The FIT file type of each file in the store, by index (its directory entry's sub type). */
    public final Map<Integer, Integer> fileTypes = new TreeMap<>();
    /** The band's FIT files as the app reaches them: directory, downloads, archive (BandFileStore). */
    public final BandFileStore fileStore = new BandFileStore(files);
    /** The message ids of the requests the app sent, in order. */
    public final List<Integer> requests = Collections.synchronizedList(new ArrayList<>());

    /** The settings the app set (5026), by setting id. */
    public final Map<Integer, byte[]> settings = new TreeMap<>();
    /** The settings file the app last wrote to the band (FIT, from the backend's device-settings message). */
    public byte[] settingsFile;
    /** The app's configuration flags from the handshake. */
    public byte[] hostFlags;
    /** The kid's coins (5060), the day's chores {total, completed} (5061) and the game level (5066) the band shows. */
    public volatile long coins = -1;
    public volatile int[] chores;
    public volatile int gameLevel;
    /** The graphic files the app wrote to the band (type 2), by their 3-character name: their index in the store. */
    public final Map<String, Integer> graphicFiles = new ConcurrentSkipListMap<>();
    /** The graphics the band shows (5064), by usage type << 16 | value (the alarm's slot, else 0): the file's name. */
    public final Map<Integer, String> graphics = new ConcurrentSkipListMap<>();

    /** The band's file transfers. */
    final BandFiles transfers = new BandFiles(this);
    /** The files the app writes to the band, software updates among them. */
    final BandUpdates updates = new BandUpdates(this);

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private Link link;

    /** The band of this run: a new one for each test's Application. */
    public static synchronized Band get() {
        if (bands.isEmpty() || bands.get(0).app != RuntimeEnvironment.getApplication()) {
            for (Band band : bands) {
                if (band.link != null) {
                    band.link.close();
                }
            }
            bands.clear();
            bands.add(new Band());
        }
        return bands.get(0);
    }

    /** Another band in range of the phone in this run, at an address of its own. */
    public static synchronized Band another() {
        get();
        Band band = new Band();
        band.address = String.format("C0:FF:EE:00:00:%02X", bands.size() + 1);
        bands.add(band);
        return band;
    }

    /** The alarms of the band's settings file: each alarm_settings message's time (minutes of the day) and days. */
    public Map<Integer, Long> alarms() {
        Map<Integer, Long> alarms = new TreeMap<>();
        for (Mesg m : settingsFile == null ? List.<Mesg>of() : new Decode().read(new ByteArrayInputStream(settingsFile))) {
            if (m.num == 222) alarms.put(m.getFieldLongValue(0, 0, 0).intValue(), m.getFieldLongValue(1, 0, 0));
        }
        return alarms;
    }

    /** The bands in range of the phone in this run. */
    static List<Band> all() {
        get();
        return bands;
    }

    /** The band the app's link {@code gatt} reaches, or null once that link is gone. */
    static Band at(BluetoothGatt gatt) {
        for (Band band : bands) {
            if (band.gatt == gatt) {
                return band;
            }
        }
        return null;
    }

    /** The band as the phone's adapter knows it; connecting to it reaches this band. */
    BluetoothDevice device() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        return device;
    }

    /** What the band advertises: its name, the maker's data (product, unit id) and the pairing passkey. */
    ScanResult advertisement() {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2);
        adv.write(0x01);
        adv.write(0x06);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        // manufacturer data, company 0x0087: product number (big-endian), 0x01, unit id (little-endian)
        adv.write(10);
        adv.write(0xFF);
        adv.write(0x87);
        adv.write(0x00);
        adv.write(productNumber >> 8);
        adv.write(productNumber);
        adv.write(0x01);
        for (int i = 0; i < 4; i++) {
            adv.write((int) (unitId >> (8 * i)));
        }
        // 16-bit service data 0x2401: the passkey
        byte[] key = passkey.getBytes(StandardCharsets.US_ASCII);
        adv.write(key.length + 3);
        adv.write(0x16);
        adv.write(0x01);
        adv.write(0x24);
        adv.write(key, 0, key.length);
        try {
            Method parse = ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
            parse.setAccessible(true);
            ScanRecord record = (ScanRecord) parse.invoke(null, (Object) adv.toByteArray());
            return new ScanResult(device(), record, -50, System.nanoTime());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's connectGatt reached the band: it offers its service and reports the link up. */
    private void connected(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        RADIO.execute(() -> {
            if (link != null) {
                link.close();
            }
            this.gatt = gatt;
            this.notify = notify;
            link = new Link();
            Log.i(TAG, name + " connected");
            shadowOf(gatt).notifyConnection(address);
        });
    }

    /**
     * The band restarts (as it does after installing software): its link drops, and it advertises again, so the app's
     * reconnect finds it and the next handshake reports what it now runs.
     */
    void restart() {
        RADIO.schedule(() -> {
            Log.i(TAG, name + " restarts");
            shadowOf(gatt).notifyDisconnection(address);
        }, 2, TimeUnit.SECONDS);
    }

    /** The app wrote to the band's descriptor: once it listens to the band, the band starts the handshake. */
    void descriptorWritten(BluetoothGattDescriptor descriptor, byte[] value) {
        if (CLIENT_CONFIG.equals(descriptor.getUuid()) && NOTIFY.equals(descriptor.getCharacteristic().getUuid())
                && Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            RADIO.schedule(() -> request(5024, deviceInformation()), 500, TimeUnit.MILLISECONDS);
        }
    }

    /** The app wrote to the band's characteristic: the bytes go to the band's reader. */
    void characteristicWritten(BluetoothGattCharacteristic characteristic, byte[] value) {
        Link current = link;
        if (WRITE.equals(characteristic.getUuid()) && current != null && value != null) {
            current.received.add(value.clone());
        }
    }

    /** 5024 Device Information: protocol 113, product, unit id, software, max packet, names, no dual link. */
    byte[] deviceInformation() {
        ByteBuffer info = ByteBuffer.allocate(64 + 3 * name.length()).order(ByteOrder.LITTLE_ENDIAN);
        info.putShort((short) 113).putShort((short) productNumber).putInt((int) unitId)
                .putShort((short) softwareVersion).putShort((short) 375);
        for (String text : new String[] {name, name, ""}) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            info.put((byte) bytes.length).put(bytes);
        }
        info.put((byte) 0);
        return Arrays.copyOf(info.array(), info.position());
    }

    /**
     * Answers one request of the app: the one place where the band picks its handler by message id. Requests
     * nobody handles get "not supported", as the band does for messages it does not know.
     */
    void answer(int id, byte[] payload) {
        if (fileStore.answer(this, id, payload)) return;
        switch (id) {
            case 5050: // Configuration: the app's own flags, which end the handshake
                hostFlags = payload;
                ack(id, new byte[0]);
                break;
            case 5026: // Set Device Settings: a count, then (id, length, value) per setting
                for (int at = 1, n = 0; n < (payload[0] & 0xFF); n++, at += 2 + (payload[at + 1] & 0xFF)) {
                    settings.put(payload[at] & 0xFF, Arrays.copyOfRange(payload, at + 2, at + 2 + (payload[at + 1] & 0xFF)));
                }
                ack(id, new byte[0]);
                break;
            case 5002: // Download Request
                transfers.download(payload);
                break;
            case 5005: // Create File
                updates.create(payload);
                break;
            case 5003: // Upload Request
                updates.uploadRequest(payload);
                break;
            case 5004: // File Data
                updates.data(payload);
                break;
            case 5060: // Coins: u32 coins, u32 time
                coins = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xFFFFFFFFL;
                ack(id, new byte[0]);
                break;
            case 5061: // Chore status: u16 total, u16 completed, u32 time
                ByteBuffer status = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                chores = new int[] {status.getShort() & 0xFFFF, status.getShort() & 0xFFFF};
                ack(id, new byte[0]);
                break;
            case 5064: // Graphic update: per record u8 usage, u16 value, 3-character file name; a status byte each
                byte[] statuses = new byte[payload.length / 6];
                for (int at = 0; at + 6 <= payload.length; at += 6) {
                    String file = new String(payload, at + 3, 3, StandardCharsets.US_ASCII);
                    boolean held = graphicFiles.containsKey(file);
                    statuses[at / 6] = (byte) (held ? 0 : 3); // Ok, or FileNotAvailable
                    if (held) {
                        graphics.put((payload[at] & 0xFF) << 16 | (payload[at + 1] & 0xFF) | (payload[at + 2] & 0xFF) << 8, file);
                    }
                }
                ack(id, statuses);
                break;
            case 5065: // Graphic query: per graphic shown, the 3-character file name, u8 usage, u16 value
                ByteBuffer shown = ByteBuffer.allocate(6 * graphics.size()).order(ByteOrder.LITTLE_ENDIAN);
                for (Map.Entry<Integer, String> graphic : graphics.entrySet()) {
                    shown.put(graphic.getValue().getBytes(StandardCharsets.US_ASCII)).put((byte) (graphic.getKey() >> 16))
                            .putShort((short) (int) graphic.getKey());
                }
                ack(id, shown.array());
                break;
            case 5066: // Game level: u32 time, u16 level
                gameLevel = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getShort(4) & 0xFFFF;
                ack(id, new byte[0]);
                break;
            default:
                Log.w(TAG, "not supported: " + id + " " + hex(payload));
                respond(id, ResponseStatus.UNKNOWN_OR_NOT_SUPPORTED, new byte[0]);
        }
    }

    /** The app answered one of the band's requests. */
    void answered(int id, ResponseStatus status, byte[] payload) {
        Log.i(TAG, "app answered " + id + " " + status + " " + hex(payload));
        fileStore.answered(this, id, status, payload);
        switch (id) {
            case 5024: // Device Information taken: 5050 Configuration, the length of the band's flag bytes, then the
                // flags: 2 (JrFitLink), 3 (Sync), 4 (DeviceInitiatesSync), as the app's ConnectivityCapability numbers them
                if (status == ResponseStatus.ACK) {
                    request(5050, new byte[] {1, 0x1C});
                }
                break;
            case 5004: // File Data taken
                transfers.acknowledged(status, payload);
                break;
            default:
        }
    }

    /** Sends a request of the band to the app. */
    public void request(int id, byte[] data) {
        fileStore.ownSync |= id == 5037;
        MessageWriter writer = link.writer;
        send((scope, continuation) -> writer.sendRequest(new ResponseFlags(null), id, data, continuation));
    }

    /** Answers the app's request {@code id}. */
    public void respond(int id, ResponseStatus status, byte[] data) {
        MessageWriter writer = link.writer;
        send((scope, continuation) -> writer.sendResponse(new ResponseFlags(null), id, status, data, continuation));
    }

    private static void send(Function2<CoroutineScope, Continuation<? super Unit>, Object> sending) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, sending);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Answers the app's request {@code id} with ACK and {@code data}. */
    public void ack(int id, byte[] data) {
        respond(id, ResponseStatus.ACK, data);
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes.length && i < 64; i++) {
            text.append(String.format("%02x", bytes[i]));
        }
        return bytes.length > 64 ? text + "..." : text.toString();
    }

    /**
     * One connection: what the app writes is read by the app's MessageReader on its own thread and handled on the
     * radio thread; what the band writes goes through the app's MessageWriter and out as notifications of at most 20
     * bytes, from the radio thread.
     */
    private class Link implements TransferListener {
        final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
        final MessageReader reader;
        final MessageWriter writer;
        private final BluetoothGatt linkGatt = gatt;
        private final BluetoothGattCharacteristic linkNotify = notify;

        Link() {
            reader = new MessageReader(new InputStream() {
                private byte[] chunk = new byte[0];
                private int position;

                @Override
                public int read() {
                    while (position >= chunk.length) {
                        try {
                            chunk = received.take();
                        } catch (InterruptedException e) {
                            return -1;
                        }
                        if (chunk.length == 0) {
                            return -1;
                        }
                        position = 0;
                    }
                    return chunk[position++] & 0xFF;
                }

                @Override
                public void close() {
                    received.add(new byte[0]);
                }
            });
            writer = new MessageWriter(new OutputStream() {
                private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

                @Override
                public synchronized void write(int b) {
                    pending.write(b);
                }

                @Override
                public synchronized void write(byte[] b, int off, int len) {
                    pending.write(b, off, len);
                }

                @Override
                public synchronized void flush() {
                    byte[] wire = pending.toByteArray();
                    pending.reset();
                    RADIO.execute(() -> notifyApp(wire));
                }
            });
            reader.open(this);
        }

        private void notifyApp(byte[] wire) {
            for (int offset = 0; offset < wire.length; offset += 20) {
                linkNotify.setValue(Arrays.copyOfRange(wire, offset, Math.min(wire.length, offset + 20)));
                shadowOf(linkGatt).getGattCallback().onCharacteristicChanged(linkGatt, linkNotify);
            }
        }

        void close() {
            reader.close();
        }

        @Override
        public void onError(TransferError error) {
            Log.w(TAG, "frame error " + error);
        }

        @Override
        public void onData(ResponseFlags session, int id, byte[] payload) {
            requests.add(id);
            Log.i(TAG, "request " + id + " " + hex(payload));
            RADIO.execute(() -> answer(id, payload));
        }

        @Override
        public void onMessage(ResponseFlags session, int id, ResponseStatus status, byte[] payload) {
            RADIO.execute(() -> answered(id, status, payload));
        }

        @Override
        public void onClosed() {
        }
    }
}
