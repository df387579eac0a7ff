package app.pairing.ble;

import device.pairing.listener.PairingPromptListener;

/**
 * Marker for pairing strategies, fixing T to PairingPromptListener.
 */
public interface PairingStrategy extends SetupStrategy<PairingPromptListener> {

}
