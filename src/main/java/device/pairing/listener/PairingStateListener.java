package device.pairing.listener;

/**
 * Receive state updates while pairing a device.
 */

public interface PairingStateListener extends PairingCallbackBase {

}
