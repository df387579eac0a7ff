/*
 * Runs the first sync after pairing and turns its outcome into pairing state. start builds a
 * PairingSyncHandler around the view model and passes this operation as the connection listener.
 * The result comes back through onFirstSyncFinished, which is also called with false when a
 * disconnect intent arrives. Both outcomes run on the operation's single-thread executor, so their
 * handling runs one at a time: success finishes the operation, and failure tears the device down
 * and fails it.
 */
package pairing.operation2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.pairing.ble.PairingKeys;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.Handshake;
import app.pairing.handshake.PairingInitializer;
import app.sync.PairingSyncHandler;
import device.pairing.listener.DeviceConnectionListener;
import device.pairing.listener.PairingPromptListener;
import device.pairing.listener.PairingStateListener;

public class FirstSyncOperation extends PairingOperation implements DeviceConnectionListener {

    public final Handshake pairingHelper;
    public final PairingPromptListener viewModel;

    public FirstSyncOperation(
        @NonNull Context context,
        @NonNull PairedDevice device,
        @Nullable PairingStateListener listener,
        PairingPromptListener viewModel,
        Handshake pairingHelper
    ) {
        super(context, device, listener, "FirstSyncOperation");
        this.viewModel = viewModel;
        this.pairingHelper = pairingHelper;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        String action = intent.getAction();
        // Any disconnect during the first sync counts as a sync failure, even where the base class
        // would ignore it because the device does not ask to fail on disconnect; every other
        // action falls through to the base handling.
        if (PairingKeys.ACTION_DISCONNECT.equals(action)) {
            onFirstSyncFinished(false);
        } else {
            super.onIntentReceived(intent);
        }
    }

    public void onFirstSyncFinished(final boolean success) {
        // Does nothing when the base class's callback holds no value, so the result is dropped
        // without notifying the listener.
        if (callback.get() == null) return;
        executor.submit(() -> {
            logger.info(".onFirstSyncFinished(" + success + ")");

            if (success) {
                if (listener != null) {
                    listener.onStateChanged(PairingState2.SYNC_FINISHED);
                }
                finish();
            } else {
                if (listener != null) {
                    listener.onStateError(PairingState2.SYNC_FAILED, ErrorCode.SYNC_FAILURE, null);
                }
                PairingInitializer.getAdapter().setDeviceStatus(
                    device.getMacAddress(),
                    ErrorCode.SYNC_FAILURE,
                    "Sync failed."
                );
                logger.error(".onFirstSyncFinished() -- sent milestone PAIRING FINISHED FAILURE to device.");
                pairingHelper.removeDevice(device.getDeviceUnitID());
                disconnectDevice(device, listener, true);

                // The extra disconnect through the helper runs only when the device options set
                // respectPermission.
                if (device.getOptions().respectPermission) {
                    pairingHelper.disconnect(context, device.getDeviceUnitID(), device.getDeviceProductNbr(), null);
                }

                fail(new PairingException(FirstSyncOperation.this, ErrorCode.SYNC_FAILURE, null));
            }
        });
    }

    /**
     * viewModel must implement PairingSyncHandler.SyncHost, or the cast throws ClassCastException
     * before any sync starts.
     */
    @Override
    public void start() throws PairingException {
        logger.info("start first sync");
        // Full sync only when mode equals 2; every other value asks for a non-full sync.
        boolean isFullSync = device.getOptions().mode == 2;
        // The view model's delegate hosts the sync; this operation hears its result.
        new PairingSyncHandler((PairingSyncHandler.SyncHost) viewModel).startFirstSync(device.getDeviceInfo(), this, isFullSync);
    }
}
