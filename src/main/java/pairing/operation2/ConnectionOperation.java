package pairing.operation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ble.DeviceInfoDto;
import app.pairing.ble.PairingState2;
import app.pairing.bond.BondStateReceiver;
import app.pairing.handshake.PairingInitializer;
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel;
import com.garmin.device.pairing.PairingException;
import device.pairing.listener.PairingStateListener;

/**
 * Connection step of pairing. It finishes on a completed handshake and fails on a connecting
 * timeout or failure. Every listener passed in must be a PairingViewModel.StateCallback, because
 * each notification casts it.
 */
public abstract class ConnectionOperation extends PairingOperation {

    /**
     * Created once by the first connect() and unregistered after a successful handshake. The
     * registered flag prevents a second unregister.
     */
    @Nullable
    public BondStateReceiver receiver;

    /**
     * ConnectionOperation  base class
     *
     * @param context pairingwizard context
     * @param device Target PairedDevice
     * @param listener PairingStatelistener
     * @param name Name of operation
     */
    public ConnectionOperation(@NonNull Context context, @NonNull PairedDevice device, @Nullable PairingStateListener listener, @Nullable String name) {
        super(context, device, listener, name);
    }

    /**
     * Completes operation upon successful handshake
     *
     * @param deviceInfo Connected device info
     */
    public void onHandshakeCompleted(DeviceInfoDto deviceInfo) {
        //unregister handshake listener
        if (receiver != null && receiver.registered) {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so the flag check must stay in front of this call.
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver.registered = false;
        }
        device.setDeviceInfo(deviceInfo);
        // Cleared so that a later connect() to an already connected device finishes without
        // sending STARTED again.
        device.setSendPairingStart(false);

        device.setShouldFailOnDisconnect(true);

        logger.info("handleHandshakeCompleted: sending milestone STARTED to device");
        //send STARTED milestone
        PairingInitializer.getAdapter().setFirmwareVersion(deviceInfo.getMacAddress());

        //notify listener
        final PairingStateListener listener = this.listener;
        if (listener != null) {
            ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.CONNECTING_SUCCESS);
        }

        //complete operation
        finish();
    }

    /**
     * Listener being notified of CONNECTING_TIMEOUT, operation raises a PairingException and exits
     *
     * @param address Timeout device address
     */
    public void onConnectingTimeout(String address) {
        // The listener hears the error before fail() runs, so the UI learns the cause first.
        logger.error(".handleConnectingTimeout(): " + address);
        //notify listener
        final PairingStateListener listener = this.listener;
        if (listener != null) {
            ((PairingViewModel.StateCallback) listener).onStateError(PairingState2.CONNECTING_TIMEOUT, ErrorCode.CONNECTION_TIMED_OUT, address);
        }
        //fail operation
        fail(new PairingException(this, ErrorCode.CONNECTION_TIMED_OUT, address));
    }

    /**
     * Registers the receiver once. An already connected device finishes at once. Without a BLE
     * device the operation aborts. Otherwise a connection is queued and CONNECTING is reported,
     * and the operation stays open until a handshake, timeout or failure arrives.
     */
    public void connect() {
        logger.debug("Connect to device");

        //register handshake listener
        if (receiver == null) {
            receiver = new BondStateReceiver(listener);
            receiver.register(context);
        }

        //if device is already connected, move on to handshake
        if (device.getDeviceInfo() != null
                && PairingInitializer.getAdapter().getDeviceProfile(device.getDeviceInfo().getMacAddress()) != null) {
            logger.info("Device already connected and authenticated");
            // Only the first pass sends STARTED, because onHandshakeCompleted clears this flag.
            if (device.shouldSendPairingStart()) {
                // Treat as a completed handshake so that the STARTED milestone is sent to the device
                onHandshakeCompleted(device.getDeviceInfo());
            } else {
                final PairingStateListener listener = this.listener;
                if (listener != null) {
                    ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.CONNECTING_SUCCESS);
                }
                finish();
            }
            return;
        }

        //if we don't have a BluetoothDevice we can't connect
        if (device.getBLEDevice() == null) {
            // No connection can be queued without a BLE device, so waiting here would never end.
            abort();
            return;
        }

        //enqueue connection request
        PairingInitializer.getAdapter().onConnectionEvent(device);

        //notify listener
        final PairingStateListener listener = this.listener;
        if (listener != null) {
            ((PairingViewModel.StateCallback) listener).onStateChanged(PairingState2.CONNECTING);
        }
    }

    /**
     * Listener being notified of CONNECTING_FAILURE. Operation raises a PairingException and exits
     *
     * @param address Failed device address
     */
    public void onConnectingFailure(String address) {
        logger.error(".handleConnectingFailure(): " + address);
        //notify listener
        final PairingStateListener listener = this.listener;
        if (listener != null) {
            ((PairingViewModel.StateCallback) listener).onStateError(PairingState2.CONNECTING_FAILURE, ErrorCode.CONNECTION_FAILURE, address);
        }
        //fail operation
        fail(new PairingException(this, ErrorCode.CONNECTION_FAILURE, address));
    }
}
