/*
 * Bridges the server's registration result back into RegisterOperation. A success finishes the
 * operation even when the result is null; only a non-null result copies the new-registration flag
 * and can announce an activity-tracker update. A failure carrying a PairingException reuses its
 * failure type, while any other throwable fails as NETWORK with its message.
 */
package pairing.operation2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.DeviceGateway;
import device.broadcast.RegistrationResult;

public class RegistrationCallback implements DeviceGateway.ResultListener {

    public final RegisterOperation operation;

    public RegistrationCallback(RegisterOperation operation) {
        this.operation = operation;
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        // The object must be a RegistrationResult or null; any other type throws
        // ClassCastException.
        RegistrationResult result = (RegistrationResult) object;

        if (result != null) {
            if (result.isActivityTrackerUpdated() && operation.listener != null) {
                operation.listener.onActivityTrackerUpdated(operation.device.getDeviceUnitID());
            }
            operation.device.setIsNewRegistration(result.isNewRegistration());
        }

        if (operation.listener != null) {
            operation.listener.onStateChanged(PairingState2.REGISTERING_DEVICE_SUCCESS);
        }

        operation.finish();
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
        if (error instanceof PairingException) {
            operation.handleRegistrationFailure(((PairingException) error).getFailureType());
        } else {
            operation.fail(new PairingException(operation, ErrorCode.NETWORK, error.getMessage()));
        }
    }
}
