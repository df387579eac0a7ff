/*
 * Builds outgoing messages, passes them through the current encryptor and writes them as
 * zero-delimited COBS frames. sendRequest and sendResponse fill in the payload through
 * buildPacket, which adds the length header and the CRC. They then hand the bytes to enqueue,
 * which runs the write on the IO dispatcher inside the OperationQueue, with priority 0 for
 * requests and 1 for responses. The packet layout is the one the reader checks: a 2-byte total
 * length, the type, the payload and a 2-byte CRC over everything before it.
 */
package app.status

import android.text.TextUtils
import app.rensalia.device.ResponseStatus
import app.rensalia.auth.AuthDecryptor
import app.rensalia.auth.PassThroughDecryptor
import app.rensalia.util.OperationQueue
import io.cobs.CobsFrameWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.bytes.crc
import app.util.readUInt16
import app.util.writeUInt16
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicReference

class MessageWriter(output: OutputStream) {
    private val logger: org.slf4j.Logger

    init {
        // Log tag: GFDI#<class>@<hash>, with an optional " [label/id]" suffix
        val label: String? = null
        val id = -1L
        val tag = StringBuilder("GFDI#")
        tag.append("MessageWriter")
        tag.append("@")
        tag.append(java.lang.Long.toHexString(hashCode().toLong()))
        // With label null and id -1 the bracket suffix is skipped.
        if (!TextUtils.isEmpty(label) || id > -1) {
            val separator = if (!TextUtils.isEmpty(label) && id > -1) "/" else ""
            tag.append(" [")
            if (!TextUtils.isEmpty(label)) {
                tag.append(label)
            }
            tag.append(separator)
            if (id > -1) {
                tag.append(id)
            }
            tag.append("]")
        }
        logger = org.slf4j.LoggerFactory.getLogger(tag.toString())
    }

    private val cobsWriter = CobsFrameWriter(output)
    private val sendLock = OperationQueue()
    private val encryptor = AtomicReference<AuthDecryptor>(PassThroughDecryptor())

    fun setEncryptor(encryptor: AuthDecryptor) {
        this.encryptor.set(encryptor)
    }

    suspend fun sendRequest(flags: ResponseFlags, requestId: Int, data: ByteArray) {
        val packet = buildPacket(flags, requestId) {
            write(data)
        }
        enqueue(packet, 0, "Sending ${MessageTypeNames.INSTANCE.describe(requestId)} request")
    }

    suspend fun sendResponse(flags: ResponseFlags, requestId: Int, responseStatus: ResponseStatus, data: ByteArray) {
        // Responses always use type 5000 and carry the request id and a status byte before the
        // data.
        val packet = buildPacket(flags, 5000) {
            writeUInt16(requestId)
            write(responseStatus.raw)
            write(data)
        }
        enqueue(packet, 1, "Sending response for ${MessageTypeNames.INSTANCE.describe(requestId)}")
    }

    /**
     * The length and CRC are written as zero placeholders and patched into the finished array,
     * because the length counts the whole packet including the CRC.
     */
    fun buildPacket(flags: ResponseFlags, messageType: Int, build: ByteArrayOutputStream.() -> Unit): ByteArray = ByteArrayOutputStream().run {
        // Placeholder for packet length
        writeUInt16(0)

        // Write message type
        if (flags.value != null) {
            // ByteArrayOutputStream.write(Int) keeps only the low byte, so type 5019 with flags
            // 0x05 becomes bytes 0x13 and 0x85.
            write(messageType - 5000)
            write(0x80 or flags.value)
        } else {
            writeUInt16(messageType)
        }

        // Write packet data
        build()

        // Check if payload is too long
        if (size() + 2 > INT16_MAX) {
            // The two CRC bytes still to come are added so the total fits the 16-bit length field.
            throw IOException("Response payload is larger than $INT16_MAX")
        }

        // Write placeholder for CRC
        writeUInt16(0)

        val packet = toByteArray()

        // Write packet length
        packet.writeUInt16(0, packet.size)

        // Write CRC
        val crc = packet.crc(0, packet.size - 2)
        packet.writeUInt16(packet.size - 2, crc)

        // In a response, bytes 4-5 hold the request id, and this check runs before encryption.
        if (messageType == 5000 && packet.readUInt16(4) == 5111) {
            // Responses to message 5111 are sent unencrypted
            return@run packet
        }

        // The result of the encryptor's decrypt is the packet this method returns.
        encryptor.get().decrypt(packet)
    }

    suspend fun enqueue(packet: ByteArray, priority: Int, logMessage: String) {
        sendLock.queue(priority) {
            withContext(Dispatchers.IO) {
                try {
                    logger.info(logMessage)
                    // COBS-encode the packet and frame it with zero bytes
                    val encoded = cobsWriter.encoder.encode(packet, 0, packet.size)
                    // A zero byte before and after the encoded data marks the frame boundaries.
                    cobsWriter.output.write(0)
                    cobsWriter.output.write(encoded)
                    cobsWriter.output.write(0)
                    cobsWriter.output.flush()
                } catch (e: Exception) {
                    // The error is logged and rethrown to whoever called sendRequest or
                    // sendResponse.
                    logger.error("Sending message failed", e)
                    throw e
                }
            }
        }
    }

    companion object {
        /**
         * This is 65535, the largest value the 16-bit length field can hold.
         */
        private const val INT16_MAX = (1 shl 16) - 1
    }
}
