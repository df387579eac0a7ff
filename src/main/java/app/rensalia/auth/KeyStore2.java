package app.rensalia.auth;

public interface KeyStore2 {

    boolean isGarminAuthAllowed(String connectionId);

    /**
     * Get the connection's long term key.
     */
    byte[] getLongTermKey(String connectionId);

    /**
     * Gets the random number (=r).
     */
    byte[] getRandomNumber(String connectionId);

    /**
     * Gets the encrypted diversifier (div) for this connection.
     */
    byte[] getEncryptedDiversifier(String connectionId);

    void saveAuthenticationInfo(String connectionId, byte[] ltk, byte[] div, byte[] r);

    /**
     * A callback to tell listeners the device's pairing passkey is required.
     *
     * @param callback     a callback that takes the passkey for the device.
     */
    void onDevicePairingPasskeyRequired(String pairingKey, int pinNumber, PasskeyCallback callback);

    /**
     * A callback to tell listeners the device's Out of Band passkey is required.
     *
     * @param connectionId the connection ID
     * @param callback     a callback that takes the Out of Band passkey for the device.
     */
    void onOutOfBandPasskeyRequired(String connectionId, PasskeyCallback callback);

    /**
     * Save the out of band pairing key.
     * @param keyBlob the blob to save
     */
    void saveOutOfBandPasskey(String connectionId, byte[] keyBlob);
}
