/*
 * Runs the multi-link session over one GATT device. connectCharacteristic picks a data
 * characteristic and registers it through CharacteristicRegistrar. RegistrationCallback then fills
 * characteristicId, channel and writer and subscribes notificationHandler; registerService,
 * closeService and sendPacket dereference channel or writer directly, so they must run after that
 * step. registerService records each service's handle in serviceHandles and its listener in
 * callbacks. Incoming notifications are routed by their first byte, and outgoing payloads are
 * prefixed with the handle and queued on the WriteQueue, except for handles the MLR helper reports
 * as connected.
 */
package app.multilink.channel;

import androidx.annotation.Nullable;

import app.multilink.channel.command.CloseHandleAcceptor;
import app.multilink.channel.command.CommandManager;
import app.multilink.channel.command.HandleClosedCommand;
import app.multilink.channel.command.HandleListener;
import app.multilink.channel.command.RegisterResponse;
import app.ids.util.text.FragmentViewFinder;

import ble.connection2.CharacteristicListener;
import ble.connection2.GattDevice;

import com.garmin.device.ble.BleCommunicationException;
import com.garmin.device.multilink.MultiLinkException;
import com.garmin.device.multilink.reliable.MLRConnectionHelper;
import com.garmin.device.multilink.reliable.MLRInitializer;
import com.google.common.base.Function;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;


import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiLinkCommunicator implements Closeable, HandleListener {
    @Nullable
    public final MLRConnectionHelper reliableHelper;
    /**
     * Handle number to its service and listener; filled by registerService, read by
     * onCharacteristicChanged, and cleared per handle by closeService and notifyHandleClosed.
     */
    public final ConcurrentHashMap<Integer, ServiceRegistration> callbacks = new ConcurrentHashMap<>();

    /**
     * Passed on to the CharacteristicRegistrar and the CommandManager of the session.
     */
    public final long connectionId;
    public final GattDevice gatt;
    public final org.slf4j.Logger logger;

    /**
     * Read characteristic chosen at registration; while null, onCharacteristicChanged accepts
     * notifications from any characteristic.
     */
    public UUID characteristicId;
    /**
     * Held in a field so subscribe in RegistrationCallback and unsubscribe in close receive the
     * same listener instance.
     */
    public final CharacteristicListener notificationHandler = this::onCharacteristicChanged;
    /**
     * Service to handle, the reverse of callbacks; sendPacket and closeService look handles up
     * here.
     */
    public final ConcurrentHashMap<ServiceType, Integer> serviceHandles = new ConcurrentHashMap<>();
    /**
     * Set by RegistrationCallback.onSuccess, together with writer; both are null before that.
     */
    public CommandManager channel;
    public WriteQueue writer;

    /**
     * Receives data for registered services. On the plain path payloads arrive without the handle
     * byte, and onServiceClosed comes from notifyHandleClosed.
     */
    public interface MultiLinkListener {
        void onDataReceived(ServiceType serviceType, byte[] bArr);

        void onServiceClosed(ServiceType serviceType);
    }

    public static class ServiceRegistration {
        public final MultiLinkListener listener;
        public final ServiceType service;

        public ServiceRegistration(ServiceType serviceType, MultiLinkListener multiLinkListener) {
            this.service = serviceType;
            this.listener = multiLinkListener;
        }
    }

    /**
     * A null gatt throws. reliableHelper exists only when MLRInitializer.isInitialized() is true; otherwise
     * every reliable branch below is skipped.
     */
    public MultiLinkCommunicator(GattDevice gattDevice, long connectionId) {
        if (gattDevice != null) {
            this.logger = org.slf4j.LoggerFactory.getLogger(MultiLinkUtils.buildLogTag("MultiLinkCommunicator", this, gattDevice.getMacAddress()));
            this.gatt = gattDevice;
            this.connectionId = connectionId;
            if (MLRInitializer.isInitialized()) {
                this.reliableHelper = new MLRConnectionHelper(this);
                return;
            }
            this.logger.error("MLRInitializer not setup. Reliable multilink unsupported");
            this.reliableHelper = null;
            return;
        }
        throw new IllegalArgumentException("gatt is null");
    }

    /**
     * Closes the command channel and writer if they were created. Then it closes the MLR
     * connection of each helper handle whose flag in closedHandles is true; removing the flag
     * means each handle is closed only once.
     */
    @Override
    public void close() {
        this.gatt.unsubscribe(this.notificationHandler);
        CommandManager commandManager = this.channel;
        if (commandManager != null) {
            commandManager.close();
        }
        WriteQueue writeQueue = this.writer;
        if (writeQueue != null) {
            writeQueue.close();
        }
        MLRConnectionHelper mLRConnectionHelper = this.reliableHelper;
        if (mLRConnectionHelper != null) {
            for (Integer integer : mLRConnectionHelper.connections.keySet()) {
                int intValue = integer;
                if (mLRConnectionHelper.closedHandles.remove(Integer.valueOf(intValue)).booleanValue()) {
                    mLRConnectionHelper.log("close: handle:" + intValue);
                    MLRConnectionHelper.mlrCloseConnection(intValue, mLRConnectionHelper);
                }
            }
        }
    }

    public String getMacAddress() {
        return this.gatt.getMacAddress();
    }

    /**
     * Fails at once when the service list is empty, and throws when characteristics is null. The
     * read UUID is drawn at random among the known data UUIDs the device offers; the write UUID is
     * its alternate when offered, else the same UUID.
     */
    public ListenableFuture connectCharacteristic(UUID[] characteristics, ServiceList serviceList) throws Exception {
        this.logger.debug("Available multi-link services: {}", serviceList.services);
        if (serviceList.services.isEmpty()) {
            return Futures.immediateFailedFuture(new MultiLinkException("No supported services."));
        }
        CharacteristicRegistrar characteristicRegistrar = new CharacteristicRegistrar(this.gatt, this.connectionId);
        if (characteristics != null) {
            ArrayList<UUID> offered = new ArrayList<>(Arrays.asList(characteristics));
            ArrayList<UUID> candidates = new ArrayList<>();
            // Ten candidates: i + 10256 printed as four hex digits gives 6A4E2810 through 6A4E2819
            // in the first group.
            for (int i = 0; i < 10; i++) {
                candidates.add(UUID.fromString(String.format(Locale.US, "6A4E%04X-667B-11E3-949A-0800200C9A66", new Object[]{Integer.valueOf(i + 10256)})));
            }
            // retainAll keeps candidate order and drops UUIDs the device lacks; UUID equality does
            // not depend on the letter case of the source strings.
            candidates.retainAll(offered);
            if (candidates.size() == 0) {
                return Futures.immediateFailedFuture(new BleCommunicationException("Device has no multi-link data characteristics"));
            }
            // Example: if the device offers only 6A4E2812 and 6A4E2815 among the candidates, each
            // is picked with chance one half.
            UUID uuid = candidates.get(new Random().nextInt(candidates.size()));
            UUID alternateUuid = CharacteristicRegistrar.getAlternateUuid(uuid);
            // If the offer holds 6a4e2813 but not 6a4e2823, read and write share 6a4e2813.
            if (!Arrays.asList(characteristics).contains(alternateUuid)) {
                characteristicRegistrar.log.info("Using {} for ML read and write", uuid);
                alternateUuid = uuid;
            }
            return characteristicRegistrar.registerCharacteristic(uuid, alternateUuid);
        }
        throw new IllegalArgumentException("characteristics is null");
    }

    public final void onCharacteristicChanged(GattDevice gattDevice, UUID service, UUID characteristic, byte[] packet) {
        UUID characteristicId = this.characteristicId;
        if (characteristicId != null && !characteristicId.equals(characteristic)) {
            return;
        }
        if (packet != null && packet.length >= 2) {
            byte handle = packet[0];
            // Handle 0 is command traffic: the command buffers built in this package start with
            // byte 0.
            if (handle == 0) {
                return;
            }
            // Keys use the signed byte value, so a first byte of 0x85 is looked up as -123.
            ServiceRegistration serviceRegistration = this.callbacks.get((int) handle);
            // No direct match: fall back to the handle held in bits 4-6
            if (serviceRegistration == null && (handle & 0x80) > 0) {
                // For example, handle 0xA5 has 2 in bits 4-6, so the key becomes 0x82 (-126 as a
                // byte).
                handle = (byte) ((handle & 0x70) >> 4 | 0x80);
                serviceRegistration = this.callbacks.get((int) handle);
            }
            if (serviceRegistration == null) {
                // The logged handle is the remapped one when the fallback ran.
                this.logger.debug("onCharacteristicChanged: No callback for handle {}. Probably sharing a characteristic", Integer.valueOf(handle));
                return;
            }
            MLRConnectionHelper helper = this.reliableHelper;
            // With no helper, or when isConnected(handle) is false, the handle byte is stripped
            // before the listener sees the data. Otherwise the whole packet, handle included, goes
            // to the helper.
            if (helper == null || !helper.isConnected(handle)) {
                byte[] data = new byte[(packet.length - 1)];
                System.arraycopy(packet, 1, data, 0, packet.length - 1);
                serviceRegistration.listener.onDataReceived(serviceRegistration.service, data);
                return;
            }
            this.reliableHelper.receiveRawPacket(packet);
            return;
        }
        this.logger.error("Multi-link data packet is too small");
    }

    /**
     * Both arguments must be non-null. On register status 0 the handle is stored in serviceHandles
     * and callbacks, and in the helper's maps when a helper exists. Any other status, or a null
     * response, fails the returned future with a MultiLinkException.
     */
    public ListenableFuture<Void> registerService(ServiceType serviceType, MultiLinkListener multiLinkListener) {
        if (serviceType == null) {
            throw new IllegalArgumentException("serviceType is null");
        } else if (multiLinkListener != null) {
            this.serviceHandles.containsKey(serviceType);
            this.logger.warn("Registering Multi-Link service: {} requestReliable: {}", serviceType, Boolean.valueOf(false));
            return Futures.transformAsync(this.channel.register(serviceType, 0), (AsyncFunction<RegisterResponse, Void>) registerResponse -> {
                SettableFuture future = SettableFuture.create();
                if (registerResponse != null && registerResponse.status == 0) {
                    // pairingMode serves as the handle number everywhere: map values, helper keys
                    // and callback keys.
                    this.serviceHandles.put(serviceType, registerResponse.pairingMode);
                    MLRConnectionHelper mLRConnectionHelper = this.reliableHelper;
                    if (mLRConnectionHelper != null) {
                        mLRConnectionHelper.connections.put(registerResponse.pairingMode, serviceType);
                        // closedHandles holds the reliable flag per handle; close() calls
                        // mlrCloseConnection only where it is true.
                        mLRConnectionHelper.closedHandles.put(registerResponse.pairingMode, registerResponse.isFlagSet());
                        if (registerResponse.isFlagSet()) {
                            mLRConnectionHelper.log(FragmentViewFinder.builder("onOpenHandle: service:").append(serviceType.name()).append(", handle:")
                                    .append(registerResponse.pairingMode).toString());
                            // Only flagged handles open an MLR connection; its result is logged,
                            // and a non-zero code does not fail the registration.
                            int mlrOpenConnection = MLRConnectionHelper.mlrOpenConnection(registerResponse.pairingMode, mLRConnectionHelper, 20);
                            if (mlrOpenConnection == 0) {
                                mLRConnectionHelper.log(FragmentViewFinder.builder("onOpenHandle: service:").append(serviceType.name()).append(", handle:")
                                        .append(registerResponse.pairingMode).append(", success").toString());
                            } else {
                                mLRConnectionHelper.logger.warn(FragmentViewFinder.builder("onOpenHandle: service:").append(serviceType.name()).append(", handle:")
                                        .append(registerResponse.pairingMode).append(", failed:").append(mlrOpenConnection).toString());
                            }
                        }
                    }
                    // The listener is stored before the future completes, so incoming data is
                    // already routed when a caller reacts to completion.
                    this.callbacks.put(registerResponse.pairingMode, new ServiceRegistration(serviceType, multiLinkListener));
                    future.set(null);
                    this.logger.info("Multi-Link service {} communicating on handle {}, isReliable: {}", serviceType,
                            Integer.valueOf(registerResponse.pairingMode), Boolean.valueOf(registerResponse.isFlagSet()));
                } else {
                    int status;
                    if (registerResponse != null) {
                        status = registerResponse.status;
                    } else {
                        // A null response is reported as status -1.
                        status = -1;
                    }
                    this.logger.warn("Registration for {} failed: {}", serviceType, Integer.valueOf(status));
                    String statusName = RegisterResponse.statusName(status);
                    future.setException(new MultiLinkException(FragmentViewFinder.concat("Register returned a bad status: ", statusName)));
                }
                return future;
            }, MoreExecutors.directExecutor());
        } else {
            throw new IllegalArgumentException("callback is null");
        }
    }

    /**
     * An unregistered service succeeds at once, with only an error log. Otherwise the handle is
     * closed on the device and local state for it is dropped whatever status comes back. If the
     * command itself fails, that failure is returned and the maps keep the handle.
     */
    public ListenableFuture<Void> closeService(ServiceType serviceType) {
        if (serviceType != null) {
            Integer handle = this.serviceHandles.get(serviceType);
            if (handle == null) {
                this.logger.error("Closing unregistered handled");
                return Futures.immediateFuture(null);
            }
            CommandManager commandManager = this.channel;
            int intValue = handle;
            commandManager.log.info("Closing handle {} on {}", Integer.valueOf(intValue), serviceType);
            // close-handle request
            ByteBuffer buffer = ByteBuffer.allocate(13);
            // 13 bytes little-endian: 0, 2, clientId (8 bytes), typeId as a short, and the handle
            // as one byte. For HEALTH_SDK on handle 4 the last three bytes are 03 00 04.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) 0);
            buffer.put((byte) 2);
            buffer.putLong(commandManager.clientId);
            buffer.putShort((short) serviceType.typeId);
            buffer.put((byte) intValue);
            // The reply key pairs 3 with the service typeId; 5 goes to sendCommandWithTimeout as
            // its timeout.
            return Futures.transform(commandManager.sendCommandWithTimeout(commandManager.toKey(3, serviceType.typeId), buffer.array(), CloseHandleAcceptor.INSTANCE, 5),
                    (Function<HandleClosedCommand, Void>) handleClosedCommand -> {
                int status = handleClosedCommand.reason;
                // Reasons 0, 1 and 2 map to names; any other value prints as "Unknown status: "
                // plus the number.
                String statusName = status != 0
                        ? status != 1 ? status != 2 ? FragmentViewFinder.concat("Unknown status: ", status) : "NO_CONNECTION" : "INVALID_HANDLE"
                        : "SUCCESS";
                this.logger.warn("Close handle [{}] returned status: [{}]", handle, statusName);
                this.serviceHandles.remove(serviceType);
                MLRConnectionHelper mLRConnectionHelper = this.reliableHelper;
                if (mLRConnectionHelper != null) {
                    mLRConnectionHelper.closeHandle(handle);
                }
                // Removed directly, so onServiceClosed is not called for a close requested here.
                this.callbacks.remove(handle);
                return null;
            }, MoreExecutors.directExecutor());
        }
        throw new IllegalArgumentException("service is null");
    }

    public ListenableFuture<Void> sendPacket(ServiceType serviceType, byte[] payload) {
        if (payload == null || payload.length == 0) {
            throw new IllegalArgumentException("payload is invalid");
        }
        Integer handle = this.serviceHandles.get(serviceType);
        if (handle == null) {
            return Futures.immediateFailedFuture(new IOException("Service [" + serviceType + "] not registered"));
        }
        MLRConnectionHelper helper = this.reliableHelper;
        // Handles for which the helper's isConnected() is true bypass the queue and go to the
        // helper without the handle prefix.
        if (helper == null || !helper.isConnected(handle.intValue())) {
            // Prefix the payload with the handle byte
            byte[] packet = new byte[(payload.length + 1)];
            // Example: handle 3 and payload {0x10, 0x20} give the packet {0x03, 0x10, 0x20};
            // byteValue keeps only the low 8 bits of the handle.
            packet[0] = handle.byteValue();
            System.arraycopy(payload, 0, packet, 1, payload.length);
            WriteQueue writeQueue = this.writer;
            // Queue changes happen under the writer's lock, the same lock RegistrationCallback
            // holds while starting the writer thread.
            writeQueue.lock.lock();
            ListenableFuture future;
            try {
                // State 1 is set when the writer thread starts; any other state refuses the write.
                if (writeQueue.state.get() != 1) {
                    future = Futures.immediateFailedFuture(new MultiLinkException("Multi-Link connection closed"));
                } else {
                    // One FIFO per service, created on first use; ready and the notEmpty signal
                    // wake the writer thread running drainQueues.
                    Queue<WriteQueue.PendingWrite> queue = writeQueue.queues.get(serviceType);
                    if (queue == null) {
                        queue = new LinkedList<>();
                        writeQueue.queues.put(serviceType, queue);
                    }
                    WriteQueue.PendingWrite writeRequest = new WriteQueue.PendingWrite(packet);
                    queue.add(writeRequest);
                    writeQueue.ready = true;
                    writeQueue.notEmpty.signal();
                    future = writeRequest.future;
                }
            } finally {
                writeQueue.lock.unlock();
            }
            return future;
        }
        this.logger.error("Sending pre-split unreliable packet via MLR for service " + serviceType);
        return this.reliableHelper.sendDataBlob(handle.intValue(), payload);
    }

    /**
     * HandleListener callback; RegistrationCallback installs this object as the channel's
     * listener. Unknown handles are ignored. Only callbacks changes here; serviceHandles keeps its
     * entry until closeService runs.
     */
    public final void notifyHandleClosed(int handle) {
        ServiceRegistration removed = this.callbacks.remove(Integer.valueOf(handle));
        if (removed != null) {
            removed.listener.onServiceClosed(removed.service);
        }
    }

    /**
     * Returns its first argument untouched and ignores the registered characteristic;
     * ConnectFunction uses it to continue a chain with a future chosen in advance.
     */
    public static ListenableFuture passThrough(ListenableFuture listenableFuture, CharacteristicRegistrar.RegisteredCharacteristic registeredCharacteristic) throws Exception {
        return listenableFuture;
    }
}
