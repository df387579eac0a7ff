package app.device.connection;

/**
 * Type passed to both transport managers to report handshake progress.
 */
public interface HandshakeListener {

    /** The link to the device is up and its handshake begins. */
    void onHandshakeStart(String macAddress);

    /** The device disconnected with the given status. */
    void onDeviceDisconnected(String macAddress, int status);

    /** Connecting or the handshake failed for the given reason. */
    void onHandshakeFailed(String macAddress, FailureCode failureCode);
}
