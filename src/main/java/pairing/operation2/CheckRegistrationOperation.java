/*
 * Decides whether the device should be registered as the active activity tracker, based on its
 * registration record on the server. start() skips the query when that flag is already set and
 * otherwise asks the delegate. A successful reply notifies the state listener and is passed to
 * evaluateRegistrationStatus. That method sets the flag, may mark the device as requiring reset,
 * and then either finishes or hands itself to the prompt listener. A failed query fails the
 * operation: a JSONException maps to JSON_PARSING_EXCEPTION and any other error maps to
 * NO_INTERNET_CONNECTION. onReset cancels a pending query.
 */
package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceRegistration;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.DeviceGateway;
import app.pairing.handshake.PairingInitializer;
import g.e.c.d.f.devicelookup.PairingRetrofitServerDelegate;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import com.garmin.device.pairing.PairingException;
import device.broadcast.Cancellable;
import device.pairing.listener.CancelableStep;
import device.pairing.listener.PairingPromptListener;
import device.pairing.listener.PairingStateListener;

import org.json.JSONException;

/**
 * Checks the registration status of the device on the server.
 */
public class CheckRegistrationOperation extends PairingOperation implements CancelableStep {

    /**
     * Must be a PairingViewModel.PromptCallback, because the tracker replacement prompt casts it.
     */
    public final PairingPromptListener promptListener;
    /**
     * Null until the query is sent, so onReset before start() or after an early finish does
     * nothing.
     */
    public Cancellable registrationTask = null;

    /**
     * Copied from getThisDeviceAATOnOtherAccount. It stays false when the query is skipped or the
     * result is null.
     */
    public boolean needsReset;

    /**
     * CheckRegistrationOperation
     *
     * @param context pairingwizard context
     * @param device Target PairedDevice
     * @param listener PairingStateListener
     * @param promptListener User Prompt Handler
     */
    public CheckRegistrationOperation(@NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener, PairingPromptListener promptListener) {
        super(context, device, listener, "CheckRegistrationOperation");
        this.promptListener = promptListener;
    }

    /**
     * Checks that the device is already registered and sets the proper flag
     */
    @Override
    public void start() throws PairingException {
        // Any value already set, true or false, means the decision was made.
        // evaluateRegistrationStatus always sets it for a non-null result, so a later start()
        // after that finishes without querying.
        if (device.shouldRegisterAsActiveActivityTracker() != null) {
            finish();
            return;
        }
        logger.info(".checkDeviceRegistration()");

        final DeviceGateway server = PairingInitializer.getServerDelegate();
        final PairedDevice device = this.device;
        final DeviceGateway.ResultListener callback = new DeviceGateway.ResultListener() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // A null result is allowed. evaluateRegistrationStatus finishes straight away
                // without touching the flag.
                final DeviceRegistration registration = (DeviceRegistration) result;
                //notify listener
                final PairingStateListener listener = CheckRegistrationOperation.this.listener;
                if (listener != null) {
                    ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.CHECKING_DEVICE_REGISTRATION_STATUS_SUCCESS);
                }
                evaluateRegistrationStatus(registration);
            }

            @Override
            public void onFailure(@NonNull Throwable error) {
                // Only a JSONException counts as a parsing error. Timeouts and every other
                // throwable fall through to the network error branch.
                if (error instanceof JSONException) {
                    //notify listener
                    final PairingStateListener listener = CheckRegistrationOperation.this.listener;
                    if (listener != null) {
                        ((PairingViewModel.StateCallback) listener).onStateError(PairingState2.CHECKING_DEVICE_REGISTRATION_STATUS_FAILURE, ErrorCode.JSON_PARSING_EXCEPTION, null);
                    }
                    //fail operation
                    fail(new PairingException(CheckRegistrationOperation.this, ErrorCode.JSON_PARSING_EXCEPTION, null));
                } else {
                    //notify listener
                    final PairingStateListener listener = CheckRegistrationOperation.this.listener;
                    if (listener != null) {
                        ((PairingViewModel.StateCallback) listener).onStateError(PairingState2.CHECKING_DEVICE_REGISTRATION_STATUS_FAILURE, ErrorCode.NO_INTERNET_CONNECTION, null);
                    }
                    //fail operation
                    fail(new PairingException(CheckRegistrationOperation.this, ErrorCode.NO_INTERNET_CONNECTION, null));
                }
            }
        };

        // The delegate must be a PairingRetrofitServerDelegate for this cast. The returned handle
        // lets onReset stop the request.
        registrationTask = ((PairingRetrofitServerDelegate) server).checkRegistration(device, callback);
    }

    @Override
    public void onReset() {
        if (registrationTask != null) {
            registrationTask.cancel();
        }
    }

    /**
     * Chooses the outcome in this order. If retries is 3, the device never registers. If there is
     * no aat on this account, or this device is the primary tracker, it registers. If retries is 1
     * and another primary is defined, the user is prompted. If retries is 2, it registers.
     * Otherwise it finishes without registering. Example: deviceID 42 and primary 42 give
     * primaryOnThisAccount true, so it registers even when aatOnThisAccount is true.
     */
    public void evaluateRegistrationStatus(@Nullable DeviceRegistration registration) {
        logger.info(".evaluateDeviceRegistrationStatus()");

        if( registration == null ) {
            finish();
            return;
        }

        // Set to false first so every branch leaves the flag non-null. The prompt branch leaves it
        // false here.
        device.setShouldRegisterAsActiveActivityTracker(false);

        boolean aatOnThisAccount = registration.getAatOnThisAccount();
        // A deviceID of 0 makes both values false. Example: deviceID 42 with primary 7 gives
        // primaryDefined true and primaryOnThisAccount false.
        boolean primaryDefined = registration.getDeviceID() != 0 && registration.getDeviceID() != registration.getPrimaryActivityTrackerID();
        boolean primaryOnThisAccount = registration.getDeviceID() != 0 && registration.getDeviceID() == registration.getPrimaryActivityTrackerID();
        needsReset = registration.getThisDeviceAATOnOtherAccount();
        // Checked before any registration data, so retries 3 overrides every other case.
        if (device.getOptions().retries == 3) {
            device.setShouldRegisterAsActiveActivityTracker(false);
            //complete operation
            finish();
        } else if (!aatOnThisAccount || primaryOnThisAccount) {
            //register as AAT, regardless of whether there is an existing tracker
            device.setShouldRegisterAsActiveActivityTracker(true);
            // The reset is only requested when the keepAlive option is also set. needsReset alone
            // does not trigger it.
            if( needsReset && device.getOptions().keepAlive ) {
                device.setRequiresReset(true);
            }
            //complete operation
            finish();
        }else {
            //aatOnThisAccount has to be true
            if( primaryDefined && device.getOptions().retries == 1 ) {
                // Falls back to an empty name when the server gives no primary tracker name, so
                // the prompt never receives null.
                String trackerName = "";
                if( registration.getPrimaryActivityTrackerName() != null ) {
                    trackerName = registration.getPrimaryActivityTrackerName();
                }
                //prompt user whether to register as AAT
                ((PairingViewModel.PromptCallback)promptListener).promptPrimaryTrackerReplacement(trackerName, this);

            } else if (device.getOptions().retries == 2) {
                // This branch is reached only when aatOnThisAccount is true and the prompt case
                // did not apply.
                device.setShouldRegisterAsActiveActivityTracker(true);
                //complete operation
                finish();
            } else {
                //complete operation without registering as AAT
                finish();
            }
        }

    }
}
