/*
 * A TimerTask for one MAC that reports a handshake timeout when it runs. It removes its own entry
 * from HandshakeBroadcaster's task map and finds the MAC's listener or the default one. It resets
 * the BLE link when the manager uses BLE, then sends HANDSHAKE_TIMEOUT to each ConnectionListener,
 * each in its own try block.
 */
package g.e.a.handshake;

import android.text.TextUtils;
import android.util.Log;

import app.device.connection.ConnectionFailureEvent;
import app.device.connection.ConnectionListener;
import app.device.connection.ConnectionManager;
import app.device.connection.FailureCode;

import java.util.TimerTask;

/**
 * Fires when the handshake with the remote device of the given MAC address did not complete in time.
 */
public final class HandshakeTimeoutTask extends TimerTask {

    public final String macAddress;

    public HandshakeTimeoutTask(String mac) {
        macAddress = mac;
    }

    @Override
    public void run() {
        Log.w("HandshakeBroadcaster", "Handshake time's up! for " + macAddress);
        if (!TextUtils.isEmpty(macAddress)) {
            // Removing the map entry means a later completion or failure for this MAC finds no
            // task to cancel.
            HandshakeBroadcaster.stopHandshakeTimer(macAddress);
            String mac = macAddress;
            if (TextUtils.isEmpty(mac)) {
                throw new IllegalArgumentException("MAC address is required");
            }

            HandshakeBroadcaster.HandshakeListener handshakeListener = HandshakeBroadcaster.listenersByMac.get(mac);
            if (handshakeListener == null) {
                handshakeListener = HandshakeBroadcaster.defaultListener.get();
            }

            // As in the broadcaster, the listener is cast to ConnectionManager.HandshakeCallback;
            // when there is no listener at all, only an error is logged.
            if (handshakeListener != null) {
                ConnectionManager.HandshakeCallback callback = (ConnectionManager.HandshakeCallback) handshakeListener;
                String sb = "\n" +
                        "*****************************************************" +
                        "\n" +
                        "** Handshake TIMED OUT with remote device. [" +
                        mac +
                        "]\n" +
                        "*****************************************************" +
                        "\n";
                callback.manager.log.debug(sb);

                if (callback.manager.useBle && callback.manager.bleManager != null) {
                    callback.manager.bleManager.reset(mac);
                }

                for (ConnectionListener listener : callback.manager.listeners) {
                    try {
                        listener.onConnectionFailure(new ConnectionFailureEvent(mac, FailureCode.HANDSHAKE_TIMEOUT));
                    } catch (Exception ex) {
                        callback.manager.log.error("onDeviceConnectingTimeout callback failed: " + mac, ex);
                    }
                }
            } else {
                HandshakeBroadcaster.log.error("No listener available for handshakeTimeout " + mac);
            }
        } else {
            Log.e("HandshakeBroadcaster", "Empty remote device MAC address!!! WHY?!?");
            // An empty MAC cannot be reported, so the task cancels itself, which stops any further
            // runs if it was scheduled to repeat.
            cancel();
        }
    }

}
