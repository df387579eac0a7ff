/*
 * Sends Multi-Link control requests over GATT and matches the notifications that answer them. Each
 * request is stored in pendingByHandle under a toKey value built from the expected response type
 * and a flags byte, then written and given a timeout. onValueChanged parses each notification into
 * a Command subclass, drops those for other clients, reports closed or invalid handles to the
 * listener, and completes the matching pending future once its predicate accepts. close
 * unsubscribes, stops the timeout executor and fails every request still pending.
 */
package app.multilink.channel.command;

import android.util.SparseArray;

import com.garmin.device.multilink.MultiLinkException;
import com.google.common.base.Predicate;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import ble.connection2.CharacteristicListener;
import ble.connection2.GattDevice;
import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.MultiLinkUtils;
import app.multilink.channel.ServiceType;

import java.io.Closeable;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;

public final class CommandManager implements Closeable, CharacteristicListener {
    /**
     * Response type codes as found in byte 1 of a notification; TYPE_UNKNOWN is 0xFF read as a
     * signed byte.
     */
    public static final int TYPE_REGISTER_RESPONSE = 1;
    public static final int TYPE_HANDLE_CLOSED = 3;
    public static final int TYPE_INVALID_HANDLE = 4;
    public static final int TYPE_MULTI_LINK_EVENT = 6;
    public static final int TYPE_UNKNOWN = -1;

    /**
     * Seconds register waits, longer than the 5-second default so a PENDING_AUTH reply can be
     * followed by a later one.
     */
    private static final int PENDING_AUTH_TIMEOUT = 30;

    public final Logger log;
    public final GattDevice gatt;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final long clientId;

    /**
     * Guarded by its own monitor; maps each toKey value to the one request awaiting that response.
     */
    public final SparseArray<PendingRequest<? extends Command>> pendingByHandle = new SparseArray<>();
    /**
     * Read on each closed or invalid handle notice; while null such notices are only logged.
     */
    public final AtomicReference<HandleListener> listener = new AtomicReference<>();
    /**
     * Runs the response timeouts; once close shuts it down, new timeouts are rejected.
     */
    public final ScheduledExecutorService timeoutExecutor = Executors.newScheduledThreadPool(1);

    public CommandManager(GattDevice gatt, UUID serviceUuid, UUID characteristicUuid, long clientId) {
        if (gatt == null) throw new IllegalArgumentException("gatt is null");
        if (serviceUuid == null || characteristicUuid == null)
            throw new IllegalArgumentException("characteristic is null");

        this.log = org.slf4j.LoggerFactory.getLogger(MultiLinkUtils.buildLogTag("CommandManager", this, gatt.getMacAddress()));
        this.gatt = gatt;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.clientId = clientId;

        // Notifications come from the characteristic held in serviceUuid, the same UUID
        // onValueChanged checks each one against.
        gatt.subscribe(MultiLinkUtils.MULTILINK_SERVICE_UUID, this.serviceUuid, this);
    }

    public ListenableFuture<RegisterResponse> register(final ServiceType serviceType, int flags) {
        log.debug("Register {}", serviceType);

        // Thirteen bytes, little-endian: version 0, command code 0, client id (8), service type id
        // (2), flags (1).
        ByteBuffer buffer = ByteBuffer.allocate(3 + 8 + 2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.putLong(this.clientId);
        buffer.putShort((short) serviceType.typeId);
        if (flags < 0)
            throw new IllegalArgumentException("Invalid command flags");
        // Only the low byte is sent, so flags 0x101 goes out as 1.
        buffer.put((byte) flags);

        Predicate<Command> predicate = new Predicate<Command>() {
            @Override
            public boolean apply(Command input) {
                RegisterResponse response = (RegisterResponse) input;
                // Returning false keeps the request pending so a later response for the same key
                // can complete it within the 30 seconds; any other status completes the future,
                // failures included.
                if (response.status == 2/*PENDING_AUTH*/) {
                    log.error("Register {} pending auth", serviceType);
                    return false; // Wait for next response
                }

                return true;
            }
        };

        // The reply is matched by type 1 and the low byte of the type id, e.g. id 0x0102 gives key
        // 0x10002.
        return sendCommandWithTimeout(toKey(TYPE_REGISTER_RESPONSE, serviceType.typeId), buffer.array(), predicate, PENDING_AUTH_TIMEOUT);
    }

    @Override
    public void close() {
        // Unsubscribing first stops new notifications from completing requests while the map is
        // emptied.
        this.gatt.unsubscribe(this);

        // After this, withTimeout in sendCommandWithTimeout throws RejectedExecutionException,
        // which turns new requests into failed futures.
        this.timeoutExecutor.shutdownNow();

        // Cancel all pending requests
        ArrayList<SettableFuture<? extends Command>> futures = new ArrayList<>();
        // Futures are only collected under the monitor and failed afterwards, so listeners that
        // run directly on completion do not run while it is held.
        synchronized (this.pendingByHandle) {
            for (int i = 0; i < this.pendingByHandle.size(); i++) {
                int key = this.pendingByHandle.keyAt(i);
                PendingRequest<? extends Command> req = this.pendingByHandle.get(key);
                futures.add(req.future);
            }
            this.pendingByHandle.clear();
        }

        // Trigger pending futures outside of lock
        for (SettableFuture<? extends Command> future : futures)
            future.setException(new MultiLinkException("Multi-Link connection closed"));
    }

    public final <T extends Command> ListenableFuture<T> sendCommand(int handle, byte[] request, Predicate<Command> predicate) {
        return sendCommandWithTimeout(handle, request, predicate, 5);
    }

    public final <T extends Command> ListenableFuture<T> sendCommandWithTimeout(final int handle, byte[] request, Predicate<Command> predicate, final int timeout) {
        // Registered before the write so a fast response still finds it; a later request with the
        // same key replaces this one, which is then left to its timeout.
        final PendingRequest<T> req = new PendingRequest<>(predicate);
        synchronized (this.pendingByHandle) {
            this.pendingByHandle.put(handle, req);
        }

        // The result carries a write failure, or after a successful write waits on req.future for
        // the response.
        ListenableFuture<T> future = Futures.transformAsync(
                gatt.writeCharacteristic(MultiLinkUtils.MULTILINK_SERVICE_UUID, characteristicUuid, request),
                new AsyncFunction<Void, T>() {
                    @Override
                    public ListenableFuture<T> apply(Void input) throws Exception {
                        return req.future;
                    }
                },
                MoreExecutors.directExecutor());

        try {
            // Fail the future if no response arrives in time
            if (!future.isDone()) {
                future = Futures.withTimeout(future, timeout, TimeUnit.SECONDS, timeoutExecutor);
            }
        } catch (RejectedExecutionException e) {
            log.warn("Operation rejected. Multi-Link is closed");
            MultiLinkException cancelled = new MultiLinkException("Multi-Link connection closed");
            future = Futures.immediateFailedFuture(cancelled);
        }

        // Runs on every outcome, whether response, failure, timeout or cancellation, and drops the
        // map entry.
        future.addListener(new Runnable() {
            @Override
            public void run() {
                synchronized (pendingByHandle) {
                    // Identity check so a finished request does not remove a newer one registered
                    // under the same key.
                    if (pendingByHandle.get(handle) == req)
                        pendingByHandle.remove(handle);
                }
            }
        }, MoreExecutors.directExecutor());

        return future;
    }

    @Override
    public void onValueChanged(GattDevice gattDevice, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        if (!this.serviceUuid.equals(characteristicUuid))
            return;

        // Needs at least 13 bytes: version 0 at byte 0, type at byte 1, client id at bytes 2-9,
        // flags at 10-11 and type data from byte 12.
        if (value == null || value.length < 3 + 8 + 2 || value[0] != 0) // Supported version
            return;

        Command command = null;
        switch (value[1]) {
            // Byte 12 is kept as the handle and later used as the type when building the lookup
            // key.
            case -1: { // Unknown command
                if (value.length < 3 + 8 + 2)
                    break;

                try {
                    ByteBuffer buffer = ByteBuffer.wrap(value, 2, value.length - 2);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    long clientId = buffer.getLong();
                    short flags1 = buffer.getShort();
                    byte invalidHandle = buffer.get();

                    command = new UnknownCommand(clientId, flags1, invalidHandle);
                } catch (BufferUnderflowException e) {
                    // Ignore
                }
                break;
            }
            case TYPE_REGISTER_RESPONSE: {
                if (value.length < 3 + 8 + 2)
                    break;

                try {
                    ByteBuffer buffer = ByteBuffer.wrap(value, 2, value.length - 2);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    long clientId = buffer.getLong();
                    short flags1 = buffer.getShort();
                    int status = buffer.get();

                    int pairingMode = 0;
                    int flags2 = 0;
                    UUID responseUuid = null;
                    // Status 0 adds a pairing mode at byte 13 and an optional flags byte at 14;
                    // status 3 adds a 16-bit id at bytes 13-14; other statuses end at byte 12.
                    switch (status) {
                        case 0: // Success
                            pairingMode = buffer.get();
                            if (buffer.position() < buffer.limit())
                                flags2 = buffer.get();
                            break;
                        case 3: // ALREADY_IN_USE, and includes another fields (additional GUID)
                        {
                            short id = buffer.getShort();
                            // The id fills the four hex digits after 6A4E, e.g. 0x0012 gives
                            // 6A4E0012-667B-11E3-949A-0800200C9A66.
                            String uuid = String.format(Locale.US, "6A4E%04X-667B-11E3-949A-0800200C9A66", id);
                            responseUuid = UUID.fromString(uuid);
                            break;
                        }
                        case 2: // Pending Auth
                        case 1: // Invalid Service ID
                        case 4: // Rejected
                        default:
                            // Nothing else to parse
                            break;
                    }

                    command = new RegisterResponse(clientId, flags1, status, pairingMode, responseUuid, flags2);
                } catch (BufferUnderflowException e) {
                    // A success reply of exactly 13 bytes lacks the pairing mode and ends here,
                    // leaving command null.
                    org.slf4j.LoggerFactory.getLogger("ML#RegisterResponse").warn("Failed to parse RegisterResponse. Not enough data");
                }
                break;
            }
            case TYPE_HANDLE_CLOSED: {
                // Needs 14 bytes: handle at byte 12 and close reason at byte 13.
                if (value.length < 3 + 8 + 3)
                    break;

                try {
                    ByteBuffer buffer = ByteBuffer.wrap(value, 2, value.length - 2);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    long clientId = buffer.getLong();
                    short flags1 = buffer.getShort();
                    byte handle = buffer.get();
                    byte reason = buffer.get();

                    command = new HandleClosedCommand(clientId, flags1, handle, reason);
                } catch (BufferUnderflowException e) {
                    // Ignore
                }
                break;
            }
            case TYPE_MULTI_LINK_EVENT: {
                if (value.length < 3 + 8 + 2)
                    break;

                ByteBuffer buffer = ByteBuffer.wrap(value, 2, value.length - 2);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                long clientId = buffer.getLong();
                // Read only to move the buffer to the event byte at 12; the flags are not kept.
                short flags1 = buffer.getShort();
                byte event = buffer.get();

                command = new EventCommand(clientId, event);
                break;
            }
            case TYPE_INVALID_HANDLE: {
                // Takes at least 14 bytes though only byte 12 is read; the absolute get ignores
                // the wrap offset, and no client id is read, so the command carries 0.
                if (value.length > 3 + 8 + 2) {
                    try {
                        ByteBuffer buffer = ByteBuffer.wrap(value, 2, value.length - 2);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int invalidHandle = buffer.get(3 + 8 + 1);

                        command = new InvalidHandleCommand(invalidHandle);
                    } catch (BufferUnderflowException e) {
                        // Ignore
                    }
                }
                break;
            }
            default:
                // Unrecognised types leave command null, so the parse error below is logged too.
                log.info("Unknown command: {}", value[1]);
        }

        if (command == null) {
            log.error("Multi-Link command failed to parse.");
            return;
        }

        // Invalid handle notices carry no client id, so they skip the client filter, go only to
        // the listener and never complete a request.
        if (command.type != TYPE_INVALID_HANDLE) {
            if (command.clientId != this.clientId) {
                // Ignore all commands not intended for this client
                return;
            }

            // A closed handle is reported to the listener and then also falls through to the
            // pending-request lookup.
            if (command.type == TYPE_HANDLE_CLOSED) {
                HandleClosedCommand closed = (HandleClosedCommand) command;
                log.debug("Handle closed: {}", closed.handle);

                HandleListener l = this.listener.get();
                if (l != null) {
                    ((MultiLinkCommunicator) l).notifyHandleClosed(closed.handle);
                }
            }
        } else {
            InvalidHandleCommand invalidHandle = (InvalidHandleCommand) command;
            log.debug("Invalid Multi-Link handle: {}", invalidHandle.handle);
            HandleListener l = this.listener.get();
            if (l != null) {
                ((MultiLinkCommunicator) l).notifyHandleClosed(invalidHandle.handle);
            }
            return;
        }

        // Example: HandleClosed with flags 5 gives key 0x30005; an UnknownCommand with handle 1
        // and flags 2 gives 0x10002, the key of a pending register for type id 2, which then
        // fails.
        int handle = toKey(command.type == TYPE_UNKNOWN ? ((UnknownCommand) command).handle : command.type, command.flags);

        PendingRequest req;
        synchronized (this.pendingByHandle) {
            req = this.pendingByHandle.get(handle);
        }

        if (req != null) {
            if (command.type == TYPE_UNKNOWN) {
                req.future.setException(new IOException("Unknown command type"));
            } else {
                try {
                    // A false predicate leaves the request pending for a later response or its
                    // timeout; a throwing one, such as a cast to the wrong response class, fails
                    // it.
                    if (req.predicate.apply(command)) {
                        req.future.set(command);
                    }
                } catch (Exception e) {
                    log.info("Failed to run predicate on handler", e);
                    req.future.setException(e);
                }
            }
        }
    }

    /** Accepts every command. */
    public static boolean acceptCommand(Command command) {
        // Backs CommandAcceptor, so a request using it completes on its first matching response.
        return true;
    }

    /** Accepts every command. */
    public static boolean acceptAnyCommand(Command command) {
        return true;
    }

    public final int toKey(int commandType, int flags) {
        // Type in bits 16-23, low byte of flags in bits 0-7; e.g. type 3 with flags 0x0105 gives
        // 0x30005, the same key as flags 5.
        return ((commandType & 0xFF) << 16) | (flags & 0xFF);
    }

    /**
     * One awaited response: completed once its predicate accepts, or failed by close, an
     * UnknownCommand reply or a throwing predicate.
     */
    public static final class PendingRequest<T extends Command> {
        public final SettableFuture<T> future = SettableFuture.create();
        public final Predicate<Command> predicate;

        public PendingRequest(Predicate<Command> predicate) {
            this.predicate = predicate;
        }
    }
}
