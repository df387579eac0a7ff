/*
 * Tracks which device addresses may connect over Bluetooth Classic and keeps one BtcConnection per
 * accepted address, acting as the acceptor's delegate. The acceptor calls onDeviceConnected for
 * each incoming socket; a known address gets a new connection built with its own or the default
 * configuration, which then starts its handshake with the shared HandshakeListener. Both maps are
 * guarded by synchronizing on the connections map. disconnectConnected and disconnectAll always
 * stop the acceptor, cancelling any pending restart, and forgetDevice does so when it closes the
 * last known device's connection.
 */
package app.bluetooth.classic;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.connection.HandshakeListener;
import app.core.logger.LoggerFactory;

import g.e.a.b.bluetooth.ObjectDescriber;
import g.e.a.handshake.ClientConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.slf4j.Logger;

public class BluetoothClassicManager implements BluetoothClassicAcceptor.AcceptorDelegate {

    public enum ConnectionMode {
        // Connects and maintains persistent connections using mac addresses.
        PERSISTENT,
        // Accepted once, then removed from the known devices after the first connection
        PAIRING
    }

    static {
        UUID.fromString("DEAB91E4-670F-11E1-9ACE-30BC4824019B");
    }

    public final Logger logger;

    public final ClientConfiguration defaultConfig;

    /**
     * Keyed by MAC address and read or written only while holding the connections monitor.
     */
    public final HashMap<String, KnownDevice> knownDevices;

    /**
     * Holds at most one live connection per MAC address; a reconnect replaces and disconnects the
     * old one.
     */
    public final HashMap<String, BtcConnection> connections;

    public final BluetoothClassicAcceptor acceptor;

    public final Context appContext;

    public final HandshakeListener callback;

    /**
     * Per-address entry: a non-null config overrides defaultConfig, and connectionMode decides
     * whether the entry survives its first connection.
     */
    public static class KnownDevice {

        @Nullable
        public ClientConfiguration config;

        @NonNull
        public ConnectionMode connectionMode;
    }

    public BluetoothClassicManager(Context context, HandshakeListener callback, ClientConfiguration config) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        if (config == null) {
            throw new IllegalArgumentException("configuration is null");
        }

        String logTag = ObjectDescriber.describe("GDI#", "BluetoothClassicManager", this);

        this.logger = LoggerFactory.getLogger(logTag);
        this.knownDevices = new HashMap<>();
        this.connections = new HashMap<>();
        // The acceptor listens on the service UUID taken from the configuration.
        this.acceptor = new BluetoothClassicAcceptor(context, config.btcUuid);
        this.callback = callback;
        this.appContext = context.getApplicationContext();
        this.defaultConfig = config;

    }

    public void forgetDevice(String mac) {
        BtcConnection connection;
        boolean hasKnownDevices;

        synchronized (this.connections) {
            if (this.knownDevices.remove(mac) != null) {
                this.logger.info("Forget known connection for [" + mac + "];");
            }

            connection = this.connections.remove(mac);

            // Measured after the removal, so it is false when the forgotten device was the last
            // one.
            hasKnownDevices = this.knownDevices.size() > 0;
        }

        // The acceptor is stopped only when a live connection was closed and no known devices
        // remain; forgetting an unconnected device leaves accepting as it was.
        if (connection != null) {
            connection.disconnect();

            if (!hasKnownDevices) {
                this.logger.debug("Disconnected last known mac address");
                stopAccepting();
            }
        }
    }

    //***********************************************************************************************//

    //region Connection Management

    // Start accepting connections if there are known devices.
    public void startKnownConnections() {
        boolean hasKnownDevices;

        synchronized (this.connections) {
            hasKnownDevices = this.knownDevices.size() > 0;
        }

        if (hasKnownDevices) {
            // acceptor.start ignores the call if a loop is already running.
            this.acceptor.start(this);
        } else {
            this.logger.debug("Ignoring startKnownConnections since no known mac addresses");
        }
    }

    public final void stopAccepting() {
        this.acceptor.stopAccepting(true);
    }

    public void disconnectConnected() {
        ArrayList<BtcConnection> connections = new ArrayList<>();

        synchronized (this.connections) {
            connections.addAll(this.connections.values());
            // Connections are copied and cleared under the lock, then disconnected outside it;
            // known devices are kept, unlike in disconnectAll.
            this.connections.clear();
        }

        for (BtcConnection connection : connections) {
            connection.disconnect();
        }

        stopAccepting();
    }

    public void disconnectAll() {
        synchronized (this.connections) {
            for (final Iterator<BtcConnection> it = this.connections.values().iterator(); it.hasNext(); ) {
                final BtcConnection connection = it.next();
                // Here disconnect runs while the lock is held, and knownDevices is emptied too, so
                // startKnownConnections will not restart accepting afterwards.
                connection.disconnect();
                it.remove();
            }

            this.knownDevices.clear();
        }

        logger.debug("Disconnected all known mac addresses");

        stopAccepting();
    }

    public boolean onDeviceConnected(String deviceMac, BluetoothSocket socket) {
        ConnectionMode mode;
        BtcConnection connection;
        BtcConnection previous;

        synchronized (this.connections) {
            KnownDevice knownDevice = this.knownDevices.get(deviceMac);

            if (knownDevice == null) {
                this.logger.warn("Ignoring unknown device " + deviceMac);
                // False makes the acceptor close the socket and restart after a delay.
                return false;
            }

            mode = knownDevice.connectionMode;

            if (mode == ConnectionMode.PAIRING) {
                // A pairing device is only accepted once, so it is forgotten here
                this.logger.debug("Removing pairing connection after first connection");
                // Removed before the connection is built, so a second connection from this address
                // is refused.
                this.knownDevices.remove(deviceMac);
            }

            ClientConfiguration configuration = knownDevice.config != null ? knownDevice.config : this.defaultConfig;
            connection = new BtcConnection(deviceMac, socket, this.appContext, configuration);
            // put returns any earlier connection for the same address, which is closed below
            // outside the lock.
            previous = this.connections.put(deviceMac, connection);
        }

        if (previous != null) {
            previous.disconnect();
        }

        logger.info("onDeviceConnected " + deviceMac + " - " + mode);

        // Runs on the acceptor thread, so the accept loop resumes only after connect returns.
        connection.connect(this.callback);

        return true;
    }
    //endregion Connection Management
}
