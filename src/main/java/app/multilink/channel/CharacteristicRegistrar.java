/*
 * Claims a multi-link data characteristic pair on the device. registerCharacteristic enables
 * notifications on the read characteristic and builds a short-lived CommandManager. That manager
 * first closes all handles and then registers the REGISTRATION service. The reply becomes a
 * RegisteredCharacteristic, a retry on the UUID the device suggests, or a MultiLinkException. The
 * CommandManager is closed once the register step settles, whatever the outcome, and notifications
 * on the read characteristic are switched off when the overall result fails. getAlternateUuid
 * derives a write UUID from a read UUID for split pairs.
 */
package app.multilink.channel;

import androidx.annotation.NonNull;

import app.multilink.channel.command.CommandAcceptor;
import app.multilink.channel.command.CommandManager;
import app.multilink.channel.command.EventCommand;
import app.multilink.channel.command.RegisterResponse;
import app.ids.util.text.FragmentViewFinder;

import ble.connection2.GattDevice;

import com.garmin.device.multilink.MultiLinkException;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class CharacteristicRegistrar {
    /**
     * Passed into the CommandManager that each registerCharacteristic call builds; the registrar
     * uses it for nothing else.
     */
    public final long connectionId;
    public final GattDevice gatt;
    public final org.slf4j.Logger log;

    public CharacteristicRegistrar(GattDevice gatt, long connectionId) {
        if (gatt != null) {
            this.log = org.slf4j.LoggerFactory.getLogger(MultiLinkUtils.buildLogTag("RegisterCharacteristicTask", this, gatt.getMacAddress()));
            this.gatt = gatt;
            this.connectionId = connectionId;
            return;
        }
        throw new IllegalArgumentException("gatt is null");
    }

    /**
     * The chain runs notification enable, close-all command, register command, then status check,
     * each step on the direct executor. A failure at any stage skips the remaining steps and
     * reaches the onFailure callback below.
     */
    public final ListenableFuture<RegisteredCharacteristic> registerCharacteristic(UUID readUuid, UUID writeUuid) {
        ListenableFuture notificationFuture = this.gatt.setNotificationEnabled(MultiLinkUtils.MULTILINK_SERVICE_UUID, readUuid, true);
        CommandManager commandManager = new CommandManager(this.gatt, readUuid, writeUuid, this.connectionId);
        ListenableFuture future = Futures.transformAsync(Futures.transformAsync(notificationFuture, (AsyncFunction<Void, EventCommand>) v -> {
            commandManager.log.trace("Closing all handles");
            // Close-all request, 12 bytes little-endian: a zero byte, the byte 5, the manager's
            // clientId as 8 bytes and a zero short (1 + 1 + 8 + 2).
            ByteBuffer allocate = ByteBuffer.allocate(12);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.put((byte) 0);
            allocate.put((byte) 5);
            allocate.putLong(commandManager.clientId);
            allocate.putShort((short) 0);
            return commandManager.sendCommand(commandManager.toKey(6, 0), allocate.array(), CommandAcceptor.INSTANCE);
        }, MoreExecutors.directExecutor()), (AsyncFunction<EventCommand, RegisterResponse>) eventCommand -> {
            this.log.debug("Close All Result: {}", Integer.valueOf(eventCommand.value));
            // The close-all result is only logged; registration goes ahead whatever value it
            // carries.
            return commandManager.register(ServiceType.REGISTRATION, 0);
        }, MoreExecutors.directExecutor());
        // The listener runs on success and on failure alike, so this temporary manager is always
        // closed; a retry builds its own manager.
        future.addListener(commandManager::close, MoreExecutors.directExecutor());
        ListenableFuture create = Futures.transformAsync(future, (AsyncFunction<RegisterResponse, RegisteredCharacteristic>) registerResponse -> {
            int status = registerResponse.status;
            // Status 0 succeeds with the pair exactly as requested.
            if (status == 0) {
                this.log.warn("Multi-Link registered on {}\\{}", readUuid, writeUuid);
                return Futures.immediateFuture(new RegisteredCharacteristic(readUuid, writeUuid));
            }
            // Status 3 with a serviceUuid restarts the whole chain on the characteristic the
            // device names. Example: a shared pair 6a4e2813/6a4e2813 redirected to 6a4e2815
            // retries as 6a4e2815/6a4e2815. A split pair retries as 6a4e2815/6a4e2825 instead.
            if (status == 3) {
                UUID uuid = registerResponse.serviceUuid;
                if (uuid != null) {
                    this.log.warn("Multi-Link registration failed on {}. Retrying on {}", readUuid, uuid);
                    UUID uuid2 = registerResponse.serviceUuid;
                    UUID uuid3;
                    if (readUuid.equals(writeUuid)) {
                        this.log.info("Using {} for ML read and write", uuid2);
                        uuid3 = uuid2;
                    } else {
                        uuid3 = getAlternateUuid(uuid2);
                    }
                    return registerCharacteristic(uuid2, uuid3);
                }
            }
            // Any other status, or status 3 without a serviceUuid, fails with the name from
            // RegisterResponse.statusName.
            String statusName = RegisterResponse.statusName(registerResponse.status);
            return Futures.immediateFailedFuture(new MultiLinkException(FragmentViewFinder.concat("Register failed: ", statusName)));
        }, MoreExecutors.directExecutor());
        Futures.addCallback(create, new FutureCallback<RegisteredCharacteristic>() {
            @Override
            public void onSuccess(RegisteredCharacteristic registeredCharacteristic) {
            }

            @Override
            public void onFailure(@NonNull Throwable th) {
                // Only this call's read UUID is switched off; onSuccess does nothing, so
                // notifications stay on for a registered pair.
                CharacteristicRegistrar.this.gatt.setNotificationEnabled(MultiLinkUtils.MULTILINK_SERVICE_UUID, readUuid, false);
            }
        }, MoreExecutors.directExecutor());
        return create;
    }

    @NonNull
    public static UUID getAlternateUuid(@NonNull UUID uuid) {
        String text = uuid.toString();
        int index = text.indexOf('1');
        if (index == -1) {
            return uuid;
        }
        return UUID.fromString(text.substring(0, index) + "2" + text.substring(index + 1));
    }

    /**
     * Result of a successful registration; readUuid and writeUuid are equal when one
     * characteristic carries both directions.
     */
    public static class RegisteredCharacteristic {
        @NonNull
        public final UUID readUuid;
        @NonNull
        public final UUID writeUuid;

        public RegisteredCharacteristic(@NonNull UUID uuid, @NonNull UUID uuid2) {
            this.readUuid = uuid;
            this.writeUuid = uuid2;
        }
    }
}
