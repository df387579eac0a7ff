/*
 * Drives the Bluetooth connection and authentication handshake by reacting to broadcast intents
 * for timeouts, failures, passkey requests, authentication and device info. Connection timeouts
 * and failures are retried through shouldRetry, which combines a per-start attempt counter with a
 * 60-second window measured from start. A passkey request is answered from the device's ANT ID
 * when one is available. Otherwise the view model shows a prompt, and a Timer running
 * PasskeyTimeoutTask fails the operation if nobody answers. onPasskeyResponse cancels that timer
 * and hands the PIN to the adapter, and a device-info intent ends the handshake through
 * onHandshakeCompleted.
 */
package pairing.operation2;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.device.pairing.PairingException;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceInfoDto;
import app.device.connection.FailureCode;
import app.pairing.ble.PairingKeys;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.PairingInitializer;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import device.pairing.listener.PairingRequestHandler;
import device.pairing.listener.PairingStateListener;
import device.pairing.listener.PairingPromptListener;

import java.util.Timer;

public class HandshakeOperation extends ConnectionOperation implements PairingRequestHandler {
    /**
     * Read once from the adapter when the class loads; onPasskeyResponse compares a nonzero
     * pairing-name status against it to choose between a disconnect failure and a plain abort.
     */
    public static final int disconnectedStatus = PairingInitializer.getAdapter().getState();

    public final PairingPromptListener viewModel;

    /**
     * Counts connect calls since the last start; connect raises it before each attempt.
     */
    public int retryCount = 0;
    /**
     * Elapsed-realtime value captured in start; retries stop 60,000 ms after it.
     */
    public long connectStartTime = 0;
    /**
     * Only one prompt timer is held: a new prompt cancels the old one, and onPasskeyResponse
     * cancels it on any answer.
     */
    public Timer passkeyTimer;

    public HandshakeOperation(
        @NonNull Context context,
        @NonNull PairedDevice device,
        @Nullable PairingStateListener listener,
        PairingPromptListener viewModel
    ) {
        super(context, device, listener, "HandshakeOperation");
        this.viewModel = viewModel;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        String action = intent.getAction();
        if (PairingKeys.ACTION_CONNECTING_TIMEOUT.equals(action)) {
            onConnectingTimeout(intent.getStringExtra(PairingKeys.EXTRA_MESSAGE));
        } else if (PairingKeys.ACTION_CONNECTING_FAILURE.equals(action)) {
            onConnectingFailure(intent.getStringExtra(PairingKeys.EXTRA_MESSAGE));
        } else if (PairingKeys.ACTION_PASSKEY_REQUIRED.equals(action)) {

            // A positive ANT ID known for the device is written into the intent under the key read
            // below, replacing any value the sender set.
            if (device.getAntId() > 0) {
                intent.putExtra("com.garmin.device.pairingEXTRA_REMOTE_DEVICE_ANT_ID", device.getAntId());
            }

            logger.info(".handlePairingPasskeyRequired()");
            if (listener != null) {
                listener.onStateChanged(PairingState2.AUTHENTICATING);
            }

            boolean antIdFound = false;
            // -1 means no ANT ID was available, which leads to the manual prompt.
            long remoteDeviceAntId = intent.getLongExtra("com.garmin.device.pairingEXTRA_REMOTE_DEVICE_ANT_ID", -1);
            if (remoteDeviceAntId != -1) {
                try {
                    String passkey = String.valueOf(remoteDeviceAntId);
                    if (!TextUtils.isEmpty(passkey)) {
                        // Passkey is the last six digits of the ANT ID, left-padded with zeros
                        if (passkey.length() > 6) {
                            // Longer IDs keep only their last six digits, so 1234567 becomes
                            // 234567.
                            passkey = passkey.substring(passkey.length() - 6, passkey.length());
                        } else if (passkey.length() < 6) {
                            // Shorter IDs get leading zeros: 42 needs four, giving 000042.
                            int digitsNeeded = 6 - passkey.length();

                            StringBuilder sb = new StringBuilder(passkey);

                            while (digitsNeeded > 0) {
                                sb.insert(0, "0");
                                digitsNeeded--;
                            }

                            passkey = sb.toString();
                        }

                        // The derived passkey is submitted as if it had been typed, so no prompt
                        // is shown on this path.
                        onPasskeyResponse(passkey);

                        antIdFound = true;
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            if (!antIdFound) {
                viewModel.dismissPasskeyPrompt();
                // Prompt lifetime in seconds from the intent, 30 when absent; the timer below
                // multiplies it by 1000, so 30 becomes 30000 ms. viewModel must also be a
                // PairingViewModel.HandshakeDelegate for the cast that follows.
                int passkeyTimeout = intent.getIntExtra(PairingKeys.EXTRA_PASSKEY_TIMEOUT, 30);
                ((PairingViewModel.HandshakeDelegate) viewModel).showPasskeyPrompt(passkeyTimeout, HandshakeOperation.this);
                // Abort pairing if the passkey prompt is not answered within the timeout
                if (passkeyTimer != null) passkeyTimer.cancel();
                passkeyTimer = new Timer();
                passkeyTimer.schedule(new PasskeyTimeoutTask(HandshakeOperation.this), passkeyTimeout * 1000);
            }
        } else if (PairingKeys.ACTION_AUTHENTICATED.equals(action)) {
            if (listener != null) {
                listener.onStateChanged(PairingState2.AUTHENTICATED);
                listener.onStateChanged(PairingState2.CONNECTING);
            }
            // The receiver is unregistered once authentication succeeds; the three key parts
            // stored next come from this same intent.
            if (receiver != null) receiver.unregister(context);

            device.setGBLEEdiv(intent.getByteArrayExtra(PairingKeys.EXTRA_GBLE_EDIV));
            device.setGBLERand(intent.getByteArrayExtra(PairingKeys.EXTRA_GBLE_RAND));
            device.setGBLELongTermKey(intent.getByteArrayExtra(PairingKeys.EXTRA_GBLE_LONG_TERM_KEY));

            StringBuilder authInfo = new StringBuilder(".handleDeviceAuthenticated()");
            // Only logs whether all three key parts arrived; missing parts do not stop the
            // handshake here.
            if (device.getGBLEEdiv() != null && device.getGBLERand() != null && device.getGBLELongTermKey() != null) {
                authInfo.append(" Garmin auth exists");
            } else {
                authInfo.append(" Garmin auth does not exist");
            }
            logger.info(authInfo.toString());
        } else if (PairingKeys.ACTION_DEVICE_INFO.equals(action)) {
            DeviceProfile dp = intent.getParcelableExtra(PairingKeys.EXTRA_DEVICE_INFO);
            // A device-info intent without a DeviceProfile extra is ignored.
            if (dp != null) onHandshakeCompleted(new DeviceInfoDto(dp));
        } else {
            super.onIntentReceived(intent);
        }
    }

    @Override
    public void onConnectingTimeout(String exceptionMessage) {
        // Before reconnecting, sendPasskeyRequest flags the device to send a pairing start and
        // refreshes its record; once retries run out, the base timeout handling takes over.
        if (shouldRetry(exceptionMessage)) {
            logger.error("handleConnectingTimeout(" + exceptionMessage + "):  Retrying...");
            sendPasskeyRequest();
            connect();
        } else {
            super.onConnectingTimeout(exceptionMessage);
        }
    }

    /**
     * A null PIN comes from the prompt's cancel path and aborts; a missing BLE device also aborts,
     * since the PIN is stored on it.
     */
    public void onPasskeyResponse(@Nullable String pin) {
        if (passkeyTimer != null) passkeyTimer.cancel();
        if (pin == null || device.getBLEDevice() == null) {
            logger.error(".onPasskeyResponse() > onCancel(): User pressed the prompt's cancel button. Exiting flow.");
            abort();
        } else {
            device.getBLEDevice().passkey = pin;
            String macAddress = device.getMacAddress();
            int status = PairingInitializer.getAdapter().comparePairingNames(macAddress, pin);
            // Status 0 leaves the operation running and waiting for the authenticated intent; any
            // other status ends it.
            if (status != 0) {
                // A status equal to disconnectedStatus flags a new pairing start and fails with
                // PASSKEY_TIMEOUT; any other nonzero status aborts.
                if (disconnectedStatus == status) {
                    device.setSendPairingStart(true);
                    fail(new PairingException(this, ErrorCode.PASSKEY_TIMEOUT, "Garmin Auth device disconnect"));
                } else {
                    logger.warn("Authenticate passkey failed with status [" + status + "]");
                    abort();
                }
            }
        }
    }

    /**
     * Authentication exceptions never retry. Otherwise, start sets retryCount to 0 and connect
     * raises it to 1. The first failure sees 1 < 2, so it retries and raises the count to 2. The
     * next failure sees 2 < 2 and stops, which allows at most one retry and none after 60 s.
     */
    public final boolean shouldRetry(String exceptionMessage) {
        if (FailureCode.AUTHENTICATION_EXCEPTION.name().equals(exceptionMessage)) return false;

        return retryCount < 2 && SystemClock.elapsedRealtime() < (connectStartTime + (60 * 1000));
    }

    @Override
    public void start() throws PairingException {
        // Resetting the counter and clock here gives each start its own retry budget and time
        // window.
        retryCount = 0;
        connectStartTime = SystemClock.elapsedRealtime();
        connect();
    }

    @Override
    public void connect() {
        // Counting before connecting makes retryCount the number of attempts so far, including the
        // current one.
        retryCount++;
        super.connect();
    }

    /**
     * Forces the adapter's record update for the device's unit ID and BLE address, passing null as
     * the address when no BLE device is held.
     */
    public final void sendPasskeyRequest() {
        device.setSendPairingStart(true);
        long unitId = device.getDeviceUnitID();
        String bleAddress = device.getBLEDevice() != null ? device.getBLEDevice().macAddress : null;
        PairingInitializer.getAdapter().updateDeviceRecord(unitId, bleAddress, true);
    }

    @Override
    public void onConnectingFailure(String exceptionMessage) {
        // Uses the same retry rule and re-request as onConnectingTimeout, but falls back to the
        // base failure handler.
        if (shouldRetry(exceptionMessage)) {
            logger.error("handleConnectingFailure(" + exceptionMessage + "):  Retrying...");
            sendPasskeyRequest();
            connect();
        } else {
            super.onConnectingFailure(exceptionMessage);
        }
    }

}
