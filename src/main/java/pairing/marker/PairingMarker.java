/*
 * Empty marker interface that requires no methods of its implementers.
 */
package pairing.marker;

public interface PairingMarker {}
