package device.sharing.dto;

/**
 * Listener handed to a device retriever for the devices it shares (EmptyPairingListener when the
 * caller needs no notice).
 */
public interface SharingListener {
}
