package g.e.a.handshake.callback;

import androidx.annotation.Nullable;

import g.e.a.handshake.HandshakeState;

/**
 * Provides remote device pairing routine-specific callback methods for the client.
 */
public interface PairingCallbacks {

    /**
     * Progress and result callbacks declare no methods; any data they carry is defined by the
     * implementing classes.
     */
    interface ProgressCallback {
        // intentionally empty
    }

    interface ResultCallback {
        // intentionally empty
    }

    /**
     * TimeInfo and FactoryResetRequest are only passed through, and both setCurrentTime and
     * requestFactoryReset accept null.
     */
    interface TimeInfo {
        /** Called when the device's time was set. */
        void setSucceeded();

        /** Called with the reason when setting the device's time failed. */
        void setFailed(String reason);
    }

    @SuppressWarnings("unused")
    interface FactoryResetRequest {
        /** Called with the device's answer to the factory reset request. */
        void processReceivedEvent(boolean event);
    }

    /**
     * Sets the pairing state for the connected remote device.
     *
     * @param state Internal device state.
     */
    void setPairingState(HandshakeState state);

    /**
     * Sets the current time for the remote device.
     *
     * @param time Time info, or {@code null}.
     */
    void setCurrentTime(@Nullable TimeInfo time);

    /**
     * Requests a factory reset of the remote device.
     *
     * @param request Custom factory reset request, or {@code null}.
     */
    @SuppressWarnings("unused")
    void requestFactoryReset(@Nullable FactoryResetRequest request);

    /**
     * Sets the application visibility to the remote device.
     *
     * @param visible Set to {@code true} if the application is currently in the
     *                foreground for user interaction, {@code false} otherwise.
     */
    void setApplicationVisibility(boolean visible);

    /**
     * Indicates that the local device handshake is complete.
     */
    void completeHandshake();
}
