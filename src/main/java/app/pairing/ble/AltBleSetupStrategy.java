/*
 * Variant setup strategy: its bond step becomes a ResetOperation, and its sync step passes 1 to
 * RetrieveDeviceXmlOperation where the base passes 0. All other steps are inherited.
 */
package app.pairing.ble;

import androidx.annotation.NonNull;

import pairing.operation2.PairingOperation;
import pairing.operation2.ResetOperation;
import pairing.operation2.RetrieveDeviceXmlOperation;

public class AltBleSetupStrategy extends BleSetupStrategy {

    @Override
    @NonNull
    public PairingOperation createBondStep() {
        return new ResetOperation(context, device, viewModelCallback, pairingViewModel);
    }

    @Override
    @NonNull
    public PairingOperation createSyncStep() {
        return new RetrieveDeviceXmlOperation(context, device, viewModelCallback, deviceInfo, 1);
    }
}
