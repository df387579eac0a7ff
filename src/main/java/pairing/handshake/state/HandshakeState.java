/*
 * Marker type for the handshake state passed to HandshakeStrategy.setHandshake; it declares no
 * members.
 */
package pairing.handshake.state;

public interface HandshakeState {
}
