/*
 * Holds the shared state of one BLE pairing run and builds its step operations. Callers fill the
 * public fields, then call the create*Step factories, each of which builds a fresh operation from
 * those fields; subclasses swap single steps. bondReceiver routes this device's broadcasts to the
 * queue's current operation. finishPairing or unregisterBondReceiver tear the run down.
 */
package app.pairing.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.Glogger;
import app.device.ErrorCode;
import app.device.PairedDevice;
import device.pairing.listener.PairingPromptListener;
import device.pairing.listener.PairingStateListener;
import pairing.operation2.CheckFirmwareOperation;
import pairing.operation2.CheckRegistrationOperation;
import pairing.operation2.DeviceResetOperation;
import pairing.operation2.PairingOperation;
import pairing.operation2.RegisterOperation;
import pairing.operation2.RetrieveDeviceXmlOperation;
import pairing.operation2.SaveDeviceToDbOperation;
import pairing.operation2.UpdateBtConnectionInfoOperation;
import app.pairing.handshake.DeviceGateway;
import app.pairing.handshake.Handshake;
import pairing.operation.OperationQueue;
import app.device.tag.DeviceTag;
import device.broadcast.DeviceIntentHelper;

import com.garmin.device.pairing.PairingException;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleSetupStrategy implements PairingStrategy {

    public final org.slf4j.Logger log;
    public Context context;
    public PairingPromptListener pairingViewModel;
    @Nullable
    public PairingStateListener viewModelCallback;
    public PairedDevice device;
    public DeviceGateway deviceRegistry;
    public AtomicBoolean completed = new AtomicBoolean();
    public OperationQueue.QueueCallback completionCallback;
    public Handshake deviceInfo;
    public OperationQueue<PairingOperation> stepQueue;
    public DeviceTag pairingListener;

    public final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The current operation is read once, so the routing below uses the same operation the
            // log tag came from.
            PairingOperation op = stepQueue != null ? stepQueue.getCurrentOperation() : null;
            String tag = op != null ? op.tag : "global";

            // log here when no operation is running or the current one is blocking
            if (op == null || op.isBlocking()) {
                DeviceIntentHelper.Companion.logBroadcast(log, action, intent.getExtras(), tag);
            }

            // Logging happens before this check, so broadcasts are still logged when no queue
            // exists.
            if (stepQueue == null) {
                return;
            }

            // check device, if it's not ours... return.
            Long unitID = device.getDeviceUnitID();
            String mac  = device.getMacAddress();

            // Broadcasts for other devices are dropped by matching unit ID and MAC, so device must
            // be non-null whenever stepQueue is set.
            if (!DeviceIntentHelper.Companion.matchesDevice(intent, unitID, mac)) {
                return;
            }

            // a product-name broadcast from this device ends pairing with a bad Bluetooth state
            if (PairingKeys.productName.equals(action)) {
                String pn = intent.getStringExtra(PairingKeys.partNumber);
                log.info(".handleConnectingFailureBadBluetoothState()");
                if (null != viewModelCallback) {
                    viewModelCallback.onStateError(PairingState2.CONNECTING_FAILURE_BAD_BLUETOOTH_STATE, ErrorCode.BAD_BLUETOOTH, pn);
                }
                // Runs before onFailure, so the receiver is already unregistered and the queue
                // cancelled; onFailure's own unregister then finds the flag false and does
                // nothing.
                finishPairing(true);

                if (completionCallback != null) {
                    completionCallback.onFailure(new PairingException(null, ErrorCode.BAD_BLUETOOTH, pn));
                }
            } else if (op != null) {
                // Every other action for this device goes to the running operation; with no
                // current operation the broadcast is dropped.
                op.onIntentReceived(intent);
            }
        }
    };

    public BleSetupStrategy() {
        log = Glogger.getLogger("PAIR#BleSetupStrategy");
    }

    @NonNull
    public List<PairingOperation> createStepList() {
        // Immutable single-element list: copy it before adding steps with addIfNotNull, which
        // would otherwise throw UnsupportedOperationException.
        return Collections.singletonList(new RegisterOperation(context, device, viewModelCallback, deviceInfo));
    }

    @Nullable
    public PairingOperation createBondStep() {
        // Each factory reads the fields at call time, so they must be set before it is called;
        // subclasses override single factories.
        return new CheckRegistrationOperation(context, device, viewModelCallback, pairingViewModel);
    }

    @Nullable
    public PairingOperation createResetStep() {
        // The last argument is 0 here; LongTimeoutBleSetupStrategy passes 120 and
        // AltBleSetupStrategy changes the sync step instead.
        return new DeviceResetOperation(context, device, viewModelCallback, pairingViewModel, 0);
    }

    @Nullable
    public PairingOperation createSyncStep() {
        return new RetrieveDeviceXmlOperation(context, device, viewModelCallback, deviceInfo, 0);
    }

    @Nullable
    public PairingOperation createDisconnectStep() {
        return new SaveDeviceToDbOperation(context, device, viewModelCallback, deviceInfo);
    }

    @Nullable
    public PairingOperation createDefaultStep() {
        return new UpdateBtConnectionInfoOperation(context, device, viewModelCallback);
    }

    @Nullable
    public PairingOperation createFinishStep() {
        return new CheckFirmwareOperation(context, device, viewModelCallback);
    }

    /**
     * Guards both unregister paths, which act only while the flag is true and then clear it, so
     * repeated teardown unregisters once. Android rejects unregistering a receiver that is not
     * registered.
     */
    public boolean receiverRegistered;

    public void addIfNotNull(List<PairingOperation> steps, PairingOperation step) {
        // A null step or a null list is ignored, so factories that return null simply drop out of
        // the list.
        if (null != step && null != steps) {
            steps.add(step);
        }
    }

    /**
     *
     * @param force if true, the device is disconnected once the step queue
     *              has been cancelled.
     */

    public final void finishPairing(boolean force) {
        pairingViewModel.clearPrompt();
        pairingViewModel.dismissPrompt();
        pairingViewModel.clearRequestDeviceReset();

        if (receiverRegistered) {
            context.unregisterReceiver(bondReceiver);
            receiverRegistered = false;
        }

        if (stepQueue != null) {
            stepQueue.cancel();

            // Disconnects only when the queue reports cancelled and force is true; with force
            // false the queue is only stopped.
            if (stepQueue.isCancelled() && force) {
                PairingOperation.disconnectDevice(device, viewModelCallback, true);
            }
        }
    }

    /**
     * Static form of just the unregister step: it clears no prompts and cancels no queue, matching
     * BlePairingCallback's use when the queue itself is finishing.
     */
    public static void unregisterBondReceiver(BleSetupStrategy strategy) {
        if (strategy.receiverRegistered) {
            strategy.context.unregisterReceiver(strategy.bondReceiver);
            strategy.receiverRegistered = false;
        }
    }
}
