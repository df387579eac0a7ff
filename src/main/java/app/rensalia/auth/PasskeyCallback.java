/*
 * Receives a device passkey either as a text code or as raw bytes.
 */
package app.rensalia.auth;

public interface PasskeyCallback {

    void onPasskey(String keyCode);

    void onPasskeyBytes(byte[] keyBytes);
}
