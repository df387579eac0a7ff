/*
 * Uploads a file to a device through three steps in a fixed order. A create request (5005) returns
 * a file index. An upload request (5003) uses that index to agree on the start offset, a check
 * value and the compression window. A data loop then hands ranges to a FileTransfer until it
 * reports no next offset. sendFile runs these steps, and windowBits is state shared between them:
 * the upload reply can lower it to zero, and a compression error sets it to zero and reruns
 * everything from position zero.
 */
package app.file.io

import app.rensalia.device.Messenger2 as Messenger
import app.file.TransferMetrics
import com.garmin.gfdi.ResponseStatusException
import com.garmin.gfdi.file.FileException
import app.util.readUInt16
import app.util.readUInt32
import app.util.writeUInt16 as writeUInt16Stream
import app.util.writeUInt32 as writeUInt32Stream
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * compress only picks the starting windowBits. fileChecksum is sent as eight little-endian bytes
 * in the create request. progressCallback receives (bytes sent, total length).
 */
class SendFileToDeviceTask(private val messenger: Messenger, private val fileData: FileAccess, val fileType: Int, private val identifier: ByteArray, private val fileName: String?, private val fileChecksum: Long, compress: Boolean = true, private val progressCallback: ((Int, Int) -> Unit)? = null) {
    private val logger = org.slf4j.LoggerFactory.getLogger("GFDI#FileSenderTask@" + java.lang.Long.toHexString(hashCode().toLong()))
    /**
     * Zero means uncompressed. A nonzero value is offered in the upload request and then replaced
     * by whatever the device's reply allows.
     */
    private var windowBits = if (compress) 15 else 0

    private val usesCompression: Boolean get() = windowBits != 0

    /**
     * Returns the size reported by the chosen sender and the elapsed milliseconds. On a
     * compression failure it rewinds fileData, forces windowBits to zero and calls itself, so the
     * retry measures its own duration.
     */
    suspend fun sendFile(): TransferMetrics {
        val startTime = System.currentTimeMillis()

        return try {
            val fileIndex = sendCreateFileRequest()
            val transferSize = sendUploadFileRequest(fileIndex)

            logger.debug("Success sending file to device. ${fileData.length()} bytes sent.")

            val duration = System.currentTimeMillis() - startTime
            TransferMetrics(transferSize.toLong(), duration)
        } catch (e: CancellationException) {
            // This is caught before the generic Exception clause, so coroutine cancellation
            // reaches the caller as a FileException marked CANCELLED_BY_APP instead of an
            // unspecified wrapper.
            throw FileException(FileException.Reason.CANCELLED_BY_APP, null, e)
        } catch (e: FileException) {
            if (e.reason == FileException.Reason.COMPRESSION_ERROR) {
                logger.warn("Device failed to decompress data. Retry sendFile as uncompressed")
                fileData.seek(0)
                windowBits = 0
                sendFile()
            } else {
                throw e
            }
        } catch (e: Exception) {
            throw FileException(e)
        } finally {
            // Runs after success, failure and the retry path alike, so fileData cannot be reused
            // after sendFile returns.
            fileData.close()
        }
    }

    /**
     * The payload is a 4-byte length, 1 type byte, the first 3 identifier bytes, two 0x00, two
     * 0xff, a 2-byte name length, the name and the 8-byte checksum. It returns the 16-bit file
     * index from the reply.
     */
    private suspend fun sendCreateFileRequest(): Int {
        val stream = ByteArrayOutputStream()

        withContext(Dispatchers.IO) {

            // File Length
            stream.writeUInt32Stream(fileData.length().toLong())

            // File Type
            stream.write(fileType)

            // File Identifier (3 bytes)
            stream.write(identifier, 0, 3)

            // Two zero bytes
            stream.write(0)
            stream.write(0)

            // Two 0xff bytes
            stream.write(0xff)
            stream.write(0xff)

            // Data Name Length and Data Name
            val nameBytes = fileName?.toByteArray() ?: byteArrayOf()
            stream.writeUInt16Stream(nameBytes.size)
            stream.write(nameBytes)

            // Data Checksum (64 bits, little endian)
            stream.write((fileChecksum and 0xff).toInt())
            stream.write(((fileChecksum shr 8) and 0xff).toInt())
            stream.write(((fileChecksum shr 16) and 0xff).toInt())
            stream.write(((fileChecksum shr 24) and 0xff).toInt())
            stream.write(((fileChecksum shr 32) and 0xff).toInt())
            stream.write(((fileChecksum shr 40) and 0xff).toInt())
            stream.write(((fileChecksum shr 48) and 0xff).toInt())
            stream.write(((fileChecksum shr 56) and 0xff).toInt())
        }

        val response = try {
            messenger.sendRequest(5005, stream.toByteArray()) as ByteArray
        } catch (e: Exception) {
            throw FileException(e)
        }

        // The status is the first byte read as a signed value, so any byte of 0x80 or above
        // becomes negative and lands in the else branch. An empty reply throws here.
        val fileCreateResponseStatus = response.firstOrNull()?.toInt() ?: throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Create file response is too short: ${response.size}")
        when (fileCreateResponseStatus) {
            // Statuses 0 and 1 are both accepted as success.
            0, 1 -> {}
            2 -> throw FileException(FileException.Reason.NOT_ENOUGH_SPACE)
            3 -> throw FileException(FileException.Reason.NOT_SUPPORTED)
            4 -> throw FileException(FileException.Reason.NO_SLOTS_FOR_TYPE)
            5 -> throw FileException(FileException.Reason.NOT_ENOUGH_SPACE_FOR_FILE_TYPE)
            else -> throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Invalid create file response status: $fileCreateResponseStatus")
        }

        // The index sits in bytes 1–2, so a reply with only the status byte is rejected as
        // malformed.
        if (response.size >= 3) {
            return response.readUInt16(1)
        } else {
            throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Create file response is too short: ${response.size}")
        }
    }

    /**
     * Each transferRange call returns (next offset or null when finished, running check value,
     * restart flag). The loop feeds each result into the next call and stops on null.
     */
    private suspend fun sendData(offset: Int, crc: Int, restart: Boolean, transference: FileTransfer) {
        try {
            var nextOffset: Int? = offset
            var nextCrc = crc
            var reset = restart

            while (nextOffset != null) {
                val result = transference.transferRange(nextOffset, nextCrc, reset, progressCallback)

                nextOffset = result.first
                nextCrc = result.second

                reset = result.third
                if (reset) {
                    logger.error("sendFileChunk returned successfully but is still requesting restart flag")
                }

                val reportedOffset = nextOffset
                val reportedLength = fileData.length()
                // Progress is reported on separate coroutines so a slow or throwing callback
                // cannot stall the loop. The reports may arrive out of order, and the final one
                // reports length of length.
                GlobalScope.launch {
                    try {
                        progressCallback?.invoke(reportedOffset
                                ?: reportedLength, reportedLength)
                    } catch (ex: Exception) {
                        // Errors from progress reporting are ignored
                    }
                }
            }
        } catch (e: ResponseStatusException) {
            launchFileTransferCancelRequest()
            throw FileException(e)
        } catch (e: FileException) {
            launchFileTransferCancelRequest()
            throw e
        } catch (cancel: CancellationException) {
            launchFileTransferCancelRequest()
            throw FileException(FileException.Reason.CANCELLED_BY_APP)
        }
    }

    /**
     * Fire-and-forget with an empty payload, so the original failure is rethrown without waiting.
     * If the cancel request fails, that is only logged.
     */
    private fun launchFileTransferCancelRequest() {
        GlobalScope.launch {
            try {
                messenger.sendRequest(5022, byteArrayOf())
            } catch (e: Exception) {
                logger.info("Error cancelling FileSenderTask", e)
            }
        }
    }

    /**
     * The reply must be at least 11 bytes: status, a 4-byte offset at 1, 4-byte free storage at 5
     * and a 16-bit check field at 9, with an optional window-bits byte at 11.
     */
    private suspend fun sendUploadFileRequest(fileIndex: Int): Int {
        val stream = ByteArrayOutputStream()

        // File Index
        stream.writeUInt16Stream(fileIndex)

        // File Size
        stream.writeUInt32Stream(fileData.length().toLong())

        // Zero-filled uint32 and uint16 fields
        stream.writeUInt32Stream(0L)
        stream.writeUInt16Stream(0)

        // Window Bits
        if (usesCompression) {
            // This byte is sent only when compressing. An uncompressed request is one byte
            // shorter.
            stream.write(windowBits and 0xff) // Support for compression
        }

        val uploadFileRequestResponse = try {
            messenger.sendRequest(5003, stream.toByteArray()) as ByteArray
        } catch (e: Exception) {
            throw FileException(e)
        }

        val uploadFileRequestStatus = uploadFileRequestResponse.firstOrNull()?.toInt() ?: throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Upload request response is too short ${uploadFileRequestResponse.size}")
        when (uploadFileRequestStatus) {
            0 -> {}
            1 -> throw FileException(FileException.Reason.FILE_INDEX_DOES_NOT_EXIST)
            2 -> throw FileException(FileException.Reason.FILE_INDEX_NOT_WRITABLE)
            3 -> throw FileException(FileException.Reason.NOT_ENOUGH_SPACE)
            4 -> throw FileException(FileException.Reason.INVALID_REQUEST)
            5 -> throw FileException(FileException.Reason.NOT_READY)
            6 -> throw FileException(FileException.Reason.CRC_MISMATCH)
            else -> throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Invalid upload request status $uploadFileRequestStatus")
        }

        if (uploadFileRequestResponse.size < 11) {
            throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Upload request response is too short ${uploadFileRequestResponse.size}")
        }

        val offset = uploadFileRequestResponse.readUInt32(1).toInt()
        val totalStorage = uploadFileRequestResponse.readUInt32(5).toLong()
        val crcFileOffset = uploadFileRequestResponse.readUInt16(9)

        // The device's byte 11 replaces the offered value. If the byte is absent the transfer is
        // uncompressed, and an invalid value also falls back to zero, which selects
        // StandardFileSender below.
        if (usesCompression) {
            windowBits = if (uploadFileRequestResponse.size >= 12) {
                uploadFileRequestResponse[11].toInt() and 0xFF // Support for compression
            } else {
                0
            }

            if (usesCompression && !CompressedFileSender.isValidWindowBits(windowBits)) {
                logger.error("Ignoring invalid windowBits $windowBits")
                windowBits = 0
            }
        }

        // Checked against free storage from this reply, before any data is sent.
        if (fileData.length() > totalStorage) {
            throw FileException(FileException.Reason.NOT_ENOUGH_SPACE)
        }

        val transference: FileTransfer = if (usesCompression) CompressedFileSender(messenger, fileData, windowBits) else StandardFileSender(messenger, fileData)

        // Restart the file if the offset is out of bounds or the value computed up to the offset doesn't match crcFileOffset
        var restart = false
        var sendOffset = offset
        var sendCrc = 0
        if (offset < fileData.length()) {
            if (transference.chunkCount(offset) == crcFileOffset) {
                sendCrc = crcFileOffset
            } else {
                fileData.seek(0)
                sendOffset = 0
                restart = true
            }
        } else {
            sendOffset = 0
            restart = true
        }
        sendData(sendOffset, sendCrc, restart, transference)

        // This is the transfer size that sendFile reports in its metrics.
        return transference.size()
    }
}
