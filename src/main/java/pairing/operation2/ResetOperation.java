/*
 * Registration check that only marks whether the device needs a reset: when the looked-up
 * registration's getPreviousAssociationWithOther is true, requiresReset is set to true. It
 * finishes in every case, never clears the flag and never fails.
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.PairedDevice;
import app.device.ble.DeviceRegistration;
import device.pairing.listener.PairingPromptListener;
import device.pairing.listener.PairingStateListener;

public class ResetOperation extends CheckRegistrationOperation {

    public ResetOperation(
        @NonNull Context context,
        @NonNull PairedDevice device,
        @Nullable PairingStateListener listener,
        PairingPromptListener viewModel
    ) {
        super(context, device, listener, viewModel);
    }

    @Override
    public void evaluateRegistrationStatus(@Nullable DeviceRegistration registration) {
        if (registration == null) {
            finish();
            return;
        }

        if (registration.getPreviousAssociationWithOther()) device.setRequiresReset(true);
        finish();
    }
}
