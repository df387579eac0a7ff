/*
 * Receives per-device connection, connection-failure and disconnect events, each carried as its
 * own event object.
 */
package app.device.connection;

public interface ConnectionListener {

    void onConnectionEvent(ConnectionEvent paramConnectionEvent);

    void onConnectionFailure(ConnectionFailureEvent paramConnectionFailureEvent);

    void onDisconnect(DisconnectionEvent paramDisconnectionEvent);
}
