package app.pairing.handshake;

/**
 * Declares no members, so callers cast it to PairingInitialization.DataCallback before use.
 */
public interface PairingDataCallback {
}
