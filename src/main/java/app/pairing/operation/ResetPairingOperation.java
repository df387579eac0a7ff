/*
 * Extends the permissions configuration step. When the device reports a reset, it clears the
 * stored has-configured-permissions flag before the inherited start runs, so that start sees the
 * flag as false.
 */
package app.pairing.operation;

import android.content.Context;

import app.device.PairedDevice;

import com.garmin.device.pairing.PairingException;

import device.pairing.listener.PairingStateListener;

import pairing.operation2.ConfigurePermissionsOperation;

public final class ResetPairingOperation extends ConfigurePermissionsOperation {
    public ResetPairingOperation(Context context, PairedDevice pairingState, PairingStateListener pairingStateListener) {
        super(context, pairingState, pairingStateListener);
    }

    @Override
    public void start() throws PairingException {
        if (device.didReset()) {
            device.setHasConfiguredPermissions(false);
        }

        super.start();
    }
}
