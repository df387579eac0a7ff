package app.device.connection;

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

/**
 * Owns the per-transport managers and tracks connected devices by MAC address. It sends connection
 * outcomes to listeners and reacts to Bluetooth adapter state broadcasts.
 */
public class ConnectionManager implements ConnectionService {
    private static final String TAG = "ConnectionManager";
    @NonNull
    public final ClientConfiguration configuration;
    /**
     * An entry exists only for a device whose connection completed. A disconnect for an address
     * with no entry is reported as a handshake failure instead.
     */
    @NonNull
    public final Map<String, DeviceProfile> deviceProfiles = new ConcurrentHashMap<>();
    /**
     * Connect timestamps in epoch milliseconds, removed on disconnect to compute how long the
     * device stayed connected.
     */
    @NonNull
    public final Map<String, Long> connectTimes = new ConcurrentHashMap<>();
    /**
     * Copy-on-write because ListenerWrapper removes itself while a notification loop is iterating.
     * Iterators work on a snapshot, so that never throws, and adding the same listener twice is
     * ignored.
     */
    @NonNull
    public final CopyOnWriteArraySet<ConnectionListener> listeners = new CopyOnWriteArraySet<>();
    public final HandshakeListener handshakeHandler = new HandshakeListener() {

        // Replaces any pending timeout for this address with a fresh one. If the watcher had to be
        // recreated, this is logged along with whether a fallback listener is set.
        @Override
        public void onHandshakeStart(@NonNull String str) {
            if (HandshakeBroadcaster.startHandshakeWatcher()) {
                HandshakeBroadcaster.log.error("Handshake timer was not initialized. Has fallback:"
                        + (HandshakeBroadcaster.defaultListener.get() != null));
            }
            // Cancel the previous task first so a repeated start for one address never leaves two
            // timeouts running.
            HandshakeBroadcaster.stopHandshakeTimer(str);
            Log.d("HandshakeBroadcaster", "Scheduling HandshakeWatchingTask for " + str);
            HandshakeTimeoutTask handshakeTimeoutTask = new HandshakeTimeoutTask(str);
            HandshakeBroadcaster.handshakeTimers.put(str, handshakeTimeoutTask);
            // If there is no watcher timer, the task is still recorded but never fires.
            Timer timer = HandshakeBroadcaster.watcherTimer.get();
            if (timer != null) {
                // 30000 ms: the handshake must finish within 30 seconds of starting.
                timer.schedule(handshakeTimeoutTask, 30000);
            }
        }

        // An empty address is ignored apart from stopping its timer. A known device is torn down
        // and listeners get a disconnect; an unknown one is treated as a premature failure.
        @Override
        public void onDeviceDisconnected(@NonNull String str, int i) {
            String str2 = str;
            HandshakeBroadcaster.stopHandshakeTimer(str2);
            if (!TextUtils.isEmpty(str2)) {
                DeviceProfile deviceProfile = ConnectionManager.this.deviceProfiles.get(str2);
                boolean z = deviceProfile != null;
                if (z) {
                    long unitId = deviceProfile.getUnitId();
                    Long l = null;
                    StringBuilder buffer = new StringBuilder("***************** DEVICE DISCONNECTED **********************");
                    buffer.append("\n");
                    buffer.append("** Remote device disconnected! [");
                    buffer.append(ConnectionManager.this.formatDeviceLabel(str2, unitId, deviceProfile.getDeviceFullName(), deviceProfile.getConnectionType()));
                    buffer.append("]\n");
                    buffer.append("************************************************************\n");
                    ConnectionManager.this.log.debug(buffer.toString());
                    // Registry and profile entries are cleared before listeners run, so callbacks
                    // see the device as already gone.
                    ConnectionManager.this.bleHelper.unregister(str2);
                    ConnectionManager.this.deviceProfiles.remove(str2);
                    // Example: connected at 1,000 ms and disconnected at 61,000 ms gives a
                    // duration of 60,000 ms. The duration stays null when no connect time was
                    // recorded.
                    Long l2 = ConnectionManager.this.connectTimes.remove(str2);
                    if (l2 != null) {
                        l = Long.valueOf(System.currentTimeMillis() - l2.longValue());
                    }
                    Iterator<ConnectionListener> it = ConnectionManager.this.listeners.iterator();
                    while (it.hasNext()) {
                        ConnectionListener connectionListener = it.next();
                        try {
                            // One listener throwing is logged and does not stop delivery to the
                            // rest.
                            DisconnectionEvent disconnectionEvent = new DisconnectionEvent(deviceProfile, i, l);
                            connectionListener.onDisconnect(disconnectionEvent);
                        } catch (Exception e) {
                            ConnectionManager.this.log.error("onDeviceDisconnected callback failed: " + str2, e);
                        }
                    }
                } else {
                    // No profile means the handshake never completed, so this is reported as a
                    // failure rather than a disconnect.
                    onHandshakeFailed(str2, FailureCode.GFDI_PREMATURE_DISCONNECT);
                }
            }
        }

        @Override
        public void onHandshakeFailed(@NonNull String str, @NonNull FailureCode failureCode) {
            String str2 = str;
            FailureCode failureCode2 = failureCode;
            PairingKeys authInfo;
            // Only devices without stored pairing are blacklisted and dropped. A previously paired
            // device that shows no compatible services is only logged.
            if (failureCode2 == FailureCode.BLE_NO_SERVICE_SUBSCRIBER) {
                authInfo = AuthRegistry.getInstance().getAuthInfo(str2);
                if (authInfo == null || !authInfo.paired) {
                    ConnectionManager manager = ConnectionManager.this;
                    org.slf4j.Logger logger = manager.log;
                    StringBuilder buffer = new StringBuilder("Blacklisting ");
                    buffer.append(str2);
                    buffer.append(" with no compatible services.");
                    logger.error(buffer.toString());
                    ConnectionManager.this.blacklist.add(str2);
                    // disconnect also drops the address's auth info.
                    ConnectionManager.this.disconnect(str2);
                } else {
                    ConnectionManager.this.log.error("Previously authenticated device presented no compatible services");
                }
            }
            // GATT connect timeouts skip the banner log, but listeners are still notified below.
            if (failureCode2 != FailureCode.BLE_CONNECT_GATT_TIMEOUT) {
                String str3 = String.valueOf(failureCode2);
                ConnectionManager.this.log.debug("****************** HANDSHAKE FAILED [" + str2 + "] *****************\n** Connection with remote device FAILED. [" + str2 + "] " + str3 + "\n*****************************************************\n");
            }
            Iterator<ConnectionListener> it = ConnectionManager.this.listeners.iterator();
            while (it.hasNext()) {
                ConnectionListener connectionListener = it.next();
                try {
                    ConnectionFailureEvent connectionFailureEvent = new ConnectionFailureEvent(str2, failureCode2);
                    connectionListener.onConnectionFailure(connectionFailureEvent);
                } catch (Exception e) {
                    ConnectionManager.this.log.error("onDeviceConnectingFailure callback failed: " + str2, e);
                }
            }
        }
    };
    public final BluetoothClassicManager classicManager;
    public final BleConnectionManager bleManager;
    @NonNull
    public final Context context;
    /**
     * Installed as HandshakeBroadcaster's default listener here and again in reinit whenever the
     * watcher restarts.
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

    /**
     * Throws IllegalArgumentException on a null context or configuration. It finishes by
     * registering for adapter state changes and running reinit.
     */
    public ConnectionManager(@NonNull final Context context, @NonNull ClientConfiguration clientConfiguration) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else if (clientConfiguration == null) {
            throw new IllegalArgumentException("configuration is null");
        } else {
            this.logTag = ObjectDescriber.describe("GDI#", TAG, this);
            this.log = LoggerFactory.getLogger(this.logTag);
            this.mainHandler = new Handler(Looper.getMainLooper());
            // The application context is kept so the manager does not hold on to a shorter-lived
            // context.
            this.context = context.getApplicationContext();
            this.bleHelper = new ConnectedDeviceRegistry();
            HandshakeBroadcaster.startHandshakeWatcher();
            // The watcher is started first, then this manager's fallback listener is installed.
            HandshakeBroadcaster.defaultListener.set(this.fallbackListener);
            this.blacklist = new BlacklistStore(this.context);
            boolean z = false;
            // Classic needs both a Classic configuration and platform support. When a flag is false, its
            // manager stays null, so every use below checks the flag first.
            this.useClassic = clientConfiguration.btcUuid != null && BluetoothUtils.hasBluetoothFeature(this.context);
            this.useBle = BluetoothUtils.isBleSupported(this.context);
            this.classicManager = this.useClassic ? new BluetoothClassicManager(context, this.handshakeHandler, clientConfiguration) : null;
            this.bleManager = this.useBle ? new BleConnectionManager(context, this.handshakeHandler) : null;
            this.configuration = clientConfiguration;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            // Seeds the receiver's flag with the current adapter state, so the first OFF or ON
            // broadcast is recognised as a transition.
            if (BluetoothUtils.isBluetoothEnabled(context)) {
                z = true;
            }
            this.stateReceiver = new BluetoothStateReceiver(z);
            this.context.registerReceiver(this.stateReceiver, intentFilter);
            // Reconnects known devices right away if Bluetooth is already on.
            reinit();
        }
    }

    /**
     * Does nothing unless bleManager is enabled and present. It merges per-device overrides
     * into the configuration, then connects with z as the bond requirement.
     */
    public final void startPairing(@NonNull PairingKeys authentication, boolean z) {
        if (this.useBle && this.bleManager != null) {
            ClientConfiguration clientConfiguration = this.configuration;
            ClientConfiguration config = ClientConfiguration.applyOverrides(clientConfiguration, authentication);
            BleConnectionManager bleConnectionManager = this.bleManager;
            String str = authentication.address;
            org.slf4j.Logger logger = bleConnectionManager.log;
            StringBuilder buffer = new StringBuilder("Pairing connection requested to [");
            buffer.append(str);
            buffer.append("]; requiresBond = ");
            buffer.append(z);
            logger.debug(buffer.toString());
            bleConnectionManager.connect(str, z, 1, bleConnectionManager.callback, config);
        }
    }

    /**
     * Unpaired devices are ignored. Keys are registered before connecting so the handshake can
     * find them for this address.
     */
    public void connect(@NonNull PairingKeys authentication) {
        if (!authentication.paired) {
            org.slf4j.Logger logger = this.log;
            StringBuilder buffer = new StringBuilder("Attempt to start connection to non-paired device is ignored: ");
            buffer.append(authentication.address);
            logger.error(buffer.toString());
            return;
        }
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
     * Example: name "Watch", address "addr", unit id 42, type 1 gives "Watch (addr/42) -
     * BLUETOOTH_LOW_ENERGY". The name part is dropped when empty, "/id" is dropped when the id is
     * negative, and any type other than 1 or 2 prints UNKNOWN.
     */
    public final String formatDeviceLabel(String str, long j, String str2, int i) {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(str2)) {
            buffer.append(str2);
            buffer.append(" ");
        }
        buffer.append("(");
        buffer.append(str);
        if (j > -1) {
            buffer.append("/" + j);
        }
        buffer.append(")");
        buffer.append(" - ");
        String str4 = "BLUETOOTH_LOW_ENERGY";
        String str5 = "BLUETOOTH_CLASSIC";
        String str6;
        switch (i) {
            case 1:
                str6 = str4;
                break;
            case 2:
                str6 = str5;
                break;
            default:
                str6 = "UNKNOWN";
                break;
        }
        buffer.append(str6);
        return buffer.toString();
    }

    /**
     * Called from the constructor and one second after Bluetooth turns on. It is synchronized so
     * overlapping calls do not start reconnects twice. Known devices are reconnected only while
     * the adapter is on.
     */
    public synchronized void reinit() {
        if (HandshakeBroadcaster.startHandshakeWatcher()) {
            this.log.debug("Re-init HandshakeBroadcaster and reset fallback listener");
            HandshakeBroadcaster.HandshakeListener handshakeListener = this.fallbackListener;
            HandshakeBroadcaster.defaultListener.set(handshakeListener);
        }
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
     * Tears down both transports, then always removes stored auth info, even when neither
     * transport is in use.
     */
    public void disconnect(@NonNull String str) {
        if (this.useBle) {
            BleConnectionManager bleConnectionManager = this.bleManager;
            if (bleConnectionManager != null) {
                bleConnectionManager.disconnect(str);
            }
        }
        if (this.useClassic) {
            this.classicManager.forgetDevice(str);
        }
        AuthRegistry.getInstance().unregisterAuthInfo(str);
    }

    /**
     * The optional listener is wrapped to hear only this address and fires at most once.
     */
    public void pairDevice(@NonNull PairingKeys authentication, boolean z, @Nullable ConnectionListener connectionListener) {
        String str = authentication.address;
        if (connectionListener != null) {
            this.listeners.add(new ListenerWrapper(connectionListener, str));
        }
        org.slf4j.Logger logger = this.log;
        StringBuilder buffer = new StringBuilder("pairDevice: remoteDeviceMacAddress=");
        buffer.append(str);
        buffer.append(", isVendorAuth=");
        buffer.append(authentication.hasKeys());
        buffer.append(", forceSystemBonding=");
        buffer.append(z);
        logger.info(buffer.toString());
        // Un-blacklist first so a device blocked earlier for having no services can be paired
        // again.
        this.blacklist.remove(str);
        // With vendor keys, system bonding is never forced, whatever z says.
        if (authentication.hasKeys()) {
            AuthRegistry.getInstance().registerAuthInfo(str, authentication);
            startPairing(authentication, false);
            return;
        }
        startPairing(authentication, z);
    }

    /**
     * The enabled flag makes the teardown and the reinit each run once per OFF or ON transition.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        public final AtomicBoolean enabled;

        public BluetoothStateReceiver(boolean z) {
            this.enabled = new AtomicBoolean();
            this.enabled.set(z);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                // Platform adapter states: 10 OFF, 11 TURNING_ON, 12 ON, 13 TURNING_OFF.
                int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1);
                if (intExtra == 10 || intExtra == 13) {
                    ConnectionManager.this.log.debug(new StringBuilder("Bluetooth State Changed: ").append(intExtra == 10 ? "OFF" : "Turning Off").toString());
                    // TURNING_OFF followed by OFF flips the flag only once, so teardown is posted
                    // only once.
                    if (this.enabled.compareAndSet(true, false)) {
                        ConnectionManager.this.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ConnectionManager manager = ConnectionManager.this;
                                // Drops pending main-thread work, including a delayed reinit, so a
                                // quick off after on does not reconnect.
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
                } else if (intExtra == 11) {
                    ConnectionManager.this.log.debug("Bluetooth State Changed: Turning On");
                } else if (intExtra == 12) {
                    if (this.enabled.compareAndSet(false, true)) {
                        ConnectionManager.this.log.debug("Bluetooth State Changed: ON");
                        // Waits 1000 ms after ON before reconnecting.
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
     * One-shot listener bound to one MAC address. Events for other addresses are ignored. It
     * unsubscribes before delegating, so a delegate that throws is still removed.
     */
    public class ListenerWrapper implements ConnectionListener {
        public final ConnectionListener delegate;
        public final String macAddress;

        public ListenerWrapper(ConnectionListener connectionListener, String str) {
            this.delegate = connectionListener;
            this.macAddress = str;
        }

        @Override
        public void onConnectionEvent(@NonNull ConnectionEvent connectionEvent) {
            if (connectionEvent.device.getMacAddress().equals(this.macAddress)) {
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
