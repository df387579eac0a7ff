package device.pairing.listener;

/**
 * Receive prompts if user input is needed to continue the pairing process.
 */

public interface PairingPromptListener {

}
