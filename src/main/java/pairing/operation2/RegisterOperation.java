/*
 * Registers the paired device with the server once its device XML and device info are present.
 * start fixes the activity-tracker flag if it is unset. It then either starts the server handshake
 * with a RegistrationCallback, keeping the Cancellable so onReset can stop it, or reports the
 * missing input through handleRegistrationFailure. The callback finishes the operation on success
 * and routes failures back into handleRegistrationFailure.
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.Handshake;
import app.pairing.handshake.PairingInitializer;
import device.broadcast.Cancellable;
import device.pairing.listener.PairingStateListener;

public class RegisterOperation extends PairingOperation {

    public Cancellable pendingRequest;
    public final Handshake registrar;

    public RegisterOperation(
        @NonNull Context context,
        @NonNull PairedDevice device,
        @Nullable PairingStateListener listener,
        Handshake registrar
    ) {
        super(context, device, listener, "RegisterOperation");
        this.registrar = registrar;
    }

    @Override
    public void onReset() {
        if (pendingRequest != null) pendingRequest.cancel();
    }

    @Override
    public void start() throws PairingException {
        byte[] deviceXMLBytes = device.getGarminDeviceXMLBytes();

        // The flag is decided only while it is still null, so any earlier value is kept; retries
        // equal to 2 selects true, and any other value selects false.
        if (device.shouldRegisterAsActiveActivityTracker() == null) {
            if (device.getOptions().retries == 2) {
                // Setting flag for Activity Tracker
                device.setShouldRegisterAsActiveActivityTracker(true);
            } else {
                device.setShouldRegisterAsActiveActivityTracker(false);
            }
        }

        logger.info(".registerDevice()");

        // XML bytes are checked before device info, so when both are missing the reported code is
        // NULL_OR_EMPTY_DEVICE_XML_BYTES.
        if (deviceXMLBytes != null) {
            if (device.getDeviceInfo() != null) {
                pendingRequest = PairingInitializer.getServerDelegate().startHandshake(device, new RegistrationCallback(this));
            } else {
                handleRegistrationFailure(ErrorCode.DEVICE_INFO_OBJ_NULL);
            }
        } else {
            handleRegistrationFailure(ErrorCode.NULL_OR_EMPTY_DEVICE_XML_BYTES);
        }
    }

    /**
     * The listener always hears REGISTERING_DEVICE_FAILURE with the original code. The branch
     * below depends on ErrorCode declaration order, so reordering that enum changes which failures
     * take the unit-ID path; every other code fails as NETWORK.
     */
    public final void handleRegistrationFailure(ErrorCode failureType) {
        if (listener != null) {
            listener.onStateError(PairingState2.REGISTERING_DEVICE_FAILURE, failureType, null);
        }

        // Ordinal 4 is the invalid unit ID failure
        if (failureType.ordinal() == 4) {
            logger.info(".handleDeviceRegistrationFailure(): invalid unit ID");
            if (device.getDeviceInfo() != null) {
                // The disconnect is queued on the operation's executor, only when device info is
                // present, and fail runs without waiting for it.
                executor.submit(() -> registrar.disconnect(context, device.getDeviceUnitID(), device.getDeviceProductNbr(), null) );
            }

            fail(new PairingException(this, ErrorCode.INVALID_UNIT_ID, null));
        } else {
            logger.info(".handleDeviceRegistrationFailure(): " + failureType);
            fail(new PairingException(this, ErrorCode.NETWORK, "Failed to register device."));
        }
    }
}
