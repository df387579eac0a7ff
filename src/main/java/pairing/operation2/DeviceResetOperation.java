package pairing.operation2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceInfoDto;
import app.pairing.ble.PairingKeys;
import app.pairing.ble.PairingState2;
import app.pairing.handshake.PairingInitializer;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.device.pairing.PairingException;
import device.pairing.listener.IntentHandler;
import device.pairing.listener.PairingPromptListener;
import device.pairing.listener.PairingStateListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Resets the device during pairing and reconnects to it afterwards.
 */

public class DeviceResetOperation extends ConnectionOperation implements IntentHandler {

    /**
     * Wait for factory reset result
     */
    public Timer resetTimer;

    /**
     * Delays the connecting timeout report by reconnectDelay seconds. It is cancelled by a
     * completed handshake, a connecting failure, or the start of a reset.
     */
    public Timer reconnectTimer;

    /**
     * Number of times factory reset failed
     */
    public int resetFailureCount = 0;

    /**
     * Set by resetDevice2 and cleared only when the 30 second reset timer expires. While set, a
     * disconnect before the reset is acknowledged starts that timer, and a connecting failure
     * calls connect() again instead of failing.
     */
    public boolean resetInProgress;

    /**
     * Set when the device acknowledges the reset command, cleared by resetDevice2
     */
    private boolean resetAcknowledged;

    /**
     * Delay in seconds before a connecting timeout is reported, 0 reports it immediately
     */
    public int reconnectDelay = 0;

    public final PairingPromptListener promptListener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this class must
     * be built on a thread that has one.
     */
    public Handler handler = new Handler();

    /**
     * DeviceResetOperation
     *
     * @param context pairingwizard context
     * @param device Target PairedDevice
     * @param listener PairingStateListener
     * @param promptListener User Prompt Handler
     * @param reconnectDelay reconnection delay time
     */
    public DeviceResetOperation(Context context,PairedDevice device, PairingStateListener listener, PairingPromptListener promptListener, int reconnectDelay) {
        super(context,device , listener,"DeviceResetOperation");
        this.promptListener = promptListener;

        this.reconnectDelay = reconnectDelay;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        String action = intent.getAction();

        if (PairingKeys.ACTION_DEVICE_DISCONNECTED.equals(action)) {
            if (resetInProgress) {
                // A disconnect during a reset is expected. If no reset acknowledgement cancels
                // this timer within 30 seconds, the reset fails on the timer thread.
                if (resetAcknowledged) {
                    return;
                }
                resetTimer = new Timer();
                resetTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        resetInProgress = false;
                        reportResetFailure("Reset timed out");
                    }
                }, 30000);
            } else {
                // -99 is passed on when the intent carries no GATT status.
                int gattStatus = intent.getIntExtra("com.garmin.android.gdi.EXTRA_GATT_STATUS_VALUE", -99);
                onDisconnection(gattStatus);
            }
        } else if (PairingKeys.ACTION_CONNECTING_TIMEOUT.equals(action)) {
            if (reconnectDelay > 0) {
                // Example: a reconnectDelay of 5 reports the timeout after 5000 ms, unless a
                // handshake or connecting failure cancels it first.
                reconnectTimer = new Timer();
                reconnectTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        String address = intent.getStringExtra(PairingKeys.EXTRA_DEVICE_ADDRESS);
                        onConnectingTimeout(address);
                    }
                }, reconnectDelay * 1000);
            } else {
                String address = intent.getStringExtra(PairingKeys.EXTRA_DEVICE_ADDRESS);
                onConnectingTimeout(address);
            }
        } else if (PairingKeys.ACTION_CONNECTING_FAILURE.equals(action)) {
            if (resetInProgress) {
                logger.error("Receive device disconnect try reconnect again");
                connect();
            } else {
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                }
                String address = intent.getStringExtra(PairingKeys.EXTRA_DEVICE_ADDRESS);
                onConnectingFailure(address);
            }

        } else if (PairingKeys.ACTION_HANDSHAKE_COMPLETED.equals(action)) {
            DeviceProfile deviceProfile = intent.getParcelableExtra(PairingKeys.EXTRA_DEVICE_PROFILE);
            // A handshake without a device profile is ignored, and the operation keeps waiting.
            if (deviceProfile == null) {
                return;
            }

            if (reconnectTimer != null) {
                reconnectTimer.cancel();
            }
            onHandshakeCompleted(new DeviceInfoDto(deviceProfile));
        } else if ("com.garmin.device.pairingACTION_FACTORY_RESET_REQUESTED".equals(action)) {
            resetAcknowledged = true;
            if(resetTimer != null){
                resetTimer.cancel();
            }

            // Notify listener that the reset command was sent
            final PairingStateListener listener = this.listener;
            if (listener != null) {
                ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.SENDING_DEVICE_RESET_COMMAND_SUCCESS);
            }
            logger.info("Wait 10 secs for device reset...");
            // Reconnects 10 seconds after the reset is acknowledged, on the handler's thread.
            handler.postDelayed(() -> {
                connect();
                logger.info("Start reconnect...");
            }, 10 * 1000); // 10 Secs

        }
        else if ("com.garmin.device.pairingACTION_FACTORY_RESET_REQUESTING_FAILURE".equals(action)) {
            if(resetTimer != null){
                resetTimer.cancel();
            }
            resetFailureCount += 1;
            // The first send failure retries the reset once. The second fails the operation.
            if (resetFailureCount > 1) {
                // Notify listener that the reset command failed
                final PairingStateListener listener = this.listener;
                if (listener != null) {
                    ((PairingViewModel.StateCallback) listener).onStateError(PairingState2.SENDING_DEVICE_RESET_COMMAND_FAILURE, ErrorCode.RESET_FAILURE, null);
                }
                reportResetFailure("Reset command failed to send");
            } else {
                // retry the reset command
                resetDevice2();
            }


        } else {
            // Actions not handled here go to the superclass handler.
            super.onIntentReceived(intent);
        }
    }

    /**
     * Callers pass a reason text here, which goes where other operations pass a device address.
     */
    public final void reportResetFailure(@Nullable String address) {
        fail(new PairingException(DeviceResetOperation.this, ErrorCode.RESET_FAILURE, address));
    }


    /**
     *  Process the reset, skip it if device doesn't need reset or it
     *  has already been reset.
     */
    @Override
    public void start() throws PairingException {

        // A device already reset during this pairing is skipped, because didReset stays true.
        // Otherwise the step waits for the user's answer to the reset prompt.
        if (device.requiresReset() && !device.didReset()) {
            logger.info(".promptResetDevice()");
            // Wait for a response from the user before proceeding
            ((PairingViewModel.PromptCallback)promptListener).promptDeviceReset(this);
            return;
        } else {
            logger.info("Skipping device reset");
            finish();
        }
    }
    /**
     *  Sends the factory reset command to the device
     */
    public final void resetDevice2() {
        logger.info(".resetDevice()");
        // Don't allow the reset command to be sent more than once
        device.setDidReset(true);
        // Marks the device as reset before the command is sent, so a later start() never prompts
        // again.
        resetInProgress = true;
        resetAcknowledged = false;

        // Notify listener that the reset command will be sent
        final PairingStateListener listener = this.listener;
        if (listener != null) {
            ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.SENDING_DEVICE_RESET_COMMAND);
        }

        if (reconnectTimer != null) {
            reconnectTimer.cancel();
        }

        if (device.getMacAddress() != null) {
            PairingInitializer.getAdapter().requestAuthorization(device.getMacAddress(), 500, null);
        } else {
            logger.error("MAC address unknown for reset.");
            // Without a MAC address no command can be sent, so the operation fails at once.
            reportResetFailure("Reset attempted to unknown mac address");
        }
    }

}
