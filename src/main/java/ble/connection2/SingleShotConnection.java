/*
 * Drives one BLE connection attempt to a single MAC address as a state machine that runs on the
 * main looper's Handler. Each Message whose what is a State ordinal asks for a transition.
 * handleMessage first turns event codes (timeouts, disconnects, termination) into such requests.
 * handleTransition then checks the allowed predecessors under stateLock and runs the entry action
 * for the new state: starting a scan, connectGatt, bonding or service discovery, and arming
 * delayed timeouts. GATT, scan and broadcast callbacks only post messages back to the handler, and
 * DISCONNECTING and FINISHED tear the attempt down and report its reason to the listener.
 */
package ble.connection2;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.util.CommonUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 *  Internal class responsible for establishing BLE connections.
 * </p>
 */
public final class SingleShotConnection implements Handler.Callback {
    /**
     * Internal states managed by this class
     */
    public enum State {
        /**
         * Its allowed set holds only null, and handleTransition never stores null, so no
         * transition can enter NOT_STARTED; it serves only as the initial value of state.
         */
        NOT_STARTED(new State[]{null}),
        /**
         * SCANNING can only follow NOT_STARTED, so a scan request made in any later state is
         * logged and ignored.
         */
        SCANNING(NOT_STARTED),
        /**
         * Entered from NOT_STARTED for a connect without scanning, or from SCANNING once
         * ScanResultHandler has found the device.
         */
        CONNECTING_GATT(NOT_STARTED, SCANNING),
        /**
         * Only reached after a GATT connection on an unbonded device when bonding is managed.
         */
        WAITING_FOR_BOND(CONNECTING_GATT),
        /**
         * Entered straight after the connection, or after the bond completes.
         */
        DISCOVERING_SERVICES(CONNECTING_GATT, WAITING_FOR_BOND),
        AVAILABLE(DISCOVERING_SERVICES),
        /**
         * Only states with a GATT link up may pass through DISCONNECTING; earlier states go
         * straight to FINISHED.
         */
        DISCONNECTING(WAITING_FOR_BOND, DISCOVERING_SERVICES, AVAILABLE),
        /**
         * FINISHED uses the overridden check below instead of its set, so it can be entered from
         * every state except itself; duplicate finish requests such as a delayed copy or a late
         * timeout become logged no-ops.
         */
        FINISHED(new State[]{null}) {
            @Override
            public boolean canTransitionFrom(State previousState) {
                return previousState != FINISHED;
            }
        };

        /**
         * Predecessor states from which this state may be entered; a set that holds only null
         * matches no real state.
         */
        public final Set<State> allowedPrevious;

        /**
         * A null varargs array yields an empty set, while new State[]{null} yields a one-element
         * set holding null; neither admits a real state.
         */
        State(State... allowedPreviousStates) {
            if (allowedPreviousStates == null) {
                this.allowedPrevious = Collections.emptySet();
            } else {
                this.allowedPrevious = Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(allowedPreviousStates)));
            }
        }

        public boolean canTransitionFrom(State previousState) {
            return this.allowedPrevious.contains(previousState);
        }

        /**
         * Maps Message.what back to a State. Event codes from 1000 up and negative values give
         * null, which handleTransition treats as not a state; for example 2 gives CONNECTING_GATT
         * and 1003 gives null.
         */
        public static State fromOrdinal(int ordinal) {
            State[] states = State.values();
            return (ordinal >= 0 && ordinal < states.length) ? states[ordinal] : null;
        }

        /**
         * Builds a transition request. what is this state's ordinal, obj carries the payload (a
         * BluetoothDevice for CONNECTING_GATT and WAITING_FOR_BOND, a FailureReason for
         * DISCONNECTING and FINISHED), and arg1 carries a GATT status or, for CONNECTING_GATT, the
         * direct-connect flag.
         */
        public Message buildMessage(Object obj, int arg1) {
            Message msg = Message.obtain();
            msg.what = this.ordinal();
            msg.obj = obj;
            msg.arg1 = arg1;
            return msg;
        }

        public Message buildMessage() {
            return this.buildMessage(null, 0);
        }

        public Message buildMessage(Object obj) {
            return this.buildMessage(obj, 0);
        }

        /**
         * Encodes the flag as 1 or 0, so for CONNECTING_GATT, true requests a direct connection.
         */
        public Message buildMessage(Object obj, boolean arg1) {
            return this.buildMessage(obj, (arg1) ? 1 : 0);
        }
    }

    /**
     * Internal event codes used to trigger state transitions
     */
    private static final class EventCode {
        // These are treated as external and/or internal events and do not
        // correspond directly to a specific state
        static final int DEVICE_DISCONNECTED = 1000;
        static final int MANUAL_TERMINATION = 1001;
        // Finishes the connection if it is still in the state whose ordinal is arg1
        static final int FINISH_IF_IN_STATE = 1002;
        /**
         * Each timeout code is sent delayed when its state is entered. handleMessage acts on it
         * only if the machine is still in that state, so a stale timeout does nothing.
         */
        private static final int SCAN_TIMEOUT = 1003;
        private static final int CONNECT_GATT_TIMEOUT = 1004;
        private static final int DISCOVER_SERVICES_TIMEOUT = 1005;
        private static final int BOND_TIMEOUT = 1006;
    }

    /**
     * Reasons why connection attempts can fail
     */
    public enum FailureReason {
        BLUETOOTH_UNAVAILABLE,
        SCAN_FAILED,
        SCAN_TIMEOUT,
        NULL_GATT_HANDLE,
        CONNECT_GATT_TIMEOUT,
        CONNECT_GATT_NPE,
        BAD_CONNECT_STATUS,
        CREATE_BOND_FAILURE,
        CREATE_BOND_TIMEOUT,
        CREATE_BOND_NOT_FINISHED,
        DISCOVER_SERVICES_FAILURE,
        DISCOVER_SERVICES_TIMEOUT,
        BAD_DISCOVER_SERVICES_STATUS,
        NO_SERVICES,
        PREMATURE_DISCONNECT,
        DISCONNECTED,
        MANUAL_SCAN_TERMINATION,
        MANUAL_TERMINATION
    }

    /**
     * Five minutes, 300000 ms; SCANNING uses connectGattTimeoutMillis instead during the first two
     * minutes after boot.
     */
    public static final long scanTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
    /**
     * Timeout for connectGatt with autoConnect true (90000 ms); it is also the shortened scan
     * timeout used after boot.
     */
    private static final long connectGattTimeoutMillis = 90 * 1000L;
    /**
     * Timeout for connectGatt when a direct connection is requested.
     */
    private static final long directConnectGattTimeoutMillis = 30 * 1000L;
    private static final long bondTimeoutMillis = 45 * 1000L;
    private static final long discoverServicesTimeoutMillis = 15 * 1000L;
    /**
     * Delay before the copy of the FINISHED message is delivered after disconnect() in
     * DISCONNECTING; it drops to zero when the adapter is missing or disabled.
     */
    private static final long deviceCacheRefreshDelayMillis = 1500L;
    /**
     * Compared with SystemClock.elapsedRealtime(), which counts from boot; below 120000 ms the
     * scan uses balanced mode and the 90 s timeout.
     */
    private static final long phonePhysicalRebootWindowMillis = 2 * 60 * 1000L;
    /**
     * The same action string goes into the scan Intent and the receiver's IntentFilter, so both
     * must stay equal for O+ results to arrive.
     */
    private static final String ACTION_SCAN_RESULT =
        "com.garmin.device.ble.SingleShotConnection.SCAN_RESULT";
    private static final String EXTRA_MAC_ADDRESS =
        "com.garmin.device.ble.SingleShotConnection.MAC_ADDRESS";

    /**
     * Checked on entering AVAILABLE to see whether the service changed characteristic is offered.
     */
    public static final UUID genericAttributeServiceUuid =
        UUID.fromString("00001801-0000-1000-8000-00805F9B34FB");
    public static final UUID serviceChangedUuid =
        UUID.fromString("00002A05-0000-1000-8000-00805F9B34FB");

    public final Context context;
    public final String macAddress;
    /**
     * The Bluetooth LE scanner to use to scan for the device.
     * May be {@code null}.
     */
    public final BluetoothLeScanner leScanner;

    /**
     * Null when bonding is not managed. GattCallback then skips WAITING_FOR_BOND, and FINISHED
     * skips unregistering it.
     */
    public final BondStateReceiver bondReceiver;
    public final Handler handler;
    /**
     * Holds the FINISHED message built on entering DISCONNECTING, so that a later disconnect event
     * finishes with that reason and status instead of deriving new ones.
     */
    public final AtomicReference<Message> finishMessage = new AtomicReference<>();
    public final BleMarker listener;
    /**
     * Set only while a scan is set up. ScanResultReceiver drops broadcasts while it is null, and
     * stopScan clears it.
     */
    public ScanCallback scanCallback;
    public boolean reserved;
    /**
     * Guarded by stateLock; getState and handleMessage read it, and only handleTransition writes
     * it.
     */
    public State state = State.NOT_STARTED;
    public final GattManager gattManager;
    /**
     * Used only as a monitor for state.
     */
    public final Object stateLock = new byte[0];
    /**
     * Registered when a PendingIntent scan starts, and unregistered in FINISHED.
     */
    public ScanResultReceiver scanReceiver;
    /** Only set in Android O+ */
    public PendingIntent scanPendingIntent;
    public final Logger logger;

    /**
     * Class constructor
     *
     * @param context The Android context that will be used to access services
     * @param macAddress MAC address for the peripheral device to connect to
     * @param leScanner The Bluetooth LE scanner to use to scan for the device, or {@code null}
     * @param manageBonding If {@code true}, a bond is awaited after the GATT connection when
     *                      the device is not bonded yet
     * @param listener The listener to which connection success, failure, and termination events
     *                 will be delivered
     * @throws IllegalArgumentException There is not enough information provided to establish a
     *                                  connection
     */
    public SingleShotConnection(@NonNull Context context,
                                @NonNull String macAddress,
                                @Nullable BluetoothLeScanner leScanner,
                                boolean manageBonding,
                                @NonNull BleMarker listener) throws IllegalArgumentException {

        // Arguments are checked before any field is set, so no instance is built with a bad
        // context, address or listener.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        // checkBluetoothAddress accepts only the colon-separated upper-case hex form, so
        // lower-case addresses are rejected here.
        if (TextUtils.isEmpty(macAddress)
            || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            throw new IllegalArgumentException("macAddress is invalid");
        }
        if (listener == null) {
            throw new IllegalArgumentException("connectionStatusListener is null");
        }

        // The application context is kept because the instance registers receivers and may outlive
        // the caller's context.
        this.context = context.getApplicationContext();
        this.macAddress = macAddress;
        this.leScanner = leScanner;
        this.listener = listener;

        // GattManager is what connectGatt later receives as its callback, and it is given
        // GattCallback here.
        this.gattManager = new GattManager(this.macAddress, new GattCallback());

        this.logger = LoggerFactory.getLogger(CommonUtils.formatBleLog("SingleShotConnection", this, macAddress));
        // Bound to the main looper, so every transition and entry action runs on the main thread,
        // whichever thread posted the message.
        this.handler = new Handler(Looper.getMainLooper(), this);
        // We only care to monitor bonding if the hosting application wants to know about it
        this.bondReceiver = (manageBonding) ? new BondStateReceiver() : null;
    }

    /**
     * Refreshes the device cache of the current GATT handle via a private API.
     *
     * @return {@code true} if refresh was initiated; {@code false} otherwise
     */
    public boolean refreshDeviceCache() {
        // Looks up BluetoothGatt's hidden refresh() by reflection. Any failure, such as a missing
        // method or an invocation error, is logged and reported as false, as is a missing handle.
        GattManager manager = this.gattManager;
        BluetoothGatt gatt = manager.gattRef.get();
        boolean refreshed = false;
        if (gatt != null) {
            try {
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    // The invoked method returns a boxed Boolean, which is unboxed here.
                    refreshed = (Boolean) refresh.invoke(gatt);
                }
            } catch (Exception e) {
                manager.logger.info("Failed to refresh device cache: {}", e.getMessage());
            }
        }
        return refreshed;
    }

    /**
     * Helper method that stops Bluetooth LE scan for the specified scan callback.
     */
    public final void stopScan() {
        // A stop is only attempted when a scanner exists and the adapter is enabled; the fields
        // below are cleared in every case.
        if (this.leScanner != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            try {
                // On O+ the scan was started with the PendingIntent rather than scanCallback, so
                // it must be stopped with the same PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && this.scanPendingIntent != null) {
                    // The scan was started with a PendingIntent on Android O+
                    this.leScanner.stopScan(this.scanPendingIntent);
                } else if (this.scanCallback != null) {
                    this.leScanner.stopScan(this.scanCallback);
                }
            } catch (NullPointerException npe) {
                this.logger.info("Suppressing NPE from Android stack", npe);
            } catch (Exception e) {
                this.logger.info("Suppressing exception from Android stack", e);
            }
        }
        // Clearing scanCallback makes ScanResultReceiver ignore any broadcast that arrives after
        // the scan stopped.
        this.scanPendingIntent = null;
        this.scanCallback = null;
    }

    /**
     * Requests termination of the connection.
     */
    public void onConnectionTerminated() {
        this.logger.debug("Connection terminated");
        // Sent to the front of the queue, so termination is handled before any transition already
        // waiting.
        this.handler.sendMessageAtFrontOfQueue(this.handler.obtainMessage(EventCode.MANUAL_TERMINATION));
    }

    /**
     * Called by {@link Handler} to handle messages received on the UI thread.
     *
     * @param msg The {@link Message} to be processed
     * @return {@code false} if the message leads to a transition whose code is not a state;
     *          {@code true} otherwise
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        boolean handled = true;
        State currentState;
        Message nextMsg = null;
        // The state is read under the lock only to choose the next message. handleTransition
        // checks it again, so a change in between just causes the request to be ignored.
        synchronized (this.stateLock) {
            currentState = this.state;
        }

        switch (msg.what) {
            // Examples: from AVAILABLE this goes to DISCONNECTING with DISCONNECTED; from
            // WAITING_FOR_BOND or DISCOVERING_SERVICES to DISCONNECTING with MANUAL_TERMINATION;
            // from NOT_STARTED, SCANNING or CONNECTING_GATT straight to FINISHED with
            // MANUAL_TERMINATION; in FINISHED the request is refused.
            case EventCode.MANUAL_TERMINATION:
                // While disconnecting, the stored finish message will follow, so nothing more is
                // requested.
                if (!State.DISCONNECTING.equals(currentState)) {
                    FailureReason reason = FailureReason.MANUAL_TERMINATION;
                    State nextState;
                    if (State.DISCONNECTING.canTransitionFrom(currentState)) {
                        nextState = State.DISCONNECTING;
                        if (currentState == State.AVAILABLE) {
                            reason = FailureReason.DISCONNECTED;
                        }
                    } else {
                        // if we can't transition to DISCONNECTING we'll just finish
                        nextState = State.FINISHED;
                    }
                    nextMsg = nextState.buildMessage(reason);
                }
                break;
            // arg1 holds the status from onConnectionStateChange. If DISCONNECTING already stored
            // a finish message, its reason and status win; otherwise the reason depends on the
            // state the link dropped in. For example, a drop during CONNECTING_GATT with status 8
            // gives FINISHED with PREMATURE_DISCONNECT and 8.
            case EventCode.DEVICE_DISCONNECTED:
                nextMsg = this.finishMessage.get();
                if (null == nextMsg) {
                    FailureReason reason;
                    if (currentState == State.WAITING_FOR_BOND) {
                        reason = FailureReason.CREATE_BOND_NOT_FINISHED;
                    } else if (currentState == State.AVAILABLE) {
                        reason = FailureReason.DISCONNECTED;
                    } else {
                        reason = FailureReason.PREMATURE_DISCONNECT;
                    }
                    nextMsg = State.FINISHED.buildMessage(reason, msg.arg1);
                }
                break;
            // arg1 is a State ordinal and obj is the reason passed on to FINISHED; the request is
            // dropped once the machine has left that state.
            case EventCode.FINISH_IF_IN_STATE:
                if (currentState == State.fromOrdinal(msg.arg1)) {
                    nextMsg = State.FINISHED.buildMessage(msg.obj);
                }
                break;
            // Scan and connect timeouts finish directly. Discovery and bond timeouts happen with a
            // connected link, so they go through DISCONNECTING, which calls disconnect() first.
            case EventCode.SCAN_TIMEOUT:
                if (State.SCANNING.equals(currentState)) {
                    nextMsg = State.FINISHED.buildMessage(FailureReason.SCAN_TIMEOUT);
                }
                break;
            case EventCode.CONNECT_GATT_TIMEOUT:
                if (State.CONNECTING_GATT.equals(currentState)) {
                    nextMsg = State.FINISHED.buildMessage(FailureReason.CONNECT_GATT_TIMEOUT);
                }
                break;
            case EventCode.DISCOVER_SERVICES_TIMEOUT:
                if (State.DISCOVERING_SERVICES.equals(currentState)) {
                    nextMsg = State.DISCONNECTING.buildMessage(FailureReason.DISCOVER_SERVICES_TIMEOUT);
                }
                break;
            case EventCode.BOND_TIMEOUT:
                if (State.WAITING_FOR_BOND.equals(currentState)) {
                    nextMsg = State.DISCONNECTING.buildMessage(FailureReason.CREATE_BOND_TIMEOUT);
                }
                break;
            default:
                // Any other message asks for a transition to the state with its ordinal
                nextMsg = msg;
                break;
        }
        if (null != nextMsg) {
            // Passes on handleTransition's result, so a what that is neither an event code nor a
            // state ordinal returns false.
            handled = this.handleTransition(nextMsg);
        }

        return handled;
    }

    /**
     * This method centralizes responsibility for all state changes.
     *
     * @param msg Message whose event code determines the next state
     * @return {@code false} if the event code is not a state; {@code true} otherwise
     */
    public final boolean handleTransition(Message msg) {
        // Null for event codes or unknown values, which leaves handled false.
        State nextState = State.fromOrdinal(msg.what);
        State prevState;
        boolean handled = false;

        if (null != nextState) {
            synchronized (this.stateLock) {
                // The check and the assignment happen together under the lock, so readers see each
                // change whole; the entry action below runs outside the lock.
                if (nextState.canTransitionFrom(this.state)) {
                    this.logger.info("Transition {} to {}", this.state, nextState);
                    prevState = this.state;
                    this.state = nextState;
                } else {
                    this.logger.debug("Ignoring transition {} to {}", this.state, nextState);
                    // A refused transition still counts as handled; only a what that is not a
                    // state returns false.
                    handled = true;
                    prevState = null;
                }
            }
            if (null != prevState) {
                // This default matters only for CONNECTING_GATT.
                long timeoutMillis = connectGattTimeoutMillis;
                final ScanSettings.Builder scanSettings;

                switch (nextState) {
                    case CONNECTING_GATT:
                        final BluetoothGatt gatt;
                        // obj must be the BluetoothDevice; a null obj makes connectGatt's call
                        // site throw inside the try, which is reported as CONNECT_GATT_NPE.
                        BluetoothDevice device = (BluetoothDevice) msg.obj;
                        // A non-zero arg1 asks for a direct connection
                        boolean autoReconnect = (msg.arg1 == 0) ? true : false;
                        try {
                            gatt = device.connectGatt(
                                this.context,
                                autoReconnect,
                                this.gattManager,
                                BluetoothDevice.TRANSPORT_LE);
                        } catch (NullPointerException npe) {
                            this.logger.error("connectGatt() threw NullPointerException", npe);
                            this.handler.sendMessage(
                                State.FINISHED.buildMessage(FailureReason.CONNECT_GATT_NPE));
                            // The break leaves the state switch, so handled still becomes true
                            // below and FINISHED follows from the queued message.
                            break;
                        }

                        if (gatt == null) {
                            this.logger.warn("connectGatt() received null GATT handle!");
                            this.handler.sendMessage(
                                State.FINISHED.buildMessage(FailureReason.NULL_GATT_HANDLE));
                        } else {
                            // Stored so that discovery, AVAILABLE, DISCONNECTING and FINISHED can
                            // reach the handle through gattManager.
                            this.gattManager.setGatt(gatt);
                            if (!autoReconnect) {
                                timeoutMillis = directConnectGattTimeoutMillis;
                            }
                            // Cancelled by onConnectionStateChange as soon as any connected-side
                            // state is reported.
                            this.handler.sendEmptyMessageDelayed(
                                EventCode.CONNECT_GATT_TIMEOUT,
                                timeoutMillis);
                        }
                        break;
                    case WAITING_FOR_BOND:
                        BluetoothDevice target = (BluetoothDevice) msg.obj;
                        // A bond is started only when none exists. For a device already in
                        // BOND_BONDING, neither createBond nor BOND_TIMEOUT is issued, and
                        // BondStateReceiver or a disconnect moves the machine on.
                        if (target.getBondState() == BluetoothDevice.BOND_NONE) {
                            // A refused createBond goes through DISCONNECTING because a GATT link
                            // is already up.
                            if (!target.createBond()) {
                                Message nextMessage = State.DISCONNECTING
                                    .buildMessage(FailureReason.CREATE_BOND_FAILURE);
                                this.handler.sendMessage(nextMessage);
                            } else {
                                this.handler.sendEmptyMessageDelayed(
                                    EventCode.BOND_TIMEOUT,
                                    bondTimeoutMillis);
                            }
                        }
                        break;
                    case DISCOVERING_SERVICES:
                        // A null handle leaves nothing to discover on and is reported the same way
                        // as a refused discoverServices call.
                        final BluetoothGatt nextGatt = this.gattManager.gattRef.get();
                        boolean deferEvent = false;
                        if (null != nextGatt) {
                            if (!nextGatt.discoverServices()) {
                                this.handler.sendMessage(
                                    State.DISCONNECTING.buildMessage(FailureReason.DISCOVER_SERVICES_FAILURE));
                                break;
                            }
                            deferEvent = true;
                        }

                        // The timeout is armed only after discoverServices accepted the request;
                        // onServicesDiscovered cancels it.
                        if (deferEvent) {
                            this.handler.sendEmptyMessageDelayed(
                                EventCode.DISCOVER_SERVICES_TIMEOUT,
                                discoverServicesTimeoutMillis);
                        } else {
                            this.handler.sendMessage(
                                State.DISCONNECTING.buildMessage(FailureReason.DISCOVER_SERVICES_FAILURE));
                        }
                        break;
                    case AVAILABLE:
                        // if the device has support for the service changed UUID, subscribe to it
                        List<UUID> genAttrChars =
                            this.gattManager.getCharacteristicUuids(genericAttributeServiceUuid);
                        if (genAttrChars.contains(serviceChangedUuid)) {
                            this.logger.debug("Subscribing to service changed characteristic");
                            this.gattManager.setCharacteristicNotification(
                                genericAttributeServiceUuid,
                                serviceChangedUuid,
                                true);
                        }
                        // The listener must be a BleConnection; any other BleMarker makes this
                        // cast throw ClassCastException.
                        this.logger.debug("Services discovered. Device is available.");
                        ((BleConnection) this.listener).onConnected(this.gattManager);
                        break;
                    case SCANNING:

                        scanSettings = new ScanSettings.Builder();
                        long effectiveScanTimeoutMillis = scanTimeoutMillis;

                        // Shortly after a phone restart, scan in balanced mode with a shorter timeout
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && SystemClock.elapsedRealtime() < phonePhysicalRebootWindowMillis) {
                            scanSettings.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
                            effectiveScanTimeoutMillis = connectGattTimeoutMillis;
                            this.logger.debug("startScan post phone restart");
                        } else {
                            scanSettings.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                        }

                        // setMatchMode exists from API level M, hence the version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            scanSettings.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
                        }

                        // The filter limits hardware matches to this address, and the callbacks
                        // check each result's address again.
                        final ScanFilter filter = new ScanFilter.Builder()
                            .setDeviceAddress(this.macAddress)
                            .build();

                        PendingIntent pendingIntent = null;
                        // The Intent is limited to this app's package and carries the MAC address
                        // as an extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On Android O+, scan results are delivered through a broadcast
                            Intent scanResultIntent = new Intent();
                            scanResultIntent.setAction(ACTION_SCAN_RESULT);
                            scanResultIntent.setPackage(this.context.getPackageName());
                            scanResultIntent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
                            // The request code comes from the MAC's hashCode, keeping
                            // PendingIntents for different addresses apart unless their hashes
                            // collide.
                            pendingIntent = PendingIntent.getBroadcast(this.context, macAddress.hashCode(), scanResultIntent, 0);
                        }

                        // Created on every version. On O+ it is not registered with the scanner
                        // but still receives the results and errors that ScanResultReceiver
                        // forwards.
                        this.scanCallback = new ScanResultHandler();
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The receiver is registered before startScan so no early
                                // broadcast is missed; on TIRAMISU and later it is marked not
                                // exported, limiting it to this app's broadcasts.
                                this.scanReceiver = new ScanResultReceiver();
                                IntentFilter intentFilter = new IntentFilter();
                                intentFilter.addAction(ACTION_SCAN_RESULT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    this.context.registerReceiver(this.scanReceiver, intentFilter,
                                        Context.RECEIVER_NOT_EXPORTED);
                                } else {
                                    this.context.registerReceiver(this.scanReceiver, intentFilter);
                                }
                                int result = this.leScanner.startScan(Collections.singletonList(filter),
                                    scanSettings.build(),
                                    pendingIntent);
                                // A non-zero result is a scan failure code, which onScanFailed
                                // turns into a FINISHED request. The PendingIntent is still stored
                                // so that stopScan in FINISHED can stop it.
                                if (result != 0) {
                                    this.logger.info("startScan() returned an error: {}", result);
                                    this.scanCallback.onScanFailed(result);
                                }
                                this.scanPendingIntent = pendingIntent;
                            } else {
                                this.leScanner.startScan(
                                    Collections.singletonList(filter),
                                    scanSettings.build(),
                                    this.scanCallback);
                            }
                        } catch (NullPointerException npe) {
                            // Any exception, for example from a null leScanner, becomes
                            // SCAN_FAILED_INTERNAL_ERROR, which onScanFailed reports as
                            // BLUETOOTH_UNAVAILABLE when the adapter is off. The break skips
                            // arming the scan timeout.
                            this.logger.info("Suppressing NPE from Android stack", npe);
                            this.scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
                            break;
                        } catch (Exception e) {
                            this.logger.info("Suppressing exception from Android stack", e);
                            this.scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
                            break;
                        }

                        // Cancelled by ScanResultHandler when a matching result arrives.
                        this.handler.sendEmptyMessageDelayed(EventCode.SCAN_TIMEOUT, effectiveScanTimeoutMillis);
                        break;
                    case DISCONNECTING: {
                        final FailureReason reason = (FailureReason) msg.obj;
                        // arg1 carries a GATT status when one was given, as from
                        // onServicesDiscovered, and is otherwise zero.
                        int status = msg.arg1;
                        /* Build the FINISHED message now and keep it in finishMessage so that a
                           disconnect event finishes with it, call BluetoothGatt#disconnect(),
                           and deliver a copy after a delay while Bluetooth is enabled.
                         */
                        final Message finish = State.FINISHED.buildMessage(reason, status);
                        // Stored before disconnect(), so the DEVICE_DISCONNECTED event from the
                        // resulting callback picks up this reason and status.
                        this.finishMessage.set(finish);
                        // Pending GattManager operations are cancelled before the link goes down.
                        this.gattManager.cancelOperations();
                        BluetoothGatt currentGatt = this.gattManager.gattRef.get();
                        if (null != currentGatt) {
                            try {
                                currentGatt.disconnect();
                            } catch (NullPointerException npe) {
                                this.gattManager.logger.info("Suppressing NPE in BT stack.", npe);
                            }
                        }
                        long delay = deviceCacheRefreshDelayMillis;
                        // Only the copy enters the queue, and the stored instance stays outside
                        // it. Whichever arrives first, the copy or the disconnect event, reaches
                        // FINISHED, and FINISHED then clears the rest of the queue.
                        final Message delayedMsg = new Message();
                        delayedMsg.copyFrom(finish);

                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter == null
                            || !adapter.isEnabled()) {
                            // With the adapter missing or disabled, the finish is delivered
                            // without delay.
                            delay = 0;
                        }

                        this.handler.sendMessageDelayed(delayedMsg, delay);
                        break;
                    }
                    case FINISHED: {
                        final FailureReason reason = (FailureReason) msg.obj;
                        int status = msg.arg1;
                        // Teardown order: stop scanning, unregister receivers, close GATT, drop
                        // every pending timeout or transition, then notify the listener.
                        this.stopScan();
                        BondStateReceiver bondStateReceiver = this.bondReceiver;
                        if (bondStateReceiver != null) {
                            this.context.unregisterReceiver(bondStateReceiver);
                        }
                        ScanResultReceiver resultReceiver = this.scanReceiver;
                        if (resultReceiver != null) {
                            this.context.unregisterReceiver(resultReceiver);
                        }
                        // The listener is called below for every finish, including a normal
                        // disconnect from AVAILABLE, whose reason is DISCONNECTED.
                        this.logger.info("Connection finished: {}; status = {}", reason, errorCodeToString(status));
                        this.gattManager.close();
                        // Passing null removes all callbacks and messages for this handler,
                        // including the delayed FINISHED copy and any armed timeouts.
                        this.handler.removeCallbacksAndMessages(null);
                        ((BleConnection) this.listener).onAttemptFailed(reason, status);
                        break;
                    }
                    default:
                        // Reached only for NOT_STARTED, whose allowed set admits no real state.
                        throw new IllegalStateException("Invalid transition to " + nextState);
                }
                // Set for every accepted transition, including those whose entry action queued a
                // failure.
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Called to retrieve the instance's current state.
     *
     * @return The current {@link State} of this {@link SingleShotConnection}
     */
    public final State getState() {
        State value;
        // Reads under the same lock that handleTransition writes with.
        synchronized (this.stateLock) {
            value = this.state;
        }
        return value;
    }

    /**
     * Class that receives Bluetooth LE callbacks for {@link BluetoothGatt}.
     */
    public class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // These callbacks may arrive off the main thread, so they only post messages to the
            // handler.
            Message msg;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                logger.warn("Device disconnected with status [{}].", errorCodeToString(status));
                // The status goes in arg1, and the message is sent to the front of the queue so
                // the disconnect is handled before any waiting transitions.
                msg = handler.obtainMessage(EventCode.DEVICE_DISCONNECTED, status, 0);
                handler.sendMessageAtFrontOfQueue(msg);
            } else {
                handler.removeMessages(EventCode.CONNECT_GATT_TIMEOUT);
                // A connected-side report with a non-zero status finishes at once; for example,
                // status 133 gives FINISHED with BAD_CONNECT_STATUS and 133.
                if (status != 0) {
                    msg = State.FINISHED.buildMessage(FailureReason.BAD_CONNECT_STATUS,
                        status);
                } else if (bondReceiver == null
                    || gatt.getDevice().getBondState() == BluetoothDevice.BOND_BONDED) {
                    logger.debug( "Device connected. Start discover services.");
                    msg = State.DISCOVERING_SERVICES.buildMessage();
                } else {
                    // The device rides in obj because the WAITING_FOR_BOND entry action calls
                    // createBond on it.
                    msg = State.WAITING_FOR_BOND.buildMessage(gatt.getDevice());
                }
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Any discovery result cancels the discovery timeout, whatever its status.
            handler.removeMessages(EventCode.DISCOVER_SERVICES_TIMEOUT);
            Message msg;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                msg = State.DISCONNECTING.buildMessage(
                    FailureReason.BAD_DISCOVER_SERVICES_STATUS,
                    status);
            } else {
                List<BluetoothGattService> services = gatt.getServices();
                // A successful discovery that returns no services refreshes the device cache
                // first, then disconnects with NO_SERVICES.
                if (null == services || services.isEmpty()) {
                    // no services were found; refresh the device cache and disconnect
                    refreshDeviceCache();
                    msg = State.DISCONNECTING.buildMessage(FailureReason.NO_SERVICES);
                } else {
                    msg = State.AVAILABLE.buildMessage();
                }
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * Callback that receives the scan results for the device.
     */
    private class ScanResultHandler extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice peer = result.getDevice();
            // The filter should already match this address; other devices are logged and skipped
            // without stopping the scan.
            if (!peer.getAddress().equals(macAddress)) {
                logger.info(
                    "Ignoring unexpected device [{}] when expected to scan for [{}]",
                    peer.getAddress(),
                    macAddress);
                return;
            }
            // Cancelled before the transition so the timeout cannot finish a connection that is
            // already under way.
            handler.removeMessages(EventCode.SCAN_TIMEOUT);

            // The first result is enough, so stop scanning
            stopScan();
            // arg1 stays 0, so the connection uses autoConnect true and the 90 s timeout.
            Message msg = SingleShotConnection.State.CONNECTING_GATT.buildMessage(peer);
            // Skip the message queue so the connection attempt starts right away
            handler.sendMessageAtFrontOfQueue(msg);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Every error leads to FINISHED; only an internal error while Bluetooth is off changes
            // the reason, to BLUETOOTH_UNAVAILABLE.
            State nextState = State.FINISHED;
            FailureReason reason = FailureReason.SCAN_FAILED;

            switch(errorCode) {
                case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                    logger.info("SCAN_FAILED_ALREADY_STARTED");
                    break;
                case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                    logger.info("SCAN_FAILED_APPLICATION_REGISTRATION_FAILED");
                    break;
                case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                    logger.info("SCAN_FAILED_FEATURE_UNSUPPORTED");
                    break;
                case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                    logger.info("SCAN_FAILED_INTERNAL_ERROR");
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if(adapter == null || !adapter.isEnabled()) {
                        reason = FailureReason.BLUETOOTH_UNAVAILABLE;
                    }
                    break;
                default:
                    logger.info("SCAN_FAILED_UNKNOWN[{}]", errorCode);
                    break;
            }

            handler.sendMessage(nextState.buildMessage(reason));
        }
    }

    /**
     * Callback for receiving scan results on Android O+
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Read once into a local because stopScan can clear the field at any time.
            ScanCallback callback = scanCallback;

            if (callback == null) {
                // No scan is in progress
                return;
            }

            // Handle any error cases first by passing them to the scan callback
            int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
            // The default of -1 means the broadcast carried no error code.
            if (errorCode != -1) {
                callback.onScanFailed(errorCode);
                return;
            }

            // Defaults to first-match when the extra is absent.
            int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_FIRST_MATCH);

            List<ScanResult> result = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
            // A missing or empty result list is ignored.
            if (result != null && result.isEmpty() == false) {

                // Only the first result for our device is passed on
                for (ScanResult item : result) {
                    // Every instance registers for the same action, so results for other addresses
                    // are skipped here.
                    if (item.getDevice().getAddress().equals(SingleShotConnection.this.macAddress) == false) {
                        continue;
                    }
                    callback.onScanResult(callbackType, item);
                    break;
                }
            }
        }
    }

    /**
     * Class that receives notifications when a bond state change has occurred.
     */
    public class BondStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice peer = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Bond broadcasts for other devices, or with no device extra, are ignored.
            if (peer != null && macAddress.equals(peer.getAddress())) {
                // Any bond change for this device cancels BOND_TIMEOUT, but only BOND_BONDED sends
                // a transition; any other change leaves WAITING_FOR_BOND until a disconnect or a
                // termination request.
                handler.removeMessages(EventCode.BOND_TIMEOUT);
                if (peer.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Message msg = State.DISCOVERING_SERVICES.buildMessage();
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Statuses inside the HciErrors table use its text, and other values map to a fixed label or
     * "Unknown"; the number is always appended, so -1 gives "Unknown (-1)".
     */
    public static String errorCodeToString(int errorCode) {
        String str;
        if (errorCode >= 0 && errorCode < HciErrors.HCI_STATUS_MESSAGES.length) {
            str = HciErrors.HCI_STATUS_MESSAGES[errorCode];
        } else {
            switch (errorCode) {
                case 128:
                    str = "No Resources";
                    break;
                case 129:
                    str = "Internal Error";
                    break;
                case 130:
                    str = "Wrong State";
                    break;
                case 131:
                    str = "DB Full";
                    break;
                case 132:
                    str = "Busy";
                    break;
                case 133:
                    str = "Error";
                    break;
                case 135:
                    str = "Illegal Parameter";
                    break;
                case 137:
                    str = "Auth Fail";
                    break;
                default:
                    str = "Unknown";
                    break;
            }
        }

        return str + " (" + errorCode + ")";
    }
}
