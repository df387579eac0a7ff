/*
 * Asks the server delegate to check for a software update for the device, then reports the outcome
 * to the state listener and finishes the operation on both success and failure, so pairing always
 * moves on. The returned Cancellable is kept so that onReset can stop a request that is still
 * pending. A non-null listener must be a PairingViewModel.StateCallback, because both callbacks
 * cast it.
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.DeviceGateway;
import app.pairing.handshake.PairingInitializer;
import g.e.c.d.f.devicelookup.PairingRetrofitServerDelegate;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import com.garmin.device.pairing.PairingException;
import device.broadcast.Cancellable;
import device.pairing.listener.PairingStateListener;

/**
 * Checks for a firmware update; a failed check does not fail the pairing.
 */
public class CheckFirmwareOperation extends PairingOperation {

    /**
     * Stays null until start() runs. onReset cancels it if it is set.
     */
    public Cancellable firmwareTask;

    /**
     * CheckFirmwareOperation
     *
     * @param context pairingwizard context
     * @param device Target PairedDevice
     * @param listener PairingStateListener
     */
    public CheckFirmwareOperation(@NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener) {
        super(context, device, listener, "CheckFirmwareOperation");
    }

    @Override
    public void start() throws PairingException {
        logger.info(".checkForFirmwareUpdate()");
        // The delegate must be a PairingRetrofitServerDelegate, because it is cast to that type
        // before checkSoftwareUpdate is called.
        final DeviceGateway server = PairingInitializer.getServerDelegate();
        final PairedDevice device = this.device;
        DeviceGateway.ResultListener callback = new DeviceGateway.ResultListener() {
            @Override
            public void onSuccess(@Nullable Object result) {
                //notify listener
                final PairingStateListener listener = CheckFirmwareOperation.this.listener;
                if (listener != null) {
                    ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.CHECKING_FOR_FIRMWARE_UPDATE_SUCCESS);
                }

                //complete operation
                finish();
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                // Any throwable is reported as NO_INTERNET_CONNECTION, whatever its real cause.
                // The operation still calls finish(), never fail().
                logger.info("checkForFirmwareUpdate ignored failure", throwable);
                //notify listener
                final PairingStateListener listener = CheckFirmwareOperation.this.listener;
                if (listener != null) {
                    ((PairingViewModel.StateCallback) listener).onStateError(PairingState2.CHECKING_FOR_FIRMWARE_UPDATE_FAILURE, ErrorCode.NO_INTERNET_CONNECTION, null);
                }

                //complete operation - failure is ignored
                finish();
            }
        };

        firmwareTask = ((PairingRetrofitServerDelegate) server).checkSoftwareUpdate(device, callback);
    }

    @Override
    public void onReset() {
        // A reset before start() leaves the field null, so there is nothing to cancel.
        if (firmwareTask != null) {
            firmwareTask.cancel();
        }
    }
}
