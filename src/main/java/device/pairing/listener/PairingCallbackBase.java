package device.pairing.listener;

/**
 * Base interface for pairing callbacks.
 */

public interface PairingCallbackBase {

}
