/*
 * Sends bytes to a GATT characteristic as a series of writes, each no longer than the device's
 * MTU. It waits for each write to complete before sending the next. The single-byte and
 * whole-array writes both route into the offset/length write, which does the chunking. Full-size
 * chunks reuse one MTU-sized buffer, while a shorter final chunk gets its own copy.
 */
package ble.stream;

import androidx.annotation.NonNull;

import com.garmin.device.ble.BleCommunicationException;

import ble.connection2.GattDevice;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * A simple output stream that simply sends all bytes as a characteristic write.
 */
public class BleWriteOutputStream extends OutputStream {

    public final GattDevice gatt;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    /**
     * This buffer is reused across chunks and calls. It is only safe to overwrite because each
     * write's future is awaited before the next chunk is copied in.
     */
    public byte[] buffer;

    public BleWriteOutputStream(GattDevice gatt, UUID serviceUuid, UUID characteristicUuid) {
        if (gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        }
        if (serviceUuid == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }

        this.gatt = gatt;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public void write(@NonNull byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits of b are sent, as a one-byte write.
        write(new byte[]{(byte)b});
    }

    @Override
    public void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
        // i advances only after a write succeeds, and a length of 0 sends nothing. For example,
        // with an MTU of 20 and a length of 45, the chunks are 20 and 20 bytes through the buffer,
        // then 5 bytes through copyOfRange.
        for (int i = 0; i < length;) {
            int mtu = gatt.getMtu();
            int packetSize = Math.min(gatt.getMtu(), length - i);
            byte[] data;

            // We construct a new array if the internal buffer is too small
            // or if the actual packet size needs to be smaller than the
            // allocated buffer.
            if (this.buffer == null || this.buffer.length < mtu) {
                this.buffer = new byte[mtu];
            }

            if (packetSize == mtu) {
                // Avoid an additional allocation if possible
                data = this.buffer;
                System.arraycopy(buffer, offset + i, data, 0, packetSize);
            } else {
                // A chunk shorter than the MTU gets an exactly sized array, so the buffer's
                // trailing bytes from an earlier chunk are never sent.
                data = Arrays.copyOfRange(buffer, offset + i, offset + i + packetSize);
            }

            Future<?> writeResult = gatt.writeCharacteristic(serviceUuid, characteristicUuid, data);

            try {
                // This blocks until the write completes, which keeps chunks in order and ensures
                // they never overlap.
                writeResult.get();
                i += packetSize;
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so callers further up can still see
                // the interruption.
                Thread.currentThread().interrupt();
                throw new BleCommunicationException("Write failed: thread interrupted", e);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // The underlying BleCommunicationException is rethrown unwrapped, and other causes
                // are wrapped in a new one.
                if (cause instanceof BleCommunicationException) {
                    throw (BleCommunicationException) cause;
                } else {
                    throw new BleCommunicationException("Write failed", cause);
                }
            }
        }
    }
}
