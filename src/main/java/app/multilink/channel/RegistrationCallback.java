/*
 * Finishes connection setup once a characteristic pair is registered. onSuccess points the
 * communicator at the read UUID and subscribes its notificationHandler. It then builds the session
 * CommandManager over the pair, with the communicator as its handle listener, and creates and
 * starts the WriteQueue on the write UUID. onFailure only logs, which leaves channel and writer
 * null.
 */
package app.multilink.channel;

import android.util.Log;

import androidx.annotation.NonNull;

import app.multilink.channel.command.CommandManager;

import com.google.common.util.concurrent.FutureCallback;

import java.util.UUID;

public class RegistrationCallback implements FutureCallback {
    public final MultiLinkCommunicator communicator;

    public RegistrationCallback(MultiLinkCommunicator multiLinkCommunicator) {
        this.communicator = multiLinkCommunicator;
    }

    @Override
    public void onSuccess(Object result) {
        CharacteristicRegistrar.RegisteredCharacteristic registeredCharacteristic = (CharacteristicRegistrar.RegisteredCharacteristic) result;
        MultiLinkCommunicator multiLinkCommunicator = this.communicator;
        UUID readUuid = registeredCharacteristic.readUuid;
        // Set before subscribing, so the first notifications are already filtered to this
        // characteristic.
        multiLinkCommunicator.characteristicId = readUuid;
        multiLinkCommunicator.gatt.subscribe(MultiLinkUtils.MULTILINK_SERVICE_UUID, readUuid, this.communicator.notificationHandler);
        this.communicator.logger.error("Multi-Link registered on characteristic {}", registeredCharacteristic);
        this.communicator.channel = new CommandManager(this.communicator.gatt, registeredCharacteristic.readUuid, registeredCharacteristic.writeUuid, this.communicator.connectionId);
        // Routes handle-closed events to the communicator's notifyHandleClosed.
        this.communicator.channel.listener.set(this.communicator);
        this.communicator.writer = new WriteQueue(this.communicator.gatt, registeredCharacteristic.writeUuid);
        WriteQueue writeQueue = this.communicator.writer;
        writeQueue.lock.lock();
        try {
            // Start the writer thread only once
            if (writeQueue.state.compareAndSet(0, 1)) {
                // The move from state 0 to 1 is what sendPacket requires before queueing.
                writeQueue.thread = new Thread(() -> writeQueue.drainQueues(), "Multi-Link Writer: " + writeQueue.gatt.getMacAddress());
                writeQueue.thread.start();
            }
        } finally {
            writeQueue.lock.unlock();
        }
    }

    @Override
    public void onFailure(@NonNull Throwable th) {
        Log.e("ContentValues", "Multi-Link character registration failed.", th);
    }
}
