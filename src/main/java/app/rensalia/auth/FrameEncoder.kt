package app.rensalia.auth

import app.util.CommonUtils

/**
 * Encoder for outgoing encrypted frames.
 */
class FrameEncoder(
    val sessionKey: ByteArray,
    val hostInitializationVector: ByteArray
) : AuthDecryptor {

    // Starts at zero
    var seq = 0L

    /**
     * Wraps buffer in an encrypted frame:
     *
     * The sequence number (4 bytes), the host initialization vector (4 bytes) and the buffer are
     * padded up to a multiple of 4 bytes and encrypted with the session key. The result is
     * prefixed with a 2-byte length.
     *
     * @param buffer to be wrapped in a frame
     */
    override fun decrypt(buffer: ByteArray): ByteArray {
        // The 4-byte sequence number and 4-byte vector come before the payload.
        val l1 = 4 + 4 + buffer.size
        // Always adds 1 to 4 bytes: a 5-byte buffer gives 13, padded to 16; an 8-byte buffer gives
        // 16, padded to 20.
        val msg_length = l1 + (4 - l1 % 4)
        // Two extra bytes hold the length prefix once the frame is encrypted.
        val msgFrame = ByteArray(msg_length + 2)
        CommonUtils.writeUInt32Bytes(msgFrame, 0, seq++) // Write incrementing seq number
        System.arraycopy(hostInitializationVector, 0, msgFrame, 4, 4) // Copy iv field at index 4
        System.arraycopy(buffer, 0, msgFrame, 4 + 4, buffer.size) // Copy plaintext
        val enc = CommonUtils.xteaEncrypt(msgFrame, 0, msg_length, sessionKey, false)
        // The plaintext is already encrypted into enc, so overwriting its first bytes here is
        // fine.
        CommonUtils.writeUInt16(msgFrame, 0, enc.size + 2)
        System.arraycopy(enc, 0, msgFrame, 2, enc.size)
        return msgFrame
    }

    companion object
}
