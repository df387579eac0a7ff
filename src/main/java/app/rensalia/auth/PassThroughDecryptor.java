/*
 * Decryptor that returns the very array it is given, with no change or copy.
 */
package app.rensalia.auth;

public final class PassThroughDecryptor implements AuthDecryptor {

    @Override
    public byte[] decrypt(final byte[] buffer) {
        return buffer;
    }
}
