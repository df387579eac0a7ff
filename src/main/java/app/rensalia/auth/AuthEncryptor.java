/*
 * Contract that maps one byte buffer to another through a single encrypt call.
 */
package app.rensalia.auth;

public interface AuthEncryptor {

    byte[] encrypt(byte[] decrypted);
}
