/*
 * Contract for reacting to a finished device handshake: setHandshake first supplies the options
 * and state, then handleHandshakeCompleted receives the device.
 */
package pairing.handshake;

import android.content.Context;

import androidx.annotation.NonNull;

import app.pairing.ble.PairingOptions;
import pairing.handshake.state.HandshakeState;
import app.device.ble.DeviceInfoDto;

public interface HandshakeStrategy {
    void handleHandshakeCompleted(@NonNull Context context, @NonNull DeviceInfoDto deviceInfoDto);

    void setHandshake(@NonNull PairingOptions pairingOptions, @NonNull HandshakeState handshakeState);
}
