/*
 * Unwraps messages sealed with the negotiated session key. The constructor fixes the key and the
 * expected diversifier. Each encrypt call checks a 2-byte length prefix, deciphers the rest with
 * CommonUtils.xteaDecrypt, then checks a packet counter and the diversifier before cutting out the
 * payload. Each failed check is logged and returns null. Calls on one instance share the last
 * accepted counter, so a message whose counter is below one already accepted is rejected.
 */
package app.rensalia.auth;

import android.text.TextUtils;

import app.util.CommonUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decrypts GFDI messages with the session key.
 */
public final class GarminAuthMessageDecryptor implements AuthEncryptor {

    private final byte[] sessionKey;
    private final long expectedDiversifier;

    private final Logger log;
    /**
     * Highest packet counter accepted so far; it starts at 0, so the first message passes the
     * counter check with any value.
     */
    private long lastPacketCounter;

    /**
     * Initializes the Decryptor with the session key and device div.
     *
     * @param sessionKey                 the negotiated session key
     * @param deviceInitializationVector the device diversifier (div)
     */
    public GarminAuthMessageDecryptor(final byte[] sessionKey, final byte[] deviceInitializationVector) {
        this.sessionKey = sessionKey;
        // Logger tag "GFDI#<class>@<hash>", with an optional " [name/id]" suffix (none is set here)
        final String tagName = null;
        final long tagId = -1L;
        final StringBuilder tag = new StringBuilder("GFDI#");
        tag.append("GarminAuthMessageDecryptor");
        tag.append("@");
        tag.append(Long.toHexString(hashCode()));
        if (!TextUtils.isEmpty(tagName) || tagId > -1) {
            final String separator = !TextUtils.isEmpty(tagName) && tagId > -1 ? "/" : "";
            tag.append(" [");
            if (!TextUtils.isEmpty(tagName)) {
                tag.append(tagName);
            }
            tag.append(separator);
            if (tagId > -1) {
                tag.append(tagId);
            }
            tag.append("]");
        }
        this.log = LoggerFactory.getLogger(tag.toString());
        this.expectedDiversifier = CommonUtils.readUInt32(deviceInitializationVector, 0);
    }

    /**
     * Decrypt the message. Returns null if the message is invalid.
     */
    @Override
    public byte[] encrypt(final byte[] encrypted) {
        if (encrypted.length < 2) {
            this.log.warn("Message decryption failed: buffer is too small");
            return null;
        }
        // The prefix must equal the whole buffer length, prefix included: a 20-byte buffer must
        // start with 20, which leaves 18 bytes to decipher.
        final int length = CommonUtils.readUInt16(encrypted, 0);
        if (length != encrypted.length) {
            this.log.error("Message decryption failed: buffer is not the correct length {} != {}", length, encrypted.length);
            return null;
        }
        final byte[] decrypted = CommonUtils.xteaDecrypt(encrypted, 2, encrypted.length - 2, sessionKey, false);
        // Ten bytes is the minimum header: the counter at offset 0, the diversifier at 4 and a
        // 16-bit length at 8.
        if (decrypted.length < 10) {
            this.log.warn("Decryption Failed: not enough bytes for header");
            return null;
        }
        final long packetCounter = CommonUtils.readUInt32(decrypted, 0);
        // An equal counter is accepted; only a counter below the last accepted one fails.
        if (packetCounter < lastPacketCounter) {
            this.log.warn("Decryption Failed: packet counter < expected");
            return null;
        }
        // The counter is stored before the diversifier and length checks, so a message that fails
        // those checks still raises it.
        lastPacketCounter = packetCounter;
        final long diversifier = CommonUtils.readUInt32(decrypted, 4);
        if (diversifier != this.expectedDiversifier) {
            this.log.warn("Decryption Failed: incorrect div");
            return null;
        }
        final int decryptedLength = CommonUtils.readUInt16(decrypted, 8);
        if (decrypted.length < decryptedLength + 8) {
            this.log.error("Decryption Failed: decrypted size ({}) < expected ({})", decrypted.length, decryptedLength + 8);
            return null;
        }
        // The copy starts at offset 8, the length field's own position, and spans decryptedLength
        // bytes.
        final byte[] decryptedMessage = java.util.Arrays.copyOfRange(decrypted, 8, 8 + decryptedLength);
        return decryptedMessage;
    }
}
