package app.transport;

import app.rensalia.device.Messenger2;

/**
 * Device link callbacks that add the handshake's findings to Messenger2: the device's largest
 * message size and its support for transaction ids.
 */
public interface DeviceCallback extends Messenger2 {
    void enableTransactionIds();

    void setMaxPacketSize(int maxPacketSize);
}
