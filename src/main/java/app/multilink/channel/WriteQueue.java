/*
 * Serializes datagram writes to one GATT characteristic. Writes wait in per-service FIFOs of
 * PendingWrite, all guarded by lock; drainQueues, woken through ready and notEmpty, sends them
 * round-robin and ties each caller's future to the GATT write. close moves state from 1 to 2 and
 * fails whatever is still queued.
 */
package app.multilink.channel;

import com.garmin.device.multilink.MultiLinkException;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import ble.connection2.GattDevice;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A locking queue that serializes dispatched datagram writes using an internal thread.
 */
public final class WriteQueue implements Closeable {
    public final GattDevice gatt;
    public final UUID characteristic;
    /**
     * drainQueues loops only while this is 1; close acts only on the 1-to-2 change, so a repeat
     * call returns at once.
     */
    public final AtomicInteger state = new AtomicInteger(0);

    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();
    public final HashMap<ServiceType, Queue<PendingWrite>> queues = new HashMap<>();
    public Thread thread;
    /**
     * One true value wakes drainQueues for one full drain; it is cleared before draining starts.
     */
    public boolean ready;

    public static class PendingWrite {
        public final byte[] data;
        public final SettableFuture<Void> future;

        public PendingWrite(byte[] data) {
            this.data = data;
            this.future = SettableFuture.create();
        }
    }

    public WriteQueue(GattDevice gatt, UUID characteristic) {
        if (gatt == null) throw new IllegalArgumentException("gatt is null");
        if (characteristic == null) throw new IllegalArgumentException("characteristic is null");
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    @Override
    public void close() {
        lock.lock();
        try {
            if (!state.compareAndSet(1, 2))
                return;

            thread.interrupt();

            // Cancel all queued writes
            for (Queue<PendingWrite> queue : queues.values()) {
                PendingWrite pending;
                // Done under the lock so no drain pass can pick up a write being failed; writes
                // already sent keep their GATT-linked futures.
                while ((pending = queue.poll()) != null)
                    pending.future.setException(new MultiLinkException("Multi-Link connection closed"));
            }
        } finally {
            lock.unlock();
        }
    }

    public final void drainQueues() {
        while (state.get() == 1) {
            lock.lock();
            try {
                while (!ready)
                    notEmpty.await();
                ready = false;
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which close raises, and ends the loop.
                Thread.currentThread().interrupt();
                break;
            } finally {
                lock.unlock();
            }

            boolean pendingData;
            do {
                lock.lock();
                try {
                    pendingData = false;
                    for (Queue<PendingWrite> queue : queues.values()) {
                        PendingWrite item = queue.poll();
                        if (item == null)
                            continue;

                        // Another pass is needed only if a queue still holds items after its poll:
                        // A with 2 and B with 1 sends A1, B1, then A2, then stops.
                        pendingData = pendingData || !queue.isEmpty();

                        ListenableFuture<Void> future = gatt.writeCharacteristic(MultiLinkUtils.MULTILINK_SERVICE_UUID, characteristic, item.data);
                        item.future.setFuture(future);
                    }
                } finally {
                    lock.unlock();
                }
            } while (pendingData);
        }
    }
}
