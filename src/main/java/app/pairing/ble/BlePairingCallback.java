/*
 * Queue callback that ends a BLE pairing run by reading and updating the public fields of its
 * BleSetupStrategy. On success it marks the strategy completed, reports analytics and notifies
 * both listeners. On failure it sorts the exception into a cancel, a typed failure or a wrapped
 * fatal error, then notifies the same listeners. Both paths unregister the bond receiver first, so
 * no further broadcasts reach the finished queue.
 */
package app.pairing.ble;

import com.garmin.device.pairing.PairingException;

import app.analytics.PairingAnalytics;
import app.device.ErrorCode;
import pairing.operation2.PairingOperation;
import app.pairing.handshake.PairingInitializer;
import pairing.operation.Operation;
import pairing.operation.OperationQueue;
import app.sync.PairingInitialization;

public class BlePairingCallback implements OperationQueue.QueueCallback {

    public final BleSetupStrategy strategy;

    public BlePairingCallback(BleSetupStrategy strategy) {
        this.strategy = strategy;
    }

    public void onMilestone(Operation operation) {

    }

    @Override
    public void onSuccess() {
        // completed is set only on this path, so it never becomes true after a failure.
        strategy.completed.set(true);
        BleSetupStrategy.unregisterBondReceiver(strategy);

        if (null == strategy.viewModelCallback) {
            strategy.log.info(".onCompleteFlow() -- sending milestone PAIRING FINISHED SUCCESS to device.");
            PairingInitializer.getAdapter().setModel(strategy.device.getMacAddress());
        }

        // The data callback must be a PairingInitialization.PairingHost, or this cast throws
        // ClassCastException.
        PairingAnalytics.reportPairingCompleted(((PairingInitialization.PairingHost) PairingInitializer.getDataCallback()).getContext(), strategy.device.getDeviceUnitID(), strategy.device.getDeviceProductNbr());
        strategy.log.debug("***** BLE PAIRING SUCCESS ***** " + strategy.device.getMacAddress());

        if (null != strategy.pairingListener) {

            // The DTO may be null. When present, it gets the unit ID before it is handed over, and
            // the null error argument tells the listener the run succeeded.
            if (null != strategy.device.getDeviceDto()) {
                strategy.device.getDeviceDto().setDeviceId(strategy.device.getDeviceUnitID());
            }
            strategy.pairingListener.onPairingResult(strategy.device.getDeviceDto(), strategy.device.getDeviceInfo(), null);
        }

        // Passes true only when timeoutSeconds is exactly 2, as in PERMISSION_TIMEOUT_2 or
        // GOLF_TIMESHIFTING_STRATEGY; presets with 1 or 3 give false.
        strategy.pairingViewModel.onPairingFinished(strategy.device.getOptions().timeoutSeconds == 2);
        //pairing complete!
    }

    @Override
    public void onFailure(Exception e) {
        BleSetupStrategy.unregisterBondReceiver(strategy);
        PairingException ex = null;

        if (e instanceof PairingException) {
            ex = (PairingException) e;

            // failure types 4 and 10 are handled as a cancel
            switch(ex.getFailureType().ordinal()){
                // Ordinals follow the enum's declaration order, so reordering the failure-type
                // constants changes which failures take this cancel path.
                case 4:
                case 10:
                    strategy.log.error("***** BLE PAIRING CANCEL ***** " + strategy.device.getMacAddress());
                    strategy.log.info("  >> .onCancelFlow() - sending milestone PAIRING CANCELED to device.");
                    PairingInitializer.getAdapter().setDeviceStatus(strategy.device.getMacAddress(), ErrorCode.ABORTED, null);

                    strategy.log.info("  >> .onCancelFlow() - calling disconnect device, asking GDI to forget the invitation.");
                    PairingOperation.disconnectDevice(strategy.device, strategy.viewModelCallback, true);

                    // Also clears prompts and cancels the step queue; its unregister step is
                    // skipped because the flag was already cleared above.
                    strategy.finishPairing(true);
                    break;

                default:

                    strategy.log.error("***** BLE PAIRING FAILURE ***** " + strategy.device.getMacAddress(), e);
                    PairingInitializer.getAdapter().setDeviceStatus(strategy.device.getMacAddress(),
                            ex.getFailureType(), ex.getDetails());

                    // Only retryable failures disconnect here, and with no state callback, so the
                    // view model hears nothing from this disconnect.
                    if (ex.isRetryable()) {
                        PairingOperation.disconnectDevice(strategy.device, null, true);
                    }
            }
        }
        else {
            strategy.log.error("***** BLE PAIRING FAILURE ***** " + strategy.device.getMacAddress(), e);
            // Non-pairing exceptions are wrapped as OTHER_FATAL with their message; unlike the
            // typed branch, no device status is sent.
            ex = new PairingException(null, ErrorCode.OTHER_FATAL, e.getMessage());
        }

        if (null != strategy.pairingListener) {
            if (null != strategy.device.getDeviceDto()) {
                strategy.device.getDeviceDto().setDeviceId(strategy.device.getDeviceUnitID());
            }
            strategy.pairingListener.onPairingResult(strategy.device.getDeviceDto(), strategy.device.getDeviceInfo(), ex);
        }

        strategy.pairingViewModel.onPairingFailed(ex);
    }
}
