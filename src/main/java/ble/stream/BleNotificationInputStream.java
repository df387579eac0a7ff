/*
 * Turns notifications from one GATT characteristic into a blocking byte stream. The constructor
 * connects a PipedOutputStream to the PipedInputStream wrapped by this FilterInputStream, then
 * subscribes this object as the characteristic's listener. Each onValueChanged call for the
 * matching UUID writes the notified bytes into the pipe, and read calls on this stream return
 * them. close unsubscribes first, then closes the pipe's write end and finally the read end.
 */
package ble.stream;

import ble.connection2.CharacteristicListener;
import ble.connection2.GattDevice;

import app.util.CommonUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.UUID;

/**
 * A simple characteristic notification input stream that simply pipes changes
 * through to an input stream.
 */
public class BleNotificationInputStream extends FilterInputStream implements CharacteristicListener {

    public final org.slf4j.Logger log;
    public final GattDevice gatt;
    public final UUID characteristicUuid;
    public final PipedOutputStream pipeOutput;

    public BleNotificationInputStream(GattDevice gatt, UUID serviceUuid, UUID characteristicUuid) throws IOException {
        // The pipe's read end must exist before the field setup, because the superclass
        // constructor needs it; it is connected to its write end further down.
        super(new PipedInputStream());

        if (gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        }
        if (serviceUuid == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristicUuid == null) {
            throw new IllegalArgumentException("characteristic is null");
        }

        log = org.slf4j.LoggerFactory.getLogger(CommonUtils.formatBleLog("BleCharacteristicInputStream", this, gatt.getMacAddress()));
        this.gatt = gatt;
        this.characteristicUuid = characteristicUuid;
        pipeOutput = new PipedOutputStream((PipedInputStream)in);

        // Subscribing comes last so the pipe is connected before any notification can call
        // onValueChanged.
        gatt.subscribe(serviceUuid, characteristicUuid, this);
    }

    @Override
    public void onValueChanged(GattDevice device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        // Only the characteristic UUID given at construction is piped; the service UUID is not
        // compared.
        if (!this.characteristicUuid.equals(characteristicUuid)) {
            return;
        }

        try {
            // PipedOutputStream.write blocks the notifying thread while the pipe's buffer is full,
            // until a reader drains it.
            pipeOutput.write(value);
            pipeOutput.flush();
        } catch (IOException e) {
            // A failed write is logged and not rethrown, so that notification's bytes are lost to
            // readers.
            log.error("Failed to write characteristic change", e);
        }
    }

    @Override
    public void close() throws IOException {
        gatt.unsubscribe(this);

        try {
            pipeOutput.close();
        } finally {
            // The finally block closes the read end even if closing the write end throws.
            super.close();
        }
    }
}
