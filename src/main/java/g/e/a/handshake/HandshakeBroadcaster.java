/*
 * Routes the end of a device handshake to the connection manager through static state: listeners
 * keyed by MAC address, a fallback default listener, one shared watcher Timer and pending timeout
 * tasks keyed by MAC. Completion and failure first cancel the MAC's pending timeout task. They
 * then pick the MAC's listener, or else the default, cast it to
 * ConnectionManager.HandshakeCallback and act on that callback's manager: they log a banner,
 * update manager state and tell each of the manager's ConnectionListeners. HandshakeTimeoutTask
 * does the same lookup for timeouts, and stopHandshakeTimer is the shared way to drop a MAC's
 * task.
 */
package g.e.a.handshake;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.device.connection.ConnectionEvent;
import app.device.connection.ConnectionFailureEvent;
import app.device.connection.ConnectionListener;
import app.device.connection.ConnectionManager;
import app.device.connection.FailureCode;
import app.logger.Glogger;

import com.garmin.android.gfdi.AuthRegistry;
import com.garmin.device.datatypes.DeviceProfile;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class HandshakeBroadcaster {

    public static final org.slf4j.Logger log = Glogger.getLogger("HandshakeBroadcaster");

    /**
     * Empty marker type; every listener stored below must in fact be a
     * ConnectionManager.HandshakeCallback, because each notify path casts it without checking.
     */
    public interface HandshakeListener {
    }

    public static final ConcurrentHashMap<String, HandshakeListener> listenersByMac = new ConcurrentHashMap<>();
    public static final AtomicReference<HandshakeListener> defaultListener = new AtomicReference<>();
    public static final AtomicReference<Timer> watcherTimer = new AtomicReference<>(null);
    public static final ConcurrentHashMap<String, TimerTask> handshakeTimers = new ConcurrentHashMap<>();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean startHandshakeWatcher() {
        // compareAndSet keeps a single watcher: only the first call installs its timer and returns
        // true, and later calls return false and leave the existing timer in place.
        return watcherTimer.compareAndSet(null, new Timer("GDI_HandshakeWatcher"));
    }

    public static void notifyHandshakeCompleted(@NonNull DeviceProfile profile) {
        if (profile == null) {
            throw new IllegalArgumentException("Device profile required");
        }
        // Cancelling the pending timeout first stops a task that has not yet run from reporting a
        // timeout for a handshake that already finished.
        stopHandshakeTimer(profile.getMacAddress());
        HandshakeListener handshakeListener = listenersByMac.get(profile.getMacAddress());
        if (handshakeListener == null) {
            handshakeListener = defaultListener.get();
        }

        if (handshakeListener != null) {
            ConnectionManager.HandshakeCallback callback = (ConnectionManager.HandshakeCallback) handshakeListener;
            String mac = profile.getMacAddress();
            String profileName = profile.getDeviceName();
            long unitId = profile.getUnitId();
            int conType = profile.getConnectionType();

            // Connection type 2 with a dual-pairing MAC logs the secondary (BTC) banner naming
            // both addresses; every other case logs the manager's formatted device label.
            if (conType == 2 && profile.getDualPairingMacAddress() != null) {
                String dualPairingMac = profile.getDualPairingMacAddress();
                String sb = "******************* HANDSHAKE COMPLETE [" + mac +
                        "] **************" +
                        '\n' +
                        "** Handshake with SECONDARY (BTC) remote device completed [" +
                        mac +
                        "]. BLE [" +
                        dualPairingMac +
                        ']' +
                        '\n' +
                        "*****************************************************" +
                        '\n';

                callback.manager.log.debug(sb);
            } else {
                StringBuilder stringBuilder = new StringBuilder()
                        .append("******************* HANDSHAKE COMPLETE [").append(mac).append("] *********************").append('\n');
                stringBuilder.append("** Handshake with remote device completed! [")
                        .append(callback.manager.formatDeviceLabel(mac, unitId, profileName, conType))
                        .append("]\n")
                        .append("************************************************************\n");
                callback.manager.log.debug(stringBuilder.toString());
            }

            // The out-of-band passkey for this MAC is cleared, and the profile and connect time
            // are stored before the listeners run, so listeners already find them in the manager.
            AuthRegistry.getInstance().setOutOfBandPasskey(mac, null);
            // store new device profile
            callback.manager.deviceProfiles.put(mac, profile);

            callback.manager.connectTimes.put(mac, System.currentTimeMillis());
            for (ConnectionListener listener : callback.manager.listeners) {
                // Each listener is called in its own try block, so a listener that throws is
                // logged and the others still receive the event.
                try {
                    listener.onConnectionEvent(new ConnectionEvent(profile));
                } catch (Exception ex) {
                    callback.manager.log.error("onDeviceConnected callback failed: " + profile.getMacAddress(),
                            ex);
                }
            }
        } else {
            // With no listener at all, the timer has still been stopped, but nothing is stored or
            // announced.
            log.error("No listener available for notifyHandshakeCompleted " + profile.getConnectionId());
        }
    }

    public static void notifyHandshakeFailed(@NonNull String mac, @Nullable String reason) {
        // TextUtils.isEmpty rejects both null and an empty string.
        if (TextUtils.isEmpty(mac)) {
            throw new IllegalArgumentException("MAC address is required");
        }

        stopHandshakeTimer(mac);

        HandshakeListener handshakeListener = listenersByMac.get(mac);
        if (handshakeListener == null) {
            handshakeListener = defaultListener.get();
        }

        if (handshakeListener != null) {
            ConnectionManager.HandshakeCallback callback = (ConnectionManager.HandshakeCallback) handshakeListener;
            StringBuilder sb = new StringBuilder()
                    .append("****************** HANDSHAKE FAILED [").append(mac).append("] *****************").append('\n');

            // A null reason is appended as the text "null".
            sb.append("** Handshake with remote device FAILED. [").append(mac).append("] ").append(reason).append('\n');
            sb.append("*****************************************************").append('\n');

            callback.manager.log.debug(sb.toString());

            // The BLE connection for this MAC is reset only when the manager uses BLE and has a
            // BLE manager.
            if (callback.manager.useBle && callback.manager.bleManager != null) {
                callback.manager.bleManager.reset(mac);
            }

            for (ConnectionListener listener : callback.manager.listeners) {
                try {
                    listener.onConnectionFailure(new ConnectionFailureEvent(mac, FailureCode.HANDSHAKE_FAILURE));
                } catch (Exception ex) {
                    callback.manager.log.error("onDeviceConnectingFailure callback failed: " + mac, ex);
                }
            }
        } else {
            log.error("No listener available for notifyHandshakeFailure " + mac);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void stopHandshakeTimer(String macAddress) {
        if (!TextUtils.isEmpty(macAddress)) {
            // remove is atomic, so when two paths stop the same MAC only one of them gets the task
            // to cancel and log; an empty MAC, or a MAC with no task, does nothing.
            TimerTask task = handshakeTimers.remove(macAddress);
            if (task != null) {
                task.cancel();
                Log.d("HandshakeBroadcaster", "stopHandshakeTimer: HandshakeWatchingTask for " + macAddress + " cancelled");
            }
        }
    }
}
