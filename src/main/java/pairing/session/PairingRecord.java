/*
 * Marker type for the per-device record that PairingAdapter.getPairingRecord returns; it declares
 * no members.
 */
package pairing.session;

public interface PairingRecord {
}
