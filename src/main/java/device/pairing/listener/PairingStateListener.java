package device.pairing.listener;

import androidx.annotation.Nullable;

import app.device.ErrorCode;
import app.pairing.ble.PairingState2;

/**
 * Receive state updates while pairing a device.
 */

public interface PairingStateListener extends PairingCallbackBase {

    /** A step reached the given state. */
    void onStateChanged(PairingState2 state);

    /** A step failed in the given state, for the given reason and device address. */
    void onStateError(PairingState2 state, ErrorCode code, @Nullable String address);

    /** The device XML download has read current of total bytes. */
    void onDownloadProgress(long current, long total);

    /** Registration made the device with this unit id the active tracker. */
    void onActivityTrackerUpdated(long unitId);
}
