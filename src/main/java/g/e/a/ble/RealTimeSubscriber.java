/*
 * Receives notifications from one GATT device, maps each characteristic UUID to a MetricType
 * through MetricRegistry, decodes the payload into SensorData and passes it to every listener
 * registered for that type. The connection layer calls initialize, which files the instance in the
 * static instancesByAddress map under the device MAC address. It then calls onValueChanged for
 * each packet, and finally onDeviceDisconnect, which removes that entry and cancels the timer.
 * RealTimeSubscriberFactory builds one subscriber per device.
 */
package g.e.a.ble;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtils;

import g.e.a.handshake.ClientConfiguration;
import ble.connection.ServiceSubscriber;
import ble.connection.ServiceType;
import ble.connection2.CharacteristicListener;
import ble.connection2.GattDevice;
import wearable.metrics.HeartRateSource;
import wearable.metrics.MetricType;
import wearable.metrics.RealTimeAccelerometer;
import wearable.metrics.SensorData;
import g.sdk.device.metrics.listener.MetricListener;
import g.sdk.device.metrics.registry.MetricRegistry;
import app.logger.Glogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class RealTimeSubscriber implements ServiceSubscriber, CharacteristicListener {

    public static final org.slf4j.Logger logger = Glogger.getLogger("RealTimeSubscriber");

    /**
     * Shared by every instance, hence the concurrent map. An address holds at most one subscriber:
     * a later initialize for the same address replaces the earlier entry.
     */
    public static final ConcurrentHashMap<String, RealTimeSubscriber> instancesByAddress = new ConcurrentHashMap<>();

    public final GattDevice device;

    /**
     * Set to null by onDeviceDisconnect after cancelling, so any user of the field must check for
     * null after a disconnect.
     */
    @Nullable
    public Timer timer = new Timer();

    /**
     * The constructor fills one set for every MetricType, so a lookup finds a set even when no one
     * listens. CopyOnWriteArraySet lets onValueChanged iterate a snapshot while listeners are
     * added or removed, and it ignores duplicate registrations.
     */
    @NonNull
    public Map<MetricType, CopyOnWriteArraySet<MetricListener>> listenersByType;

    public RealTimeSubscriber(Context context, GattDevice device) {
        this.device = device;
        Context appContext = context.getApplicationContext();
        this.listenersByType = new ConcurrentHashMap<>(MetricType.values().length);
        for(MetricType type: MetricType.values()) {
            listenersByType.put(type, new CopyOnWriteArraySet<MetricListener>());
        }
    }

    /**
     * Returns early for a null or empty payload, for a characteristic with no MetricType, and for
     * a type with no listeners, so nothing is decoded for data nobody consumes. Listeners get the
     * address of the notifying gdevice, not of the device field.
     */
    @Override
    public void onValueChanged(GattDevice gdevice, UUID serviceId, UUID characteristicId, byte[] data) {
        logger.info("onBlePacketReceived: " + ServiceType.uuidToType.get(characteristicId) + " " + CommonUtils.bytesToString(data));
        String address = gdevice.getMacAddress();

        if (data == null || data.length == 0) {
            return;
        }
        MetricType type = MetricRegistry.metricTypesByCharacteristic.get(characteristicId);
        if (type == null) {
            return;
        }
        CopyOnWriteArraySet<MetricListener> listeners = listenersByType.get(type);
        if (listeners == null || listeners.size() == 0) {
            return;
        }

        // A null result means the payload failed its type's checks, so the packet reaches no
        // listener.
        SensorData sensorData = sensorDataFromByteArray(type, data);
        if (sensorData != null) {
            for (MetricListener listener: listeners) {
                listener.onSensorData(address, type, sensorData);
            }
        }
    }

    /**
     * Decodes by MetricType ordinal, reading little-endian fields at fixed offsets. Any exception
     * inside the switch, from the explicit length checks or from buffer reads past the end, is
     * caught and yields null, as does an ordinal with no case. sensorData is assigned only when
     * the chosen case finishes without error.
     */
    private static @Nullable SensorData sensorDataFromByteArray(MetricType type, byte[] byteValues) {
        if (byteValues.length == 0) {
            return null;
        }

        SensorData converted = new SensorData(type);
        SensorData sensorData = null;    //set only when the packet could be read without error
        long dataTimestamp = 0;

        try {
            // cases follow the declaration order of MetricType
            switch (type.ordinal()) {
                // Needs one 32-bit int. A second int is read only when 8 bytes are present,
                // otherwise z stays 0. Example: a 6-byte payload passes, reads x from bytes 0..3
                // and leaves z at 0.
                case 0: {
                    if (byteValues.length < 4) {
                        String errMsg = "Invalid data length";
                        throw new IllegalArgumentException(errMsg);
                    }
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    IntBuffer ib = bb.asIntBuffer();
                    int x = ib.get(0);
                    int z = 0;
                    if (byteValues.length >= 8) {
                        z = ib.get(1);
                    }
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // There is no explicit check here: a 1-byte payload gives a ShortBuffer of
                // capacity 0, so get(0) throws and the packet yields null.
                case 1: {
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    ShortBuffer sb = bb.asShortBuffer();
                    short s = sb.get(0);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // Uses the same rule as case 0: one int is required and a second is read when 8
                // bytes are present.
                case 2: {
                    if (byteValues.length < 4) {
                        String errMsg = "Invalid data length";
                        throw new IllegalArgumentException(errMsg);
                    }
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    IntBuffer ib = bb.asIntBuffer();
                    int r = ib.get(0);
                    if (byteValues.length >= 8) {
                        int u = ib.get(1);
                    }
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // Reads three shorts at bytes 0..5, hence the 6-byte minimum.
                case 3: {
                    if (byteValues.length < 6) {
                        String errMsg = "Invalid data length";
                        throw new IllegalArgumentException(errMsg);
                    }
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    ShortBuffer sb = bb.asShortBuffer();
                    short ii = sb.get(0);
                    short bbb = sb.get(1);
                    short ffff = sb.get(2);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // Splits the payload into three shorts in bytes 0..5 and two ints in bytes 6..13,
                // hence the 14-byte minimum. Copying into separate arrays lets index 0 of each
                // buffer address the first value of its block. Bytes past 14 are ignored.
                case 4: {
                    if (byteValues.length < 14) {
                        String errMsg = "Invalid data length";
                        throw new IllegalArgumentException(errMsg);
                    }
                    byte[] shorts =  new byte[6];
                    byte[] lnmaybe =  new byte[8];
                    System.arraycopy(byteValues, 0, shorts, 0, 6);
                    System.arraycopy(byteValues, 6, lnmaybe, 0, 8);
                    ByteBuffer bb_shorts = ByteBuffer.wrap(shorts);
                    bb_shorts.order(ByteOrder.LITTLE_ENDIAN);
                    ByteBuffer bb_lnmaybe = ByteBuffer.wrap(lnmaybe);
                    bb_lnmaybe.order(ByteOrder.LITTLE_ENDIAN);
                    ShortBuffer sb_shorts = bb_shorts.asShortBuffer();
                    IntBuffer ib_lnmaybe = bb_lnmaybe.asIntBuffer();
                    short ii = sb_shorts.get(0);
                    short bbb = sb_shorts.get(1);
                    short ffff = sb_shorts.get(2);
                    int l = ib_lnmaybe.get(0);
                    int n = ib_lnmaybe.get(1);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // The first byte indexes HeartRateSource, falling back to NO_SOURCE past the last
                // constant. Bytes are signed, so a first byte of 0x80 or above is negative, passes
                // the comparison, makes the array index throw and yields null.
                case 5: {
                    if (byteValues.length < 5) {
                        String errMsg = "Invalid data length";
                        throw new IllegalArgumentException(errMsg);
                    }
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    byte sourceByte = bb.get(0);
                    HeartRateSource source = (HeartRateSource.values().length > sourceByte ?
                            HeartRateSource.values()[sourceByte] : HeartRateSource.NO_SOURCE);
                    byte b2 = bb.get(1);
                    byte backByte = bb.get(2);
                    byte b4 = bb.get(3);
                    byte frontByte = bb.get(4);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // Reads a short at bytes 0..1 and a byte at 2. With fewer than 3 bytes the
                // absolute reads throw.
                case 6: {
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    short white = bb.getShort(0);
                    byte red = bb.get(2);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                // Parsing happens in the RealTimeAccelerometer constructor, and any exception it
                // throws yields null.
                case 7: {
                    RealTimeAccelerometer rt = new RealTimeAccelerometer(byteValues);
                    break;
                }
                // Rejects a payload made entirely of 0xFF bytes. Otherwise it reads byte 0 and an
                // int from bytes 1..4, so fewer than 5 bytes throw. This case leaves dataTimestamp
                // at 0.
                case 8: {
                    boolean allSame = true;
                    for(byte aByte: byteValues) {
                        if (aByte != (byte)255) {
                            allSame = false;
                            break;
                        }
                    }
                    if (allSame) {
                        String errMsg = "All data was invalid, reconnect packet.";
                        throw new IllegalStateException(errMsg);
                    }
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    byte rr_source_byte = bb.get(0);
                    int rr_val = bb.getInt(1);
                    break;
                }
                // Reads only byte 0, which the length check at the top guarantees.
                case 9: {
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    byte sequence_number = bb.get(0);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                case 10: {
                    ByteBuffer bb = ByteBuffer.wrap(byteValues);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    byte sequence_number = bb.get(0);
                    dataTimestamp = System.currentTimeMillis();
                    break;
                }
                default:
                    return null;
            }
            sensorData = converted;
        } catch (Exception e) {

        }

        return sensorData;
    }

    /**
     * Always reports success. The service and characteristic ids are not consulted.
     */
    @Override
    public boolean initialize(UUID serviceId, UUID[] characteristicIds) {
        String address = device.getMacAddress();
        instancesByAddress.put(address, this);
        return true;
    }

    /**
     * Nulling the timer makes repeated disconnects skip the cancel step. A cancelled Timer cannot
     * schedule tasks again.
     */
    @Override
    public void onDeviceDisconnect() {
        String address = device.getMacAddress();
        // This removes the registration under the address only while it still points at this
        // instance, so a newer subscriber that replaced this one stays registered.
        instancesByAddress.remove(address, this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The client configuration is not passed on to the subscriber.
     */
    public static class RealTimeSubscriberFactory implements ServiceSubscriber.SubscriberFactory {

        @Override
        public ServiceSubscriber create(@NonNull Context context, @NonNull ClientConfiguration cconfig, @NonNull GattDevice device) {
            return new RealTimeSubscriber(context, device);
        }

    }

}
