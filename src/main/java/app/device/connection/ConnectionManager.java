/*
 * Coordinates Bluetooth Low Energy and Classic links to devices and reports their outcomes to
 * registered ConnectionListeners. Each transport manager is created only when the configuration
 * and platform allow it, and both are handed handshakeHandler. That handler runs the per-device
 * 30-second handshake timeout, clears an address's entries in deviceProfiles and connectTimes on
 * disconnect, blacklists unpaired devices that show no compatible services, and fans events out to
 * listeners. pairDevice and connect start links, and disconnect tears them down and drops stored
 * keys. A broadcast receiver disconnects everything when the adapter turns off and calls reinit
 * shortly after it turns back on.
 */
package app.device.connection;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gfdi.AuthRegistry;
import com.garmin.device.datatypes.DeviceProfile;

import g.e.a.handshake.PairingKeys;
import g.e.a.handshake.ClientConfiguration;
import g.e.a.handshake.ConnectedDeviceRegistry;
import g.e.a.handshake.HandshakeBroadcaster;
import g.e.a.handshake.HandshakeTimeoutTask;
import g.e.a.b.bluetooth.BluetoothUtils;
import g.e.a.b.bluetooth.ObjectDescriber;
import ble.connection.BleConnectionManager;
import app.bluetooth.classic.BluetoothClassicManager;
import app.core.logger.LoggerFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectionManager implements ConnectionService {
    private static final String TAG = "ConnectionManager";
    @NonNull
    public final ClientConfiguration configuration;
    /**
     * Profiles of connected devices, keyed by MAC address. The entry is removed on disconnect, and
     * a disconnect for an address without an entry is reported as a premature handshake failure
     * instead.
     */
    @NonNull
    public final Map<String, DeviceProfile> deviceProfiles = new ConcurrentHashMap<>();
    /**
     * Connection start time in milliseconds for each MAC address, used to work out how long a link
     * lasted when it drops. A missing entry gives a null duration.
     */
    @NonNull
    public final Map<String, Long> connectTimes = new ConcurrentHashMap<>();
    /**
     * Concurrent set whose iterators work on a snapshot, so a ListenerWrapper can remove itself
     * while events are being delivered without disturbing the loop.
     */
    @NonNull
    public final CopyOnWriteArraySet<ConnectionListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Both transport managers are constructed with this handler, which turns their handshake
     * callbacks into timer handling, state cleanup, blacklisting and listener events.
     */
    public final HandshakeListener handshakeHandler = new HandshakeListener() {

        @Override
        public void onHandshakeStart(@NonNull String macAddress) {
            // When startHandshakeWatcher returns true, this path logs that the timer was not
            // initialized, together with whether a fallback listener is set.
            if (HandshakeBroadcaster.startHandshakeWatcher()) {
                HandshakeBroadcaster.log.error("Handshake timer was not initialized. Has fallback:"
                        + (HandshakeBroadcaster.defaultListener.get() != null));
            }
            // Any timer still held for this address is stopped first, so a repeated start replaces
            // the earlier task instead of adding a second one.
            HandshakeBroadcaster.stopHandshakeTimer(macAddress);
            Log.d("HandshakeBroadcaster", "Scheduling HandshakeWatchingTask for " + macAddress);
            HandshakeTimeoutTask handshakeTimeoutTask = new HandshakeTimeoutTask(macAddress);
            HandshakeBroadcaster.handshakeTimers.put(macAddress, handshakeTimeoutTask);
            Timer timer = HandshakeBroadcaster.watcherTimer.get();
            if (timer != null) {
                // The HandshakeTimeoutTask runs after 30000 ms (30 s) unless stopHandshakeTimer is
                // called for this address first. onDeviceDisconnected and the next start for the
                // address both make that call.
                timer.schedule(handshakeTimeoutTask, 30000);
            }
        }

        @Override
        public void onDeviceDisconnected(@NonNull String macAddress, int status) {
            // The timer is stopped before anything else, whether or not the address is known or
            // empty.
            HandshakeBroadcaster.stopHandshakeTimer(macAddress);
            if (!TextUtils.isEmpty(macAddress)) {
                DeviceProfile deviceProfile = ConnectionManager.this.deviceProfiles.get(macAddress);
                if (deviceProfile != null) {
                    long unitId = deviceProfile.getUnitId();
                    Long duration = null;
                    StringBuilder buffer = new StringBuilder("***************** DEVICE DISCONNECTED **********************");
                    buffer.append("\n");
                    buffer.append("** Remote device disconnected! [");
                    buffer.append(ConnectionManager.this.formatDeviceLabel(macAddress, unitId, deviceProfile.getDeviceFullName(), deviceProfile.getConnectionType()));
                    buffer.append("]\n");
                    buffer.append("************************************************************\n");
                    ConnectionManager.this.log.debug(buffer.toString());
                    // All per-address state is dropped before listeners run, so during their
                    // callbacks the device no longer appears in deviceProfiles or connectTimes.
                    ConnectionManager.this.bleHelper.unregister(macAddress);
                    ConnectionManager.this.deviceProfiles.remove(macAddress);
                    Long connectTime = ConnectionManager.this.connectTimes.remove(macAddress);
                    if (connectTime != null) {
                        // The duration is now minus the stored start. For example, a start of 1000
                        // and a now of 61000 give 60000 ms. With no start recorded, the duration
                        // stays null.
                        duration = Long.valueOf(System.currentTimeMillis() - connectTime.longValue());
                    }
                    Iterator<ConnectionListener> it = ConnectionManager.this.listeners.iterator();
                    while (it.hasNext()) {
                        ConnectionListener connectionListener = it.next();
                        // Each listener gets its own DisconnectionEvent inside its own try, so a
                        // listener that throws is logged and the rest still receive the event.
                        try {
                            DisconnectionEvent disconnectionEvent = new DisconnectionEvent(deviceProfile, status, duration);
                            connectionListener.onDisconnect(disconnectionEvent);
                        } catch (Exception e) {
                            ConnectionManager.this.log.error("onDeviceDisconnected callback failed: " + macAddress, e);
                        }
                    }
                } else {
                    // Without a stored profile the device dropped before it was recorded as
                    // connected, so listeners get a connection failure instead of a disconnect.
                    onHandshakeFailed(macAddress, FailureCode.GFDI_PREMATURE_DISCONNECT);
                }
            }
        }

        @Override
        public void onHandshakeFailed(@NonNull String macAddress, @NonNull FailureCode failureCode) {
            PairingKeys authInfo;
            // Only a missing-service failure can lead to blacklisting, and only for a device that
            // AuthRegistry does not list as paired. A paired device showing this failure is logged
            // and kept.
            if (failureCode == FailureCode.BLE_NO_SERVICE_SUBSCRIBER) {
                authInfo = AuthRegistry.getInstance().getAuthInfo(macAddress);
                if (authInfo == null || !authInfo.paired) {
                    ConnectionManager manager = ConnectionManager.this;
                    org.slf4j.Logger logger = manager.log;
                    StringBuilder buffer = new StringBuilder("Blacklisting ");
                    buffer.append(macAddress);
                    buffer.append(" with no compatible services.");
                    logger.error(buffer.toString());
                    ConnectionManager.this.blacklist.add(macAddress);
                    // disconnect also forgets the device on Classic and unregisters its auth info.
                    ConnectionManager.this.disconnect(macAddress);
                } else {
                    ConnectionManager.this.log.error("Previously authenticated device presented no compatible services");
                }
            }
            // GATT timeouts skip the banner log, but like every other code they still reach the
            // listeners below.
            if (failureCode != FailureCode.BLE_CONNECT_GATT_TIMEOUT) {
                ConnectionManager.this.log.debug("****************** HANDSHAKE FAILED [" + macAddress + "] *****************\n** Connection with remote device FAILED. [" + macAddress + "] " + failureCode + "\n*****************************************************\n");
            }
            Iterator<ConnectionListener> it = ConnectionManager.this.listeners.iterator();
            while (it.hasNext()) {
                ConnectionListener connectionListener = it.next();
                try {
                    // As with disconnects, each listener is wrapped in its own try, so one failing
                    // callback does not block the others.
                    ConnectionFailureEvent connectionFailureEvent = new ConnectionFailureEvent(macAddress, failureCode);
                    connectionListener.onConnectionFailure(connectionFailureEvent);
                } catch (Exception e) {
                    ConnectionManager.this.log.error("onDeviceConnectingFailure callback failed: " + macAddress, e);
                }
            }
        }
    };
    public final BluetoothClassicManager classicManager;
    public final BleConnectionManager bleManager;
    @NonNull
    public final Context context;
    /**
     * Installed as HandshakeBroadcaster's default listener in the constructor, and again by reinit
     * whenever startHandshakeWatcher reports true.
     */
    public final HandshakeBroadcaster.HandshakeListener fallbackListener = new HandshakeCallback(this);

    /** The HandshakeBroadcaster listener of a ConnectionManager: results go to its manager. */
    public static class HandshakeCallback implements HandshakeBroadcaster.HandshakeListener {
        public final ConnectionManager manager;

        public HandshakeCallback(ConnectionManager manager) {
            this.manager = manager;
        }
    }
    @NonNull
    public final ConnectedDeviceRegistry bleHelper;
    @NonNull
    public final Handler mainHandler;
    public final String logTag;
    public final BluetoothStateReceiver stateReceiver;
    public final boolean useClassic;
    public final boolean useBle;
    public final org.slf4j.Logger log;

    public BlacklistStore blacklist;

    public ConnectionManager(@NonNull final Context context, @NonNull ClientConfiguration clientConfiguration) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else if (clientConfiguration == null) {
            throw new IllegalArgumentException("configuration is null");
        } else {
            this.logTag = ObjectDescriber.describe("GDI#", TAG, this);
            this.log = LoggerFactory.getLogger(this.logTag);
            this.mainHandler = new Handler(Looper.getMainLooper());
            // The manager keeps only the application context, and uses it for preferences,
            // Bluetooth checks and registering the receiver.
            this.context = context.getApplicationContext();
            this.bleHelper = new ConnectedDeviceRegistry();
            // The watcher is started and the fallback listener installed before either transport
            // manager is created.
            HandshakeBroadcaster.startHandshakeWatcher();
            HandshakeBroadcaster.defaultListener.set(this.fallbackListener);
            this.blacklist = new BlacklistStore(this.context);
            boolean bluetoothEnabled = false;
            // Classic needs both a Classic configuration and platform support. When a flag is false, its
            // manager stays null, so every use below checks the flag first.
            this.useClassic = clientConfiguration.btcUuid != null && BluetoothUtils.hasBluetoothFeature(this.context);
            this.useBle = BluetoothUtils.isBleSupported(this.context);
            this.classicManager = this.useClassic ? new BluetoothClassicManager(context, this.handshakeHandler, clientConfiguration) : null;
            this.bleManager = this.useBle ? new BleConnectionManager(context, this.handshakeHandler) : null;
            this.configuration = clientConfiguration;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            // The receiver starts from the adapter's current state, so its compareAndSet checks
            // react only to real on/off transitions.
            if (BluetoothUtils.isBluetoothEnabled(context)) {
                bluetoothEnabled = true;
            }
            this.stateReceiver = new BluetoothStateReceiver(bluetoothEnabled);
            this.context.registerReceiver(this.stateReceiver, intentFilter);
            // If Bluetooth is already on, this reconnects known devices right away; otherwise it
            // waits for the receiver's ON handling.
            reinit();
        }
    }

    /**
     * Does nothing unless bleManager is enabled and present. It merges per-device overrides
     * into the configuration, then connects with requiresBond as the bond requirement.
     */
    public final void startPairing(@NonNull PairingKeys authentication, boolean requiresBond) {
        if (this.useBle && this.bleManager != null) {
            ClientConfiguration clientConfiguration = this.configuration;
            // The overrides come from this device's pairing keys, so each pairing can use settings
            // specific to that device.
            ClientConfiguration config = ClientConfiguration.applyOverrides(clientConfiguration, authentication);
            BleConnectionManager bleConnectionManager = this.bleManager;
            String macAddress = authentication.address;
            org.slf4j.Logger logger = bleConnectionManager.log;
            StringBuilder buffer = new StringBuilder("Pairing connection requested to [");
            buffer.append(macAddress);
            buffer.append("]; requiresBond = ");
            buffer.append(requiresBond);
            logger.debug(buffer.toString());
            // The connection uses the BLE manager's own callback, and the log line goes through
            // that manager's logger.
            bleConnectionManager.connect(macAddress, requiresBond, 1, bleConnectionManager.callback, config);
        }
    }

    /**
     * Starts a persistent BLE link to an already paired device; keys that are not paired are
     * logged and ignored, and Classic is not used on this path.
     */
    public void connect(@NonNull PairingKeys authentication) {
        if (!authentication.paired) {
            org.slf4j.Logger logger = this.log;
            StringBuilder buffer = new StringBuilder("Attempt to start connection to non-paired device is ignored: ");
            buffer.append(authentication.address);
            logger.error(buffer.toString());
            return;
        }
        // Keys are placed in the registry before the link is requested, so they are already
        // present when the request goes out.
        if (authentication.hasKeys()) {
            AuthRegistry.getInstance().registerAuthInfo(authentication.address, authentication);
        }
        if (this.useBle && this.bleManager != null) {
            ClientConfiguration clientConfiguration = this.configuration;
            ClientConfiguration config = ClientConfiguration.applyOverrides(clientConfiguration, authentication);
            this.bleManager.requestPersistentConnection(authentication.address, config);
        }
    }

    /**
     * Builds a log label. For example, name "Watch", address 00:11:22:33:44:55, unitId 42 and type
     * 1 give "Watch (00:11:22:33:44:55/42) - BLUETOOTH_LOW_ENERGY". An empty name drops its
     * trailing space, and a unitId below 0 drops the "/id" part.
     */
    public final String formatDeviceLabel(String macAddress, long unitId, String deviceName, int connectionType) {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(deviceName)) {
            buffer.append(deviceName);
            buffer.append(" ");
        }
        buffer.append("(");
        buffer.append(macAddress);
        if (unitId > -1) {
            buffer.append("/" + unitId);
        }
        buffer.append(")");
        buffer.append(" - ");
        String connectionTypeName;
        switch (connectionType) {
            case 1:
                connectionTypeName = "BLUETOOTH_LOW_ENERGY";
                break;
            case 2:
                connectionTypeName = "BLUETOOTH_CLASSIC";
                break;
            default:
                connectionTypeName = "UNKNOWN";
                break;
        }
        buffer.append(connectionTypeName);
        return buffer.toString();
    }

    /**
     * Runs from the constructor and from a delayed main-thread task after Bluetooth turns on;
     * synchronized keeps two runs from overlapping.
     */
    public synchronized void reinit() {
        if (HandshakeBroadcaster.startHandshakeWatcher()) {
            this.log.debug("Re-init HandshakeBroadcaster and reset fallback listener");
            HandshakeBroadcaster.HandshakeListener handshakeListener = this.fallbackListener;
            HandshakeBroadcaster.defaultListener.set(handshakeListener);
        }
        // With the adapter off nothing reconnects; the state receiver calls reinit again once the
        // adapter reports ON.
        if (BluetoothUtils.isBluetoothEnabled(this.context)) {
            if (this.useBle && this.bleManager != null) {
                this.bleManager.reconnectPersistent();
            }
            if (this.useClassic) {
                this.classicManager.startKnownConnections();
            }
        }
    }

    /**
     * Tears down the address on each enabled transport, and always drops its auth info, even when
     * neither transport is enabled.
     */
    public void disconnect(@NonNull String macAddress) {
        if (this.useBle) {
            BleConnectionManager bleConnectionManager = this.bleManager;
            if (bleConnectionManager != null) {
                bleConnectionManager.disconnect(macAddress);
            }
        }
        if (this.useClassic) {
            this.classicManager.forgetDevice(macAddress);
        }
        AuthRegistry.getInstance().unregisterAuthInfo(macAddress);
    }

    /**
     * Registers an optional one-shot listener for this address, then clears the address from the
     * blacklist so an explicit pair can retry a device blacklisted earlier. After that it starts
     * BLE pairing.
     */
    public void pairDevice(@NonNull PairingKeys authentication, boolean forceSystemBonding, @Nullable ConnectionListener connectionListener) {
        String macAddress = authentication.address;
        if (connectionListener != null) {
            // The wrapper is added before pairing starts, so it is already registered when the
            // first event for this address is delivered.
            this.listeners.add(new ListenerWrapper(connectionListener, macAddress));
        }
        org.slf4j.Logger logger = this.log;
        StringBuilder buffer = new StringBuilder("pairDevice: remoteDeviceMacAddress=");
        buffer.append(macAddress);
        buffer.append(", isVendorAuth=");
        buffer.append(authentication.hasKeys());
        buffer.append(", forceSystemBonding=");
        buffer.append(forceSystemBonding);
        logger.info(buffer.toString());
        this.blacklist.remove(macAddress);
        // With vendor keys, system bonding is never forced, whatever forceSystemBonding says.
        if (authentication.hasKeys()) {
            AuthRegistry.getInstance().registerAuthInfo(macAddress, authentication);
            startPairing(authentication, false);
            return;
        }
        startPairing(authentication, forceSystemBonding);
    }

    /**
     * Tracks whether the adapter is on with an atomic flag, so each transition triggers its work
     * only once, even though both TURNING_OFF and OFF arrive during one shutdown.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        public final AtomicBoolean enabled;

        public BluetoothStateReceiver(boolean enabled) {
            this.enabled = new AtomicBoolean();
            this.enabled.set(enabled);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                // A missing extra yields -1, which matches no branch, so the broadcast is ignored.
                int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                    ConnectionManager.this.log.debug(new StringBuilder("Bluetooth State Changed: ").append(state == BluetoothAdapter.STATE_OFF ? "OFF" : "Turning Off").toString());
                    if (this.enabled.compareAndSet(true, false)) {
                        ConnectionManager.this.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ConnectionManager manager = ConnectionManager.this;
                                // Clears every pending main-thread task, including a delayed
                                // reinit from a recent ON, before disconnecting both transports.
                                manager.mainHandler.removeCallbacksAndMessages(null);
                                if (manager.useBle && manager.bleManager != null) {
                                    manager.bleManager.disconnectAll();
                                }
                                if (manager.useClassic) {
                                    manager.classicManager.disconnectConnected();
                                }
                            }
                        });
                    }
                } else if (state == BluetoothAdapter.STATE_TURNING_ON) {
                    ConnectionManager.this.log.debug("Bluetooth State Changed: Turning On");
                } else if (state == BluetoothAdapter.STATE_ON) {
                    if (this.enabled.compareAndSet(false, true)) {
                        ConnectionManager.this.log.debug("Bluetooth State Changed: ON");
                        // Waits 1000 ms (1 s) after ON before reinit reconnects devices.
                        ConnectionManager.this.mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConnectionManager.this.reinit();
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    /**
     * Passes on only events whose address matches, and removes itself on the first such event,
     * which makes it one-shot. It keeps identity equality, so registering the same listener twice
     * for one address adds two wrappers.
     */
    public class ListenerWrapper implements ConnectionListener {
        public final ConnectionListener delegate;
        public final String macAddress;

        public ListenerWrapper(ConnectionListener connectionListener, String macAddress) {
            this.delegate = connectionListener;
            this.macAddress = macAddress;
        }

        @Override
        public void onConnectionEvent(@NonNull ConnectionEvent connectionEvent) {
            if (connectionEvent.device.getMacAddress().equals(this.macAddress)) {
                // The wrapper is removed before delegating, so it is unregistered even if the
                // delegate throws.
                ConnectionManager.this.listeners.remove(this);
                this.delegate.onConnectionEvent(connectionEvent);
            }
        }

        @Override
        public void onConnectionFailure(@NonNull ConnectionFailureEvent connectionFailureEvent) {
            if (connectionFailureEvent.macAddress.equals(this.macAddress)) {
                ConnectionManager.this.listeners.remove(this);
                this.delegate.onConnectionFailure(connectionFailureEvent);
            }
        }

        @Override
        public void onDisconnect(@NonNull DisconnectionEvent disconnectionEvent) {
            if (disconnectionEvent.getProfile().getMacAddress().equals(this.macAddress)) {
                ConnectionManager.this.listeners.remove(this);
                this.delegate.onDisconnect(disconnectionEvent);
            }
        }
    }
}
