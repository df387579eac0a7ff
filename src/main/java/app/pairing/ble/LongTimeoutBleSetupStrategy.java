/*
 * Setup strategy identical to the base, except that its reset step passes 120 to
 * DeviceResetOperation instead of 0.
 */
package app.pairing.ble;

import androidx.annotation.NonNull;

import pairing.operation2.DeviceResetOperation;
import pairing.operation2.PairingOperation;

public class LongTimeoutBleSetupStrategy extends BleSetupStrategy {
    @Override
    @NonNull
    public PairingOperation createResetStep() {
        return new DeviceResetOperation(context, device, viewModelCallback, pairingViewModel, 120);
    }
}
