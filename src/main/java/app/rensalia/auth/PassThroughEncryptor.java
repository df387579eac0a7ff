/*
 * Encryptor that returns its input array itself, leaving the bytes unchanged.
 */
package app.rensalia.auth;

public final class PassThroughEncryptor implements AuthEncryptor {

    @Override
    public byte[] encrypt(final byte[] encrypted) {
        return encrypted;
    }
}
