package app.transport;

import app.rensalia.device.Messenger2;

/**
 * Device link callbacks that add disconnect and integer status notices to Messenger2.
 */
public interface DeviceCallback extends Messenger2 {
    void onDisconnect();

    void onStatus(int i);
}
