package g.e.a.handshake.callback;

import androidx.annotation.NonNull;

/**
 * Utility interface to initiate device authentication with a remote device.
 */
public interface DeviceAuthenticator {

    /**
     * Starts (restarts) authentication with the connected remote device.
     *
     * @param macAddress remote device MAC address
     */
    void authenticateDevice(@NonNull String macAddress);
}
