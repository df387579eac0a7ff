package app.device.connection;

/**
 * Type passed to both transport managers to report handshake progress.
 */
public interface HandshakeListener {
}
