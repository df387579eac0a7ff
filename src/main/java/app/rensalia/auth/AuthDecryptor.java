/*
 * Contract for turning a received encrypted byte buffer back into its plain bytes.
 */
package app.rensalia.auth;

public interface AuthDecryptor {

    byte[] decrypt(byte[] encrypted);
}
