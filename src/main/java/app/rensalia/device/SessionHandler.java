package app.rensalia.device;

import java.util.Set;

/**
 * A handler that takes part in a GFDI connection session. It is told when the device is ready and
 * when the connection is closed, and reports the flags it supports.
 */
public interface SessionHandler {

    /**
     * Called when the device is ready, with its info and the messenger on which message handlers
     * can be registered.
     */
    void onDeviceReady(DeviceInfo deviceInfo, Messenger2 messenger);

    /**
     * @return the flags supported by this handler
     */
    Set<Integer> getSupportedFlags();

    /**
     * Called when the connection is closed.
     *
     * @param connectionId the connection ID
     */
    void onConnectionClosed(String connectionId);

}
