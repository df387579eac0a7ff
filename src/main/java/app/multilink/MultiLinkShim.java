/*
 * Presents one Multi-Link channel as a GattDevice so an ordinary ServiceSubscriber can run over
 * it, and acts as the MultiLinkHandler that MultiLinkSession keeps. The shim reports a single
 * service with fixed characteristics, and findProtocol maps each service and characteristic pair
 * to a Multi-Link ServiceType. Writes become communicator.sendPacket, enabling notifications
 * registers a listener that fans packets out to matching subscriptions, and disabling closes that
 * service. handler must be assigned before onConnected, which forwards to its initialize;
 * onDeviceDisconnect forwards as well.
 */
package app.multilink;

import com.garmin.device.multilink.MultiLinkException;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g.e.a.b.bluetooth.ObjectDescriber;
import app.core.logger.LoggerFactory;
import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.ServiceType;

import ble.connection.GattUuids;
import ble.connection.ServiceSubscriber;
import ble.connection2.CharacteristicListener;
import ble.connection2.GattDevice;
import ble.stream.BleNotificationInputStream;
import ble.stream.BleWriteOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class MultiLinkShim implements GattDevice, MultiLinkHandler {

    public final MultiLinkCommunicator communicator;
    /**
     * A copy-on-write set lets onDataReceived iterate while subscribe or unsubscribe change the
     * set. Equal subscriptions collapse into one entry.
     */
    public final CopyOnWriteArraySet<Subscription> listeners;
    public final UUID serviceUuid;
    /**
     * Kept as passed; getCharacteristics returns Arrays.asList over it, a list backed by this
     * array.
     */
    public final UUID[] characteristicUuids;
    public final String tag;
    public final org.slf4j.Logger logger;

    /**
     * Assigned by MultiLinkSession.createHandler after construction; null until then.
     */
    public ServiceSubscriber handler;

    public MultiLinkShim(MultiLinkCommunicator communicator, UUID serviceUuid,
                         UUID[] characteristicUuids) {
        if (communicator == null) throw new IllegalArgumentException("communicator is null");
        if (serviceUuid == null) throw new IllegalArgumentException("service is null");
        if (characteristicUuids == null || characteristicUuids.length == 0) throw new IllegalArgumentException("chars is empty");

        tag = ObjectDescriber.describe("ML#",  "MultiLinkLegacyShim", this, communicator.getMacAddress());
        logger = LoggerFactory.getLogger(tag);

        this.communicator = communicator;
        this.serviceUuid = serviceUuid;
        this.characteristicUuids = characteristicUuids;
        this.listeners = new CopyOnWriteArraySet<>();
    }

    @Override
    public int getMtu() {
        // Constant, not taken from the communicator or the connection.
        return 19;
    }

    @Override
    public List<UUID> getCharacteristics(UUID service) {
        // Any other service gets an empty list, matching getServices, which reports only
        // serviceUuid.
        if (serviceUuid.equals(service)) {
            return Arrays.asList(characteristicUuids);
        }
        return Collections.emptyList();
    }

    @Override
    public OutputStream openOutputStream(UUID service, UUID characteristic) throws IOException {
        return new BleWriteOutputStream(this, service, characteristic);
    }

    @Override
    public ListenableFuture<byte[]> readCharacteristic(UUID service, UUID characteristic) {
        // Throws at once instead of returning a failed future, so callers see the error
        // synchronously.
        throw new UnsupportedOperationException("Read not supported over Multi-Link");
    }

    /**
     * The characteristic matters only under VENDOR_SERVICE_RCT, where it is looked up in
     * uuidToType and may map to null; MAIN_SERVICE_UUID always gives GFDI and any other service
     * gives null. These two UUIDs are the ones MultiLinkSession builds shims with.
     */
    @Nullable
    public final ServiceType findProtocol(UUID service, UUID characteristic) {
        if (GattUuids.MAIN_SERVICE_UUID.equals(service)) {
            return ServiceType.GFDI;
        }
        if (GattUuids.VENDOR_SERVICE_RCT.equals(service)) {
            // Look up the Multi-Link service mapped to this characteristic
            return ble.connection.ServiceType.uuidToType.get(characteristic);
        }
        return null;
    }

    @Override
    public String getMacAddress() {
        return communicator.getMacAddress();
    }

    @Override
    public List<UUID> getServices() {
        return Collections.singletonList(serviceUuid);
    }

    @Override
    public void onConnected(@NonNull ServiceType service) {
        // The service argument is ignored; initialize always gets this shim's own UUIDs, and a
        // null handler here throws NullPointerException.
        handler.initialize(serviceUuid, characteristicUuids);
    }

    @Override
    public void onDeviceDisconnect() {
        if (handler != null) {
            handler.onDeviceDisconnect();
        }
    }

    /**
     * An unmapped pair is logged and dropped without throwing. The subscription keeps only
     * callback and type, so one callback subscribed to both MAIN_SERVICE_UUID characteristics
     * becomes a single entry, since both map to GFDI. Unlike setNotificationEnabled, the service
     * need not equal serviceUuid.
     */
    @Override
    public void subscribe(UUID service, UUID characteristic, CharacteristicListener callback) {
        if (service == null) throw new IllegalArgumentException("service is null");
        if (characteristic == null) throw new IllegalArgumentException("characteristic is null");
        if (callback == null) throw new IllegalArgumentException("callback is null");
        ServiceType type = findProtocol(service, characteristic);
        if (type == null) {
            logger.error("service [" + service + "] and characteristic [" + characteristic +
                "] do not map to a valid MultiLinkService");
            return;
        }
        listeners.add(new Subscription(callback, type));
    }

    /**
     * Each enable call registers a fresh listener for the type, capturing this call's service and
     * characteristic; disable closes the type on the communicator. An unmapped pair is reported as
     * a failed future, while a foreign service UUID throws.
     */
    @Override
    public ListenableFuture<Void> setNotificationEnabled(UUID service, UUID characteristic,
                                                         boolean enable) {
        if (!serviceUuid.equals(service)) {
            throw new IllegalArgumentException("Unknown service UUID");
        }
        final ServiceType type = findProtocol(service, characteristic);
        if (type == null) {
            MultiLinkException exception = new MultiLinkException("service [" + service +
                    "] and characteristic [" + characteristic +
                    "] do not map to a valid MultiLinkService");
            return Futures.immediateFailedFuture(exception);
        }
        if (enable == true) {
            MultiLinkCommunicator.MultiLinkListener l = new MultiLinkCommunicator.MultiLinkListener() {

                @Override
                public void onDataReceived(ServiceType signalMessageType, byte[] packet) {
                    // A packet goes to every subscription of the matching type and is reported
                    // under the characteristic given to this enable call, whatever characteristic
                    // subscribe used.
                    for (Subscription subscription : listeners) {
                        if (subscription.service.equals(signalMessageType)) {
                            subscription.callback.onValueChanged(MultiLinkShim.this, service,
                                    characteristic, packet);
                        }
                    }
                }

                @Override
                public void onServiceClosed(ServiceType signalMessageType) {
                }
            };
            return communicator.registerService(type, l);
        } else {
            return communicator.closeService(type);
        }
    }

    @Override
    public ListenableFuture<Void> writeCharacteristic(UUID service, UUID characteristic,
                                                      byte[] data) {
        ServiceType type = findProtocol(service, characteristic);
        if (type == null) {
            MultiLinkException exception = new MultiLinkException("service [" + service +
                    "] and characteristic [" + characteristic +
                    "] do not map to a valid MultiLinkService");
            return Futures.immediateFailedFuture(exception);
        }
        return communicator.sendPacket(type, data);
    }

    @Override
    public ListenableFuture<Void> writeCharacteristicNoResponse(UUID service, UUID characteristic,
                                                                byte[] data) {
        // Delegates to writeCharacteristic and logs an error on every call.
        logger.error("writeWithResponse not supported.  Falling back to standard write.");
        return writeCharacteristic(service, characteristic, data);
    }

    /**
     * Removes every subscription for this callback, across all types, in one removeAll; an unknown
     * callback leaves the set unchanged.
     */
    @Override
    public void unsubscribe(CharacteristicListener callback) {
        List<Subscription> toBeRemoved = new ArrayList<>();
        for (Subscription s : listeners) {
            if (s.callback.equals(callback)) {
                toBeRemoved.add(s);
            }
        }
        listeners.removeAll(toBeRemoved);
    }

    @Override
    public InputStream openInputStream(UUID service, UUID characteristic) throws IOException {
        return new BleNotificationInputStream(this, service, characteristic);
    }

    /**
     * Value object keyed by callback and type, so equal pairs collapse in the set and unsubscribe
     * can match by callback.
     */
    public static class Subscription {
        public final CharacteristicListener callback;
        public final ServiceType service;

        public Subscription(CharacteristicListener callback, ServiceType service) {
            this.callback = callback;
            this.service = service;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj){
                return true;
            }
            // Exact class comparison, so a subclass instance never equals a Subscription.
            if (obj == null || Subscription.class != obj.getClass()){
                return false;
            }
            Subscription subscription = (Subscription) obj;
            return Objects.equals(this.callback, subscription.callback)
                    && service == subscription.service;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, built from the same two fields.
            return Objects.hash(callback, service);
        }
    }
}
