/*
 * Reads framed messages from an input stream on its own thread, checks them and passes each one to
 * a TransferListener. open() stores the listener and starts a thread that calls readMessage() in a
 * loop while the running flag is set. Each call reads one COBS frame, runs it through the current
 * decryptor, and checks the length header and CRC. It then hands the message on as either a
 * response or a request. Failures report a TransferError to the listener, except a stream
 * IOException, which calls close(); setDecryptor can swap the decryptor at any time through an
 * atomic reference.
 */
package app.status

import android.text.TextUtils
import app.rensalia.device.ResponseStatus
import app.rensalia.auth.AuthEncryptor
import app.rensalia.auth.PassThroughEncryptor
import io.cobs.CobsFrameReader
import com.garmin.io.cobs.CobsDecodeException
import util.bytes.crc
import app.util.readUInt16
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class MessageReader(input: InputStream) {
    private val logger: org.slf4j.Logger

    init {
        // Log tag: GFDI#<class>@<hash>, with an optional " [label/id]" suffix
        val label: String? = null
        val id = -1L
        val tag = StringBuilder("GFDI#")
        tag.append("MessageReader")
        tag.append("@")
        tag.append(java.lang.Long.toHexString(hashCode().toLong()))
        // With label null and id -1 this branch is skipped, so the tag is GFDI#MessageReader@
        // followed by the hex hash code.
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

    private val cobsReader = CobsFrameReader(input)

    private lateinit var delegate: TransferListener
    private lateinit var readerThread: Thread

    private val running = AtomicBoolean()
    private val decryptor = AtomicReference<AuthEncryptor>(PassThroughEncryptor())

    fun open(delegate: TransferListener) {
        // compareAndSet makes any later open() log a warning and return without replacing the
        // listener or starting a second thread.
        if (!running.compareAndSet(false, true)) {
            logger.warn("open() can only be called once.")
            return
        }

        this.delegate = delegate

        readerThread = Thread({
            while (running.get()) {
                readMessage()
            }
        }, "MessageReader")
        readerThread.start()
    }

    fun readMessage() {
        val frame: ByteArray
        try {
            frame = cobsReader.readFrame()
        } catch (e: IOException) {
            // Reading failed, so the reader shuts down
            close()
            return
        } catch (e: CobsDecodeException) {
            logger.error("Failed to decode message: COBS decode failure", e)
            delegate.onError(TransferError.COBS_DECODE_ERROR)
            return
        }

        // The frame goes through the current decryptor's encrypt, and a null result means the
        // frame is dropped with a decryption error.
        val message = decryptor.get().encrypt(frame)
        if (message == null) {
            logger.warn("Failed to decode message: decryption error")
            delegate.onError(TransferError.DECRYPTION_ERROR)
            return
        }

        // Six bytes is the smallest message: a 2-byte length, a 2-byte type and a 2-byte CRC.
        if (message.size < 6) {
            logger.warn("Failed to read message: not enough bytes")
            delegate.onError(TransferError.INVALID_LENGTH)
            return
        }

        // The header length counts the whole message, including the length field itself and the
        // trailing CRC.
        val length = message.readUInt16(0)
        if (message.size != length) {
            logger.warn("Failed to read message: invalid length in header")
            delegate.onError(TransferError.INVALID_LENGTH)
            return
        }

        // The CRC sits in the last two bytes and covers every byte before it.
        val crc = message.readUInt16(length - 2)
        val calculatedCrc = message.crc(0, length - 2)
        if (crc != calculatedCrc) {
            logger.warn("Failed to read message: CRC check failed")
            delegate.onError(TransferError.CRC_ERROR)
            return
        }

        val messageId: Int
        val flags: ResponseFlags
        // Bit 0x80 of byte 3 selects the compact type form: byte 2 is an offset from 5000 and the
        // low five bits of byte 3 are flags, so bytes 0x13 0x85 give id 5019 and flags 0x05.
        // Otherwise bytes 2-3 hold the id and the flags value is null.
        if ((message[3].toUByte().toInt() and 0x80) == 0x80) {
            messageId = 5000 + message[2].toUByte().toInt()
            flags = ResponseFlags(message[3].toUByte().toInt() and 0x1f)
        } else {
            messageId = message.readUInt16(2)
            flags = ResponseFlags(null)
        }

        // A response needs at least 9 bytes: the 4-byte length and type, a 2-byte request id, a
        // status byte and the CRC. Its payload is whatever lies between the status byte and the
        // CRC, while a request's payload starts right after the type.
        if (messageId == 5000) {
            // Response
            if (message.size < 9) {
                logger.warn("Failed to decode response: not enough bytes")
                delegate.onError(TransferError.INVALID_LENGTH)
                return
            }

            val requestId = message.readUInt16(4)
            val responseStatus = ResponseStatus.fromCode(message[6].toInt())
            val data = message.copyOfRange(7, length - 2)
            logger.info("Received response for ${MessageTypeNames.INSTANCE.describe(requestId)}")
            delegate.onMessage(flags, requestId, responseStatus, data)
        } else {
            // Request
            val data = message.copyOfRange(4, length - 2)
            logger.debug("Received ${MessageTypeNames.INSTANCE.describe(messageId)} request")
            delegate.onData(flags, messageId, data)
        }
    }

    fun setDecryptor(decryptor: AuthEncryptor) {
        this.decryptor.set(decryptor)
    }

    fun close() {
        // Only the first call after open() passes this check and interrupts the thread, closes the
        // stream and notifies onClosed. Later calls, and calls made before open(), do nothing.
        if (running.compareAndSet(true, false)) {
            readerThread.interrupt()
            cobsReader.input.close()
            delegate.onClosed()
        }
    }
}
