/*
 * Keeps one BLE peripheral, chosen by MAC address, connected by running a chain of
 * SingleShotConnection attempts and reporting results to Callback2 listeners. connect() moves the
 * state from NOT_STARTED to CONNECTING, registers bondReceiver for ACL-connected and bond-change
 * broadcasts, and starts the first attempt. Each attempt reports back through onConnected or
 * onAttemptFailed. A failure is mapped to a ConnectionFailure and, while autoReconnect is set,
 * followed by a new attempt 1000 ms later; otherwise disconnect() ends everything. stateLock
 * guards state and attempt, and code that acts on the attempt copies it under the lock and uses it
 * outside.
 */
package ble.connection2;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BleConnection implements BleMarker {
    /**
     * Filters system-wide Bluetooth broadcasts down to this macAddress; it is registered in
     * connect() and unregistered in disconnect().
     */
    public final BroadcastReceiver bondReceiver;
    public final boolean scanEnabled;
    /**
     * Monitor for state and attempt; the zero-length array serves only as a lock object.
     */
    public final Object stateLock;
    /**
     * Copy-on-write, so a callback can be added while a notification loop iterates over the set.
     * Because it is a set, a callback added twice is notified once.
     */
    public final CopyOnWriteArraySet<Callback2> callbacks;
    public final String macAddress;
    public final Context context;
    public final org.slf4j.Logger logger;
    /**
     * Read and written only inside synchronized blocks on stateLock.
     */
    public ConnectionState state;
    /**
     * Not guarded by stateLock; it lets disconnect() unregister the receiver at most once.
     */
    public boolean receiverRegistered;
    public SingleShotConnection attempt;
    /**
     * True until the first onConnected. While it is true, a directConnect attempt is reserved even
     * if the device is not already connected.
     */
    public boolean initialConnect;
    /**
     * Counts consecutive CONNECT_GATT_TIMEOUT failures of reserved attempts; reaching 3 makes the
     * next attempt unreserved.
     */
    public int directTimeoutCount;
    /**
     * Starts false. While it is false, a failed attempt ends in disconnect() instead of a retry,
     * and the bond-removal branch clears it.
     */
    public final AtomicBoolean autoReconnect;
    /**
     * Allows one quick retry after a PREMATURE_DISCONNECT with status 133. It is reset to 0 on
     * success and on every other failure path.
     */
    public int reconnectCount;

    /**
     * Listener for connection outcomes. Any exception a method throws is caught and logged, so the
     * remaining listeners still run.
     */
    public interface Callback2 {
        void onConnectedDevice(BleConnection connection, GattDevice gattDevice);

        void onFailed(BleConnection connection, ConnectionFailure failure);

        void onDisconnected(BleConnection connection, int status);
    }

    /**
     * connect() moves NOT_STARTED to CONNECTING, onConnected moves to CONNECTED, and a failure
     * moves back to CONNECTING. disconnect() moves to TERMINATED, which no method leaves.
     */
    public enum ConnectionState {
        NOT_STARTED, CONNECTING, CONNECTED, TERMINATED
    }

    /**
     * Validation runs after the fields above are set: a null context, or a MAC address that is
     * empty or malformed, throws IllegalArgumentException. Nothing is registered until connect().
     */
    public BleConnection(Context context, String macAddress, boolean scanEnabled) {
        this.bondReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // EXTRA_DEVICE can be absent, and the receiver sees broadcasts for every device,
                // so both checks keep only events for this peripheral.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && macAddress.equals(device.getAddress())) {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                        this.onAclConnected();
                    } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                        this.onBondStateChanged(intent);
                    }
                }
            }

            private void onBondStateChanged(Intent intent) {
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);

                logger.trace("Bond state changed: " + bondStateName(previousBondState) + " -> " + bondStateName(bondState));

                if (previousBondState == BluetoothDevice.BOND_BONDED && bondState == BluetoothDevice.BOND_NONE) {
                    // bond was removed; disable automatic reconnect
                    autoReconnect.set(false);
                    // The attempt is copied under the lock and terminated outside it, so
                    // onConnectionTerminated never runs while stateLock is held.
                    // SYSTEM_BONDING_LOST is reported only when an attempt exists.
                    SingleShotConnection attempt;
                    synchronized (stateLock) {
                        attempt = BleConnection.this.attempt;
                    }
                    if (attempt != null) {
                        attempt.onConnectionTerminated();
                        notifyFailure(ConnectionFailure.SYSTEM_BONDING_LOST);
                    }
                }
            }

            // When an ACL link to this device comes up, posts message 1002 to the current
            // attempt's handler, with the SCANNING ordinal as arg1 and MANUAL_SCAN_TERMINATION as
            // obj. With no attempt, it does nothing.
            private void onAclConnected() {
                SingleShotConnection attempt;
                synchronized (stateLock) {
                    attempt = BleConnection.this.attempt;
                }
                if (attempt != null) {
                    SingleShotConnection.State scanningState = SingleShotConnection.State.SCANNING;
                    SingleShotConnection.FailureReason reason = SingleShotConnection.FailureReason.MANUAL_SCAN_TERMINATION;
                    Message message = attempt.handler.obtainMessage(1002, scanningState.ordinal(), 0, reason);
                    attempt.handler.sendMessage(message);
                }
            }

            // Used for log text only. A missing extra arrives as -1 and prints as "Unknown bond
            // state: -1".
            private String bondStateName(int bondState) {
                switch (bondState) {
                    case BluetoothDevice.BOND_NONE:
                        return "BOND_NONE";
                    case BluetoothDevice.BOND_BONDING:
                        return "BOND_BONDING";
                    case BluetoothDevice.BOND_BONDED:
                        return "BOND_BONDED";
                    default:
                        return "Unknown bond state: " + bondState;
                }
            }
        };
        this.stateLock = new byte[0];
        this.state = ConnectionState.NOT_STARTED;
        this.initialConnect = true;
        this.autoReconnect = new AtomicBoolean();
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else if (TextUtils.isEmpty(macAddress) || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            throw new IllegalArgumentException("macAddress is invalid");
        }
        this.logger = org.slf4j.LoggerFactory.getLogger(CommonUtils.formatBleLog("BleConnection", this, macAddress));
        // Keeps the application context, so holding this object does not keep a shorter-lived
        // context such as an Activity alive.
        this.context = context.getApplicationContext();
        this.macAddress = macAddress;
        this.scanEnabled = scanEnabled;
        this.callbacks = new CopyOnWriteArraySet<>();
    }

    /**
     * Null is ignored. A callback may be added before or after connect() and only sees events
     * raised after it is added.
     */
    public void addCallback(Callback2 callback) {
        if (callback != null) {
            this.callbacks.add(callback);
        }
    }

    @NonNull
    public ConnectionState getState() {
        synchronized (this.stateLock) {
            return this.state;
        }
    }

    /**
     * Terminates only the current attempt; state, the receiver and the attempt reference are left
     * unchanged.
     */
    public void cancelAttempt() {
        SingleShotConnection attempt;
        synchronized (this.stateLock) {
            attempt = this.attempt;
        }
        if (attempt != null) {
            attempt.onConnectionTerminated();
        }
    }

    /**
     * Idempotent: the first call sets TERMINATED and detaches the attempt under the lock, and
     * later calls return at once. The receiver is unregistered before the detached attempt is
     * terminated outside the lock. Callbacks are not cleared here; onAttemptFailed clears them if
     * it later sees TERMINATED.
     */
    public void disconnect() {
        SingleShotConnection attemptToCancel;
        synchronized (this.stateLock) {
            if (this.state == ConnectionState.TERMINATED) {
                return;
            }
            this.state = ConnectionState.TERMINATED;
            attemptToCancel = this.attempt;
            this.attempt = null;
        }
        if (this.receiverRegistered) {
            this.context.unregisterReceiver(this.bondReceiver);
            this.receiverRegistered = false;
        }
        if (attemptToCancel != null) {
            attemptToCancel.onConnectionTerminated();
        }
    }

    /**
     * The check and the set happen together under the lock, so only one caller gets past it. Any
     * later call, even after disconnect(), throws IllegalStateException. The first attempt may
     * connect directly, has no delay and may scan.
     */
    public void connect() {
        synchronized (this.stateLock) {
            if (this.state == ConnectionState.NOT_STARTED) {
                this.state = ConnectionState.CONNECTING;
            } else {
                throw new IllegalStateException("connect can only be called once.");
            }
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        this.context.registerReceiver(this.bondReceiver, filter);
        this.receiverRegistered = true;
        this.startAttempt(true, 0L, true);
    }

    /**
     * initialConnect and reconnectCount change before the TERMINATED check, so they are updated
     * even when the result is dropped. A success after disconnect() runs no callback.
     */
    public void onConnected(GattDevice device) {
        this.initialConnect = false;
        this.reconnectCount = 0;
        synchronized (this.stateLock) {
            if (this.state == ConnectionState.TERMINATED) {
                return;
            }
            this.state = ConnectionState.CONNECTED;
        }
        final Iterator<Callback2> iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            final Callback2 callback = iterator.next();
            try {
                callback.onConnectedDevice(this, device);
            } catch (Exception ex) {
                this.logger.info("Exception notifying callback", ex);
            }
        }
    }

    /**
     * Handles the end of an attempt. The local connected is true exactly when the state was
     * TERMINATED; otherwise the state drops back to CONNECTING. The steps run in this order: the
     * quick 133 retry, onDisconnected notification, clean-up when terminated, the failure report,
     * then a retry or disconnect().
     */
    public void onAttemptFailed(SingleShotConnection.FailureReason reason, int status) {
        SingleShotConnection attempt;
        boolean connected;
        synchronized (this.stateLock) {
            attempt = this.attempt;
            if (this.state == ConnectionState.TERMINATED) {
                connected = true;
            } else {
                connected = false;
                this.state = ConnectionState.CONNECTING;
            }
        }

        // Example: an attempt ends with PREMATURE_DISCONNECT, status 133 and reconnectCount 0.
        // reconnectCount becomes 1, and an unreserved, non-scanning attempt starts after 1000 ms
        // with no failure reported. If that attempt ends the same way, reconnectCount is 1, so
        // this branch is skipped, the count resets and the failure is reported.
        if (!connected && reason == SingleShotConnection.FailureReason.PREMATURE_DISCONNECT && status == 133 && reconnectCount == 0) {
            // status 133: attempt to reconnect once.
            logger.trace("Automatic reconnect after 133 disconnect status");
            ++reconnectCount;
            this.startAttempt(false, 1000L, false);
            return;
        }
        reconnectCount = 0;

        // Runs even when terminated, so listeners hear about a dropped link before the callbacks
        // are cleared below.
        if (reason == SingleShotConnection.FailureReason.DISCONNECTED) {
            for (Callback2 callback : callbacks) {
                try {
                    callback.onDisconnected(this, status);
                } catch (Exception ex) {
                    logger.info("Exception notifying callback", ex);
                }
            }
        }

        // After disconnect(), no failure is reported and no retry starts. Clearing the set stops
        // all further events to listeners.
        if (connected) {
            callbacks.clear();
            return;
        }

        ConnectionFailure failure;
        // map the attempt's exit condition, by ordinal, to a reported failure
        switch (reason.ordinal()) {
            case 0:
                failure = ConnectionFailure.BLUETOOTH_UNAVAILABLE;
                break;

            case 1:
                failure = ConnectionFailure.SCAN_FAILED;
                break;

            case 2:
                failure = ConnectionFailure.SCAN_TIMEOUT;
                break;

            case 3:
            case 5:
                failure = ConnectionFailure.NULL_GATT_HANDLE;
                break;

            case 4:
                failure = ConnectionFailure.CONNECT_GATT_TIMEOUT;
                break;

            case 6:
                failure = ConnectionFailure.CONNECT_GATT_FAILURE;
                break;

            case 7:
            case 8:
            case 9:
                failure = ConnectionFailure.AUTHENTICATION;
                break;

            case 10:
            case 12:
            case 13:
                failure = ConnectionFailure.DISCOVER_SERVICE_FAILURE;
                break;

            case 11:
                failure = ConnectionFailure.DISCOVER_SERVICE_TIMEOUT;
                break;

            case 14:
                failure = ConnectionFailure.PREMATURE_DISCONNECT;
                break;

            case 15:
            case 16:
            case 17:
                failure = null;
                break;

            default:
                throw new IllegalStateException("Unhandled exitCondition type: " + reason);
        }
        if (failure != null) {
            this.notifyFailure(failure);
        }

        // disconnect() sets TERMINATED and unregisters the receiver; the callbacks stay registered
        // on this path.
        if (!this.autoReconnect.get()) {
            logger.debug("Automatic reconnection disabled; aborting reconnect.");
            this.disconnect();
            return;
        }
        boolean reserved = true;
        // Example: three reserved attempts in a row time out, so the count goes 1, 2, 3 and the
        // third forces reserved to false. The next attempt is unreserved, so its timeout takes the
        // else branch and resets the count to 0.
        if (reason == SingleShotConnection.FailureReason.CONNECT_GATT_TIMEOUT && attempt.reserved) {
            // after repeated direct connect timeouts, fall back to auto connection
            ++this.directTimeoutCount;
            if (this.directTimeoutCount >= 3) {
                this.logger.debug("Too many direct connect timeouts. Forcing auto connection");
                reserved = false;
            }
        } else {
            this.directTimeoutCount = 0;
        }

        // Rescans unless the scan itself failed. After SCAN_FAILED, the scanner stays null and the
        // retry goes straight to a GATT connection.
        this.startAttempt(reserved, 1000L, reason != SingleShotConnection.FailureReason.SCAN_FAILED);
    }

    /**
     * Also called from the bond receiver. Each callback runs in its own try, so one failing
     * listener does not stop the rest.
     */
    public final void notifyFailure(ConnectionFailure reason) {
        this.logger.trace("Device connection failed: {}", reason.name());
        for (Callback2 callback : this.callbacks) {
            try {
                callback.onFailed(this, reason);
            } catch (Exception ex) {
                this.logger.info("Exception notifying callback", ex);
            }
        }
    }

    /**
     * Builds and starts a fresh SingleShotConnection in four steps: probe the adapter, decide
     * whether to scan, mark the attempt reserved or not, and post its first message after
     * delayMillis. A null scanner makes the attempt skip scanning and go straight to GATT.
     */
    public final void startAttempt(boolean directConnect, long delayMillis, boolean shouldScan) {
        BluetoothDevice device = null;
        boolean alreadyConnected = false;
        BluetoothLeScanner scanner = null;

        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = null;
        if (manager != null) {
            adapter = manager.getAdapter();
            if (adapter != null) {
                device = adapter.getRemoteDevice(macAddress);
                // Any GATT state other than disconnected, such as a link held by another app,
                // counts as already connected and suppresses scanning. A bonded device instead
                // drops directConnect.
                int state = manager.getConnectionState(device, BluetoothProfile.GATT);
                if (state != BluetoothProfile.STATE_DISCONNECTED) {
                    alreadyConnected = true;
                    logger.trace("Device is already connected to another app. Skip scanning");
                } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    logger.trace("Device is already bonded. Don't do force direct connection would be more stable");
                    directConnect = false;
                }
            }
        }

        if (shouldScan && !alreadyConnected) {
            boolean androidOKToScan;
            // No scanning if location services are disabled or the peripheral is bonded.
            boolean locationServicesEnabled = true;
            try {
                // LOCATION_MODE_OFF disables scanning, and a missing setting is treated as off.
                locationServicesEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException ex) {
                ex.printStackTrace();
                locationServicesEnabled = false;
            }
            // A bonded device is never scanned, while a null device passes the bond test.
            androidOKToScan = locationServicesEnabled && (device == null || device.getBondState() != BluetoothDevice.BOND_BONDED);

            // Above Android 9, scanning also requires the fine location permission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                boolean locationPermissionGranted = false;
                int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
                locationPermissionGranted = permission == PackageManager.PERMISSION_GRANTED;

                androidOKToScan = androidOKToScan && locationPermissionGranted;
            }

            // only scan for devices whose type is not yet known
            androidOKToScan = androidOKToScan && (device == null || device.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN);

            if (androidOKToScan && adapter != null) {
                scanner = adapter.getBluetoothLeScanner();
            }

        }
        // Creates a new attempt on every call. Publishing it replaces the old reference, and the
        // old attempt is not terminated here.
        SingleShotConnection singleShotConnection = new SingleShotConnection(this.context, this.macAddress, scanner, this.scanEnabled, this);
        Object object = this.stateLock;
        synchronized (object) {
            this.attempt = singleShotConnection;
        }
        // Reserved only for a direct request on the first connect, or when the device is already
        // connected. Example: a later retry with directConnect true and a disconnected device is
        // not reserved.
        if (directConnect && (initialConnect || alreadyConnected)) {
            singleShotConnection.reserved = true;
        }
        // Callers in this class pass 0 or 1000. If this throws, the attempt has already been
        // published.
        if (delayMillis < 0L) {
            throw new IllegalArgumentException("delay is negative");
        }
        // A fresh attempt must be NOT_STARTED with no queued messages whose what codes are the
        // SCANNING or CONNECTING_GATT ordinals.
        if (singleShotConnection.getState() != SingleShotConnection.State.NOT_STARTED
                || singleShotConnection.handler.hasMessages(SingleShotConnection.State.SCANNING.ordinal())
                || singleShotConnection.handler.hasMessages(SingleShotConnection.State.CONNECTING_GATT.ordinal())) {
            throw new IllegalStateException("Connection is already started");
        }
        singleShotConnection.logger.debug("Connection requested");
        if (singleShotConnection.bondReceiver != null) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            singleShotConnection.context.registerReceiver(singleShotConnection.bondReceiver, filter);
        }
        // Without a BluetoothManager, the default adapter is used.
        BluetoothManager attemptManager = (BluetoothManager) singleShotConnection.context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter attemptAdapter;
        if (attemptManager != null) {
            attemptAdapter = attemptManager.getAdapter();
        } else {
            attemptAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // A missing or disabled adapter finishes the attempt at once with BLUETOOTH_UNAVAILABLE,
        // ignoring delayMillis.
        if (attemptAdapter != null && attemptAdapter.isEnabled()) {
            Message message;
            if (singleShotConnection.leScanner != null) {
                message = SingleShotConnection.State.SCANNING.buildMessage();
            } else {
                BluetoothDevice remoteDevice = attemptAdapter.getRemoteDevice(singleShotConnection.macAddress);
                message = SingleShotConnection.State.CONNECTING_GATT.buildMessage(remoteDevice, singleShotConnection.reserved);
            }
            // delayMillis delays only this first message, which is either the scan start or the
            // GATT connect.
            singleShotConnection.handler.sendMessageDelayed(message, delayMillis);
        } else {
            singleShotConnection.logger.warn("Connection failed: no BluetoothAdapter available.");
            singleShotConnection.handler.sendMessage(SingleShotConnection.State.FINISHED.buildMessage(SingleShotConnection.FailureReason.BLUETOOTH_UNAVAILABLE));
        }
    }


}
