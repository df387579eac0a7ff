/*
 * Keeps one queue of GATT requests and one current request for the connection. Each public read,
 * write or notification change is wrapped in an Operation and passed to enqueue, which starts it
 * only when nothing is in flight. The read, characteristic write and descriptor write callbacks
 * settle the current operation's future through complete, and that starts the next one.
 * Notifications go from onCharacteristicChanged to the matching subscriptions, and close fails
 * everything still pending. setGatt must come before any request, because a request started while
 * no handle is set fails at once.
 */
package ble.connection2;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import com.garmin.device.ble.BleCommunicationException;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import ble.stream.BleNotificationInputStream;
import ble.stream.BleWriteOutputStream;

/**
 * The GATT side of one connection: receives the BluetoothGatt callbacks, passes connection state
 * and service discovery to the connection's own callback, and runs characteristic reads, writes
 * and notification changes one at a time, as the platform requires.
 */
public final class GattManager extends BluetoothGattCallback implements GattDevice {

    /** Client Characteristic Configuration descriptor, written to switch notifications. */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR =
        UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /** ATT payload of a write with the default MTU of 23. */
    private static final int DEFAULT_PAYLOAD = 20;

    /**
     * The device address, used in the logger name and returned by getMacAddress.
     */
    public final String macAddress;
    /**
     * Receives the connection state and service discovery callbacks unchanged.
     */
    public final BluetoothGattCallback stateCallback;
    /**
     * Written by setGatt and close, and read without queueLock by every request and lookup.
     */
    public final AtomicReference<BluetoothGatt> gattRef = new AtomicReference<>();
    public final Logger logger;

    /**
     * A copy-on-write list, so unsubscribe can remove entries while it iterates, and notification
     * delivery works on a snapshot without locking.
     */
    public final CopyOnWriteArrayList<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    /**
     * queueLock guards both queue and current, and there is at most one current operation.
     */
    private final Object queueLock = new Object();
    private final Queue<Operation<?>> queue = new ArrayDeque<>();
    /**
     * The request started on the platform and still waiting for its callback; null while idle.
     */
    private Operation<?> current;
    /**
     * Holds the full ATT MTU, starting at 23. It is volatile because onMtuChanged writes it and
     * getMtu reads it without the lock.
     */
    private volatile int mtu = DEFAULT_PAYLOAD + 3;

    public GattManager(@NonNull String macAddress, @NonNull BluetoothGattCallback stateCallback) {
        this.macAddress = macAddress;
        this.stateCallback = stateCallback;
        this.logger = LoggerFactory.getLogger("BLE#GattManager [" + macAddress + "]");
    }

    public void setGatt(BluetoothGatt gatt) {
        gattRef.set(gatt);
    }

    /** Fails every queued and running operation. */
    public void cancelOperations() {
        // The operations are gathered under the lock, but their futures are failed after it is
        // released, so completion listeners never run while the lock is held.
        List<Operation<?>> cancelled = new ArrayList<>();
        synchronized (queueLock) {
            if (current != null) {
                cancelled.add(current);
                current = null;
            }
            cancelled.addAll(queue);
            queue.clear();
        }
        for (Operation<?> op : cancelled) {
            op.future.setException(new BleCommunicationException("GATT operation cancelled"));
        }
    }

    /** Cancels pending operations, drops subscriptions and closes the GATT handle. */
    public void close() {
        cancelOperations();
        subscriptions.clear();
        // getAndSet hands the handle to one caller only, so it is closed once. Requests made after
        // this fail, because startNext finds no handle.
        BluetoothGatt gatt = gattRef.getAndSet(null);
        if (gatt != null) {
            gatt.close();
        }
    }

    /**
     * Returns an empty list when no handle is set or the service was not found.
     */
    @NonNull
    public List<UUID> getCharacteristicUuids(UUID service) {
        BluetoothGatt gatt = gattRef.get();
        if (gatt == null) {
            return Collections.emptyList();
        }
        BluetoothGattService gattService = gatt.getService(service);
        if (gattService == null) {
            return Collections.emptyList();
        }
        List<UUID> uuids = new ArrayList<>();
        for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
            uuids.add(characteristic.getUuid());
        }
        return uuids;
    }

    /** Switches notifications of a characteristic on or off, locally and on the device. */
    public ListenableFuture<Void> setCharacteristicNotification(final UUID service, final UUID characteristic,
                                                              final boolean enabled) {
        // Completes only when onDescriptorWrite arrives, because the platform switch is local and
        // the device learns of it only through the descriptor write.
        return enqueue(new Operation<Void>("notify " + characteristic) {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = find(gatt, service, characteristic);
                // A missing characteristic or a refused local switch returns false, so startNext
                // fails the operation.
                if (c == null || !gatt.setCharacteristicNotification(c, enabled)) {
                    return false;
                }
                BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CONFIG_DESCRIPTOR);
                if (descriptor == null) {
                    // No configuration descriptor: the local switch is all there is.
                    finish(this, null);
                    // The operation is already settled here, so true only tells startNext that
                    // nothing failed.
                    return true;
                }
                // Writes the notification value, never the indication value, whatever the
                // characteristic supports.
                descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }
        });
    }

    // --------------------------------------------------------------------------------------
    // GattDevice
    // --------------------------------------------------------------------------------------

    @Override
    public int getMtu() {
        // Removes the 3-byte ATT header: the default 23 gives 20, and a negotiated 185 gives 182.
        return mtu - 3;
    }

    @NonNull
    @Override
    public List<UUID> getServices() {
        BluetoothGatt gatt = gattRef.get();
        if (gatt == null) {
            return Collections.emptyList();
        }
        List<UUID> uuids = new ArrayList<>();
        for (BluetoothGattService service : gatt.getServices()) {
            uuids.add(service.getUuid());
        }
        return uuids;
    }

    @NonNull
    @Override
    public List<UUID> getCharacteristics(UUID service) {
        return getCharacteristicUuids(service);
    }

    @Override
    public ListenableFuture<byte[]> readCharacteristic(final UUID service, final UUID characteristic) {
        // The bytes arrive later in onCharacteristicRead and are passed on through complete.
        return enqueue(new Operation<byte[]>("read " + characteristic) {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = find(gatt, service, characteristic);
                return c != null && gatt.readCharacteristic(c);
            }
        });
    }

    @Override
    public OutputStream openOutputStream(UUID service, UUID characteristic) throws IOException {
        // The stream is built on this manager, so its traffic goes through the methods here.
        return new BleWriteOutputStream(this, service, characteristic);
    }

    @Override
    public InputStream openInputStream(UUID service, UUID characteristic) throws IOException {
        return new BleNotificationInputStream(this, service, characteristic);
    }

    @Override
    public ListenableFuture<Void> writeCharacteristic(UUID service, UUID characteristic, byte[] value) {
        return write(service, characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    @Override
    public ListenableFuture<Void> writeCharacteristicNoResponse(UUID service, UUID characteristic, byte[] value) {
        return write(service, characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
    }

    /** Removes every subscription of the listener. */
    @Override
    public void unsubscribe(CharacteristicListener listener) {
        // Compares with equals, so every subscription of an equal listener is dropped, whatever
        // its service or characteristic.
        for (Subscription subscription : subscriptions) {
            if (subscription.listener.equals(listener)) {
                subscriptions.remove(subscription);
            }
        }
    }

    @Override
    public void subscribe(UUID service, UUID characteristic, CharacteristicListener listener) {
        // Subscription.equals compares service, characteristic and listener, so subscribing the
        // same triple twice keeps one entry.
        subscriptions.addIfAbsent(new Subscription(service, characteristic, listener));
    }

    @Override
    public ListenableFuture<Void> setNotificationEnabled(UUID service, UUID characteristic, boolean enabled) {
        return setCharacteristicNotification(service, characteristic, enabled);
    }

    @NonNull
    @Override
    public String getMacAddress() {
        return macAddress;
    }

    // --------------------------------------------------------------------------------------
    // BluetoothGattCallback
    // --------------------------------------------------------------------------------------

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Nothing here reacts to a disconnect, so pending operations stay queued until close or
        // cancelOperations.
        stateCallback.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        stateCallback.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The callback is matched to the current operation by order, not by characteristic, which
        // only holds because one request runs at a time.
        complete(status, characteristic.getValue());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // A write settles its future with null.
        complete(status, null);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        complete(status, null);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // A failed negotiation keeps the previous value.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            this.mtu = mtu;
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Without a service on the characteristic, any subscription whose characteristic UUID
        // matches receives the value.
        UUID service = characteristic.getService() != null ? characteristic.getService().getUuid() : null;
        UUID uuid = characteristic.getUuid();
        byte[] value = characteristic.getValue();
        for (Subscription subscription : subscriptions) {
            if (subscription.characteristic.equals(uuid)
                && (service == null || subscription.service.equals(service))) {
                // The exception is caught, so one failing listener neither skips the others nor
                // reaches the platform callback.
                try {
                    subscription.listener.onValueChanged(this, service, uuid, value);
                } catch (Exception e) {
                    logger.warn("Characteristic listener failed", e);
                }
            }
        }
    }

    // --------------------------------------------------------------------------------------
    // Operation queue
    // --------------------------------------------------------------------------------------

    private ListenableFuture<Void> write(final UUID service, final UUID characteristic, final byte[] value,
                                         final int writeType) {
        return enqueue(new Operation<Void>("write " + characteristic) {
            @Override
            boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic c = find(gatt, service, characteristic);
                if (c == null) {
                    return false;
                }
                // Sets the write type before the value, so the platform's write uses this call's
                // mode.
                c.setWriteType(writeType);
                c.setValue(value);
                return gatt.writeCharacteristic(c);
            }
        });
    }

    /**
     * Queues first and then tries to start. When a request is already in flight, startNext returns
     * at once and this one waits for finish or fail to pull it.
     */
    private <T> ListenableFuture<T> enqueue(Operation<T> operation) {
        synchronized (queueLock) {
            queue.add(operation);
        }
        startNext();
        return operation.future;
    }

    private void startNext() {
        Operation<?> next;
        // The handle is read before taking the lock, and a null handle fails the polled operation.
        BluetoothGatt gatt = gattRef.get();
        synchronized (queueLock) {
            if (current != null) {
                return;
            }
            next = queue.poll();
            if (next == null) {
                return;
            }
            // The operation becomes current before start runs, so a callback that arrives during
            // start still finds it.
            current = next;
        }
        boolean started;
        // start runs outside the lock. A thrown RuntimeException counts as a refusal, so current
        // is released and the queue keeps moving.
        try {
            started = gatt != null && next.start(gatt);
        } catch (RuntimeException e) {
            logger.warn("Failed to start " + next.name, e);
            started = false;
        }
        if (!started) {
            fail(next, new BleCommunicationException("Failed to start " + next.name));
        }
    }

    /**
     * The cast is unchecked because the value comes from the callback: byte[] for reads and null
     * for writes, matching each operation's type.
     */
    @SuppressWarnings("unchecked")
    private void complete(int status, byte[] value) {
        Operation<?> op;
        synchronized (queueLock) {
            op = current;
        }
        if (op == null) {
            return;
        }
        // Any status but GATT_SUCCESS fails the operation, with the status number in the message.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            finish((Operation<Object>) op, value);
        } else {
            fail(op, new BleCommunicationException(op.name + " failed with status " + status));
        }
    }

    /**
     * Settles the future only when the operation is still current, then starts the next request.
     */
    private <T> void finish(Operation<T> op, T value) {
        if (release(op)) {
            op.future.set(value);
            startNext();
        }
    }

    /**
     * Like finish, so an operation failed by cancelOperations or a late callback is never settled
     * twice.
     */
    private void fail(Operation<?> op, Throwable error) {
        if (release(op)) {
            op.future.setException(error);
            startNext();
        }
    }

    /**
     * Returns true once per operation, to the first caller that releases it while it is still
     * current.
     */
    private boolean release(Operation<?> op) {
        synchronized (queueLock) {
            if (current != op) {
                return false;
            }
            current = null;
            return true;
        }
    }

    /**
     * Returns null when the service was not found or lacks the characteristic, and each start
     * method turns null into a refusal.
     */
    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID service, UUID characteristic) {
        BluetoothGattService gattService = gatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(characteristic);
    }

    /** One GATT request and the future its callback completes. */
    abstract static class Operation<T> {
        final String name;
        /**
         * Settled exactly once, by finish, fail or cancelOperations.
         */
        final SettableFuture<T> future = SettableFuture.create();

        Operation(String name) {
            this.name = name;
        }

        /** Starts the request; false if the platform refused it. */
        abstract boolean start(BluetoothGatt gatt);
    }

    /** A listener of one characteristic of one service. */
    public static final class Subscription {
        /**
         * Subscriptions are compared by value, so unsubscribe and addIfAbsent match on equal
         * fields rather than identity.
         */
        public final UUID service;
        public final UUID characteristic;
        public final CharacteristicListener listener;

        public Subscription(UUID service, UUID characteristic, CharacteristicListener listener) {
            this.service = service;
            this.characteristic = characteristic;
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Subscription)) {
                return false;
            }
            Subscription other = (Subscription) o;
            return service.equals(other.service) && characteristic.equals(other.characteristic)
                && listener.equals(other.listener);
        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, so equal subscriptions always
            // hash alike.
            return (service.hashCode() * 31 + characteristic.hashCode()) * 31 + listener.hashCode();
        }
    }
}
