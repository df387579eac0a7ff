/*
 * Represents a connected peripheral as passed to Callback2.onConnectedDevice. Services and
 * characteristics are listed by UUID. Reads, writes and notification toggling return
 * ListenableFuture results instead of blocking, and byte streams can be opened over a
 * characteristic. subscribe routes value changes of one characteristic to a
 * CharacteristicListener, and unsubscribe takes that listener back.
 */
package ble.connection2;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public interface GattDevice {
    int getMtu();

    @NonNull
    List<UUID> getServices();

    @NonNull
    List<UUID> getCharacteristics(UUID service);

    ListenableFuture<byte[]> readCharacteristic(UUID service, UUID characteristic);

    OutputStream openOutputStream(UUID service, UUID characteristic) throws IOException;

    InputStream openInputStream(UUID service, UUID characteristic) throws IOException;

    ListenableFuture<Void> writeCharacteristic(UUID service, UUID characteristic, byte[] value);

    ListenableFuture<Void> writeCharacteristicNoResponse(UUID service, UUID characteristic, byte[] value);

    void unsubscribe(CharacteristicListener listener);

    void subscribe(UUID service, UUID characteristic, CharacteristicListener listener);

    ListenableFuture<Void> setNotificationEnabled(UUID service, UUID characteristic, boolean enabled);

    @NonNull
    String getMacAddress();
}
