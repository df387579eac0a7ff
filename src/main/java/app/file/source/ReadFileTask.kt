/*
 * Downloads one file from a device into a caller-supplied stream. readFile sends a download
 * request for fileIndex and reads the file size from the reply. It then waits for data messages,
 * which arrive when something outside this class completes the deferred held in incomingData. Each
 * chunk is passed to a FileSource picked from the first message's type; the task acknowledges the
 * chunk, reports progress and re-arms incomingData until the consumed byte count reaches the size.
 * Failures leave readFile as FileException.
 */
package app.file.source

import android.text.TextUtils
import app.file.TransferMetrics
import app.rensalia.device.Messenger2
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.transport.MessengerResponder
import app.util.readUInt32
import app.util.writeUInt16
import app.util.writeUInt32
import com.garmin.gfdi.file.FileException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class ReadFileTask (
    private val messenger: Messenger2,
    val fileIndex: Int,
    private val timeoutMillis: Long,
    private val acknowledge: Boolean,
    private val progressCallback: (Int, Int) -> Unit
) {
    private val logger: Logger
    /**
     * Holds the deferred that the next incoming chunk completes with its message type, payload and
     * responder; awaitIncomingData reads it and replaces it after each chunk while more bytes are
     * expected.
     */
    val incomingData =
        AtomicReference<CompletableDeferred<Triple<Int, ByteArray, Responder>>>()

    init {
        // Logger name: GFDI#ReadFileTask@<hash>, with an optional " [tag/id]" suffix
        val tag: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("ReadFileTask")
        builder.append("@")
        builder.append(java.lang.Long.toHexString(hashCode().toLong()))
        // With tag null and id -1 this branch is skipped, so the name is just GFDI#ReadFileTask@
        // plus the hex hash code.
        if (!TextUtils.isEmpty(tag) || id > -1) {
            val separator = if (!TextUtils.isEmpty(tag) && id > -1) "/" else ""
            builder.append(" [")
            if (!TextUtils.isEmpty(tag)) {
                builder.append(tag)
            }
            builder.append(separator)
            if (id > -1) {
                builder.append(id)
            }
            builder.append("]")
        }
        logger = LoggerFactory.getLogger(builder.toString())
    }

    suspend fun readFile(stream: OutputStream): TransferMetrics {
        // We need to hook in to incoming messages before we send the download request.
        val currentJob = kotlin.coroutines.coroutineContext[Job]
        // The deferred is set before the request goes out so an early chunk is not missed, and its
        // parent is the caller's job, so cancelling the caller also cancels the wait.
        incomingData.set(CompletableDeferred(currentJob))
        try {
            val startTimeMillis = System.currentTimeMillis()
            val fileSize = sendDownloadRequest()
            val totalBytesWritten = awaitIncomingData(fileSize, stream)
            val endTimeMillis = System.currentTimeMillis()
            return TransferMetrics(totalBytesWritten.toLong(), endTimeMillis - startTimeMillis)
        } catch (e: TimeoutCancellationException) {
            throw FileException(FileException.Reason.TIMEOUT)
        } catch (ce: CancellationException) {
            throw FileException(FileException.Reason.CANCELLED_BY_APP, cause = ce)
        } catch (ce: FileException) {
            throw ce
        } catch (ce: Exception) {
            throw FileException(ce)
        }
    }

    private suspend fun awaitIncomingData(fileSize: Int, stream: OutputStream): Int {
        var fileSource: FileSource? = null
        while (true) {
            val completionSource = incomingData.get()
                ?: throw IllegalStateException("Missing data completion")
            // Ensure that we have a timeout applied to the incoming data
            val (messageType, content, responder) = withTimeout(timeoutMillis) {
                completionSource.await()
            }
            // The handler is chosen once from the first chunk's type and reused for every later
            // chunk.
            val fileSourceHandler = fileSource ?: createHandler(messageType, stream).also {
                fileSource = it
            }
            val (error, response) = fileSourceHandler.read(content)
            // respond to the device with an ACK
            coroutineScope {
                launch {
                    try {
                        (responder as MessengerResponder).send(ResponseStatus.ACK, response)
                    } catch (ioe: IOException) {
                        logger.info("Failed to send response", ioe)
                    }
                }
            }
            if (error != null) {
                throw error
            }
            val totalReceived = fileSourceHandler.bytesConsumed
            if (totalReceived < fileSize) {
                // Re-armed only while data is still expected; after the final chunk incomingData
                // keeps the completed deferred.
                incomingData.set(CompletableDeferred(kotlin.coroutines.coroutineContext[Job]))
            }
            try {
                progressCallback(totalReceived, fileSize)
            } catch (e: Exception) {
                // Exceptions from the progress callback are ignored.
            }
            if (totalReceived >= fileSize) {
                // Completion is judged on bytesConsumed, but bytesInflated is returned as the
                // bytes written. For fileSize 1000 delivered as 400, 400 and 200, the third chunk
                // makes bytesConsumed 1000, which meets the size, so the loop ends.
                return fileSourceHandler.bytesInflated
            }
        }
    }

    private suspend fun sendDownloadRequest(retriesLeft: Int = 1): Int {
        val message = ByteArrayOutputStream(DOWNLOAD_REQUEST_FIXED_HEADER_LENGTH)
        message.writeUInt16(fileIndex) // FileIndex
        message.writeUInt32(0) // Offset
        message.write(0x01) // Data format
        message.writeUInt16(0) // CRC Seed
        message.writeUInt32(0) // Maximum file size
        message.write(if (acknowledge) 0x01 else 0x00) // Supports acknowledgement

        val response = try {
            messenger.sendRequest(DOWNLOAD_REQUEST, message.toByteArray())
        } catch (e: Exception) {
            throw FileException(e)
        }
        // The first byte is the status; an empty reply gives null and is reported as malformed.
        val status = response.firstOrNull()?.toInt()
        if (status == null) {
            throw FileException(
                FileException.Reason.MALFORMED_GFDI_MESSAGE,
                "Download file response is too short: ${response.size}"
            )
        }
        when (status) {
            0x00 -> {
                // A success reply needs 5 bytes: the status plus the 4-byte file size read from
                // offset 1.
                if (response.size < DOWNLOAD_RESPONSE_TOTAL_LENGTH) {
                    throw FileException(
                        FileException.Reason.MALFORMED_GFDI_MESSAGE,
                        "Download file response is too short: ${response.size}"
                    )
                }
                return readUInt32(response, 1).toInt()
            }
            0x01 -> { // FILE_INDEX_DOES_NOT_EXIST
                throw FileException(FileException.Reason.FILE_INDEX_DOES_NOT_EXIST)
            }
            0x02 -> { // FILE_INDEX_NOT_READABLE
                throw FileException(FileException.Reason.FILE_INDEX_NOT_READABLE)
            }
            0x03 -> { // NOT_READY: retry after a delay while retries are left
                // With the default retriesLeft of 1, a NOT_READY reply gets one retry after 1000
                // ms; a second NOT_READY throws.
                if (retriesLeft > 0) {
                    delay(DOWNLOAD_RETRY_DELAY_MILLIS)
                    return sendDownloadRequest(retriesLeft - 1)
                }
                throw FileException(FileException.Reason.NOT_READY)
            }
            0x04 -> { // INVALID_REQUEST
                throw FileException(FileException.Reason.INVALID_REQUEST)
            }
            0x05 -> { // CRC_MISMATCH
                throw FileException(FileException.Reason.CRC_MISMATCH)
            }
            0x06 -> { // DATA_REQUESTED_EXCEEDS_FILE_SIZE
                throw FileException(FileException.Reason.DATA_REQUESTED_EXCEEDS_FILE_SIZE)
            }
            else -> {
                throw FileException(
                    FileException.Reason.MALFORMED_GFDI_MESSAGE,
                    "Invalid download request response status: $status"
                )
            }
        }
    }

    /**
     * Only the plain and compressed data types are accepted; any other type throws
     * IllegalStateException, which readFile wraps as a FileException.
     */
    private fun createHandler(messageType: Int, stream: OutputStream): FileSource =
        when (messageType) {
            DOWNLOAD_DATA -> StandardFileDataReceiver(stream)
            DOWNLOAD_DATA_COMPRESSED -> CompressedDataReceiver(stream)
            else -> throw IllegalStateException("Invalid message type: $messageType")
        }

    companion object {
        private const val DOWNLOAD_DATA = 5004
        private const val DOWNLOAD_DATA_COMPRESSED = 5054
        private const val DOWNLOAD_REQUEST = 5002
        private const val DOWNLOAD_REQUEST_FIXED_HEADER_LENGTH = 13
        private const val DOWNLOAD_RESPONSE_TOTAL_LENGTH = 5
        private const val DOWNLOAD_RETRY_DELAY_MILLIS = 1000L
    }
}
