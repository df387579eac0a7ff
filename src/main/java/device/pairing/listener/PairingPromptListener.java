package device.pairing.listener;

/**
 * Receive prompts if user input is needed to continue the pairing process.
 */

public interface PairingPromptListener {

    /** The passkey prompt is no longer needed. */
    void dismissPasskeyPrompt();

    /** Clears any pending prompt. */
    void clearPrompt();

    /** Closes the prompt on screen. */
    void dismissPrompt();

    /** Drops a pending request to reset the device. */
    void clearRequestDeviceReset();

    /** Pairing finished; the flag is true when the device's pairing options set a 2 second timeout. */
    void onPairingFinished(boolean twoSecondTimeout);

    /** Pairing failed with the given exception. */
    void onPairingFailed(Exception exception);
}
