/*
 * Compresses a file with jzlib deflate and sends it to a device in numbered packets through
 * Messenger2 request 5054, checking each reply's status byte and packet counter. transferRange
 * reads the file in buffer-sized pieces and flushes the compressor after each piece. It passes
 * full chunks to sendCompressedData and holds back a trailing partial chunk until the next piece
 * or the end of the file. packetCounter and bytesSent are kept between calls, so the counter
 * carries on from one range to the next. chunkCount computes a CRC-16 over a read length with the
 * same Checksum routine the transfer uses.
 */
package app.file.io

import app.rensalia.device.Messenger2
import app.util.writeUInt16
import app.util.writeUInt32
import com.garmin.gfdi.file.FileException
import com.jcraft.jzlib.Deflater
import com.jcraft.jzlib.DeflaterOutputStream
import com.jcraft.jzlib.GZIPException
import fit.messages.Checksum
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends file data to the device as a deflate-compressed stream
 */
class CompressedFileSender(val messenger: Messenger2,
                           val fileData: FileAccess,
                           private val windowBits: Int,
                           bufferSize: Int = 32*1024): FileTransfer {
    /**
     * Sent as header byte 0 and advanced only after an accepted reply, wrapping from 255 back to
     * 0.
     */
    private var packetCounter = 0
    /**
     * Running total of compressed bytes accepted by the device, added once per round and returned
     * by size().
     */
    var bytesSent = 0
    /**
     * Eight header bytes (counter, flags, 4-byte uncompressed offset, 2-byte CRC) come out of each
     * packet, leaving this much room for payload.
     */
    private val chunkSize = messenger.getMaxPacketSize() - 8
    /**
     * Holds the uncompressed piece of each round; it is read again after compression to update the
     * CRC.
     */
    private val buffer = ByteArray(bufferSize)

    init {
        // isValidWindowBits accepts 9 to 15 inclusive, so for example 8 or 16 fail here before any
        // transfer.
        if (!isValidWindowBits(windowBits)) {
            throw IllegalArgumentException("windowBits must be in valid range")
        }
    }

    /**
     * Sends one packet of compressed data to the device
     * @param uncompressedOffset uncompressed offset (from start of file) sent in the packet header
     * @param crc 16 bit rolling CRC-16
     * @param isLast value of flag bit 0 of the packet
     * @return Number of compressed bytes sent in this packet
     */
    @Throws(FileException::class)
    suspend fun sendCompressedData(uncompressedOffset: Int, crc: Int, isLast: Boolean, data: ByteArray, compressedOffset: Int, isRetry: Boolean): Int {
        // Example: data of 1000 bytes, compressedOffset 900 and chunkSize 200 give chunkLen 100.
        val chunkLen = min(data.size - compressedOffset, chunkSize)
        if (chunkLen <= 0) throw IllegalArgumentException("Invalid compressedOffset supplied")
        val msg = ByteArray(8 + chunkLen)
        msg[0] = packetCounter.toByte()
        msg[1] = (if (isLast) 1 else 0).toByte()
        // Flag bit 1 marks the packet that reaches the end of the data array passed in.
        if (compressedOffset + chunkLen >= data.size) {
            // End of this portion of the data
            msg[1] = (msg[1].toInt() or 2).toByte()
        }
        // Header layout: byte 0 counter, byte 1 flags, bytes 2-5 offset, bytes 6-7 CRC, payload
        // from byte 8.
        msg.writeUInt32(2, uncompressedOffset.toLong())
        msg.writeUInt16(6, crc)
        data.copyInto(msg, 8, compressedOffset, compressedOffset + chunkLen)
        val response = messenger.sendRequest(5054, msg)
        if (response.size < 2) throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "File data response is too short: ${response.size}")

        // The counter is masked to 0..255 so it compares with packetCounter, which never exceeds
        // 255.
        val reportedPacketCounter = response[0].toInt() and 0xFF
        val status = response[1].toInt()

        // Statuses 1-3 end the transfer with a specific reason. Status 4 needs a third byte.
        // Status 0 allows one resend on a counter mismatch, and any other value is treated as
        // malformed.
        when (status) {
            1 -> {
                log.warn("ABORT_TRANSFER response received")
                throw FileException(FileException.Reason.CANCELLED_BY_DEVICE)
            }
            2 -> {
                log.warn("INCORRECT_CRC response received")
                throw FileException(FileException.Reason.CRC_MISMATCH)
            }
            3 -> {
                log.warn("DECOMPRESS_FAILURE response received")
                throw FileException(FileException.Reason.COMPRESSION_ERROR)
            }
            4 -> {
                if (response.size < 3) throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "File data response is too short: ${response.size}")
                val expected = response[2].toInt() and 0xFF
                // The third byte must equal the reported counter plus one, modulo 256 (255 expects
                // 0), and the reported counter must match ours.
                if (((reportedPacketCounter+1) and 0xFF) != expected || reportedPacketCounter != packetCounter) {
                    throw FileException(FileException.Reason.UNEXPECTED_PACKET_COUNTER)
                }
            }
            0 -> {
                if (reportedPacketCounter != packetCounter) {
                    if (isRetry) {
                        log.warn("Packet counter still wrong after retry. Transfer cannot continue")
                        throw FileException(FileException.Reason.UNEXPECTED_PACKET_COUNTER)
                    }
                    log.error("Unexpected packet counter received $reportedPacketCounter expected $packetCounter. Retrying message.")
                    // The same packet is sent again with isRetry set; packetCounter is unchanged,
                    // so a second mismatch throws above.
                    return sendCompressedData(uncompressedOffset, crc, isLast, data, compressedOffset, true)
                }
            }
            else -> {
                throw FileException(FileException.Reason.MALFORMED_GFDI_MESSAGE, "Invalid file data status $status")
            }
        }
        packetCounter++
        if (packetCounter > 0xFF) packetCounter = 0

        // The caller adds this to compressedOffset to step through the data.
        return chunkLen
    }

    /**
     * Reads from our file, compresses and transfers it
     * @param offset starting offset in fileData
     * @param crc16 running CRC16 value to continue from
     * @param clearBufferOnStart sent as flag bit 0 with the first packet
     * @param progressReport optional callback receiving (bytes done, file length)
     */
    override suspend fun transferRange(offset: Int, crc16: Int, clearBufferOnStart: Boolean, progressReport: ((Int, Int) -> Unit)?): Triple<Int?, Int, Boolean> {
        var offset = offset
        var crc16 = crc16
        var clearBufferOnStart = clearBufferOnStart
        try {
            // bytesOut collects compressed output, including bytes held back from the previous
            // round, which come first.
            ByteArrayOutputStream().use { bytesOut ->
                DeflaterOutputStream(bytesOut, Deflater(-1, windowBits)).use { compressor ->
                    compressor.setSyncFlush(true)

                    while (offset < fileData.length()) {
                        // Read in some data
                        val bytesRead = fileData.readInto(
                                buffer,
                                0,
                                min(buffer.size, fileData.length() - offset))
                        log.info("Compressing bytes $offset-${offset+bytesRead}")
                        compressor.write(buffer, 0, bytesRead)
                        compressor.flush()
                        // The deflater is finished only when this piece reaches the file's length,
                        // which adds the closing deflate data.
                        if (offset + bytesRead == fileData.length()) {
                            log.info("End of uncompressed file. Finishing deflater")
                            // Finish compression with no data left
                            compressor.finish()
                        }
                        // Transfer the portion of data we've compressed
                        val compressedData = bytesOut.toByteArray()
                        var compressedOffset = 0
                        while (compressedOffset < compressedData.size) {
                            var progressOffset = offset
                            // This local chunkSize shadows the field, which keeps the full packet
                            // payload size.
                            val chunkSize = min(compressedData.size - compressedOffset, this.chunkSize)
                            // On the round's last chunk, offset moves past the whole piece and the
                            // CRC is updated over its uncompressed bytes, so that packet carries
                            // the totals. Earlier chunks carry the offset of the piece's start.
                            if (compressedOffset + chunkSize == compressedData.size) {
                                offset += bytesRead
                                // Last chunk. Calculate this here, driven by the uncompressed data
                                var u = 0
                                while (u < bytesRead) {
                                    val uncompressedByte = buffer[u]
                                    crc16 = Checksum.updateCrc(crc16, uncompressedByte)
                                    u++
                                }
                            }
                            // Hold back a partial chunk until more data is compressed, unless the file is finished
                            if (chunkSize != this.chunkSize && offset < fileData.length()) {
                                break
                            }
                            log.info("Sending compressed $compressedOffset-${compressedOffset+chunkSize}")
                            compressedOffset += sendCompressedData(offset, crc16, clearBufferOnStart, compressedData, compressedOffset, false)
                            // Flag bit 0 is sent only on the first packet of this call.
                            clearBufferOnStart = false
                            // Progress is estimated in proportion to compressed bytes sent: 400 of
                            // 800 compressed bytes for a 32768-byte piece gives 16384. The product
                            // is taken as a Long so it cannot overflow an Int.
                            val doneInRound = (bytesRead.toLong() * compressedOffset / compressedData.size).toInt()
                            val fileLength = fileData.length()
                            // The callback runs in a separate coroutine, and any exception it
                            // throws is caught so it cannot stop the transfer.
                            GlobalScope.launch {
                                try {
                                    progressOffset += doneInRound
                                    progressOffset = min(progressOffset, fileLength)
                                    progressReport?.invoke(progressOffset, fileLength)
                                } catch (e: Exception) {
                                    // progress errors are ignored
                                }
                            }
                        }
                        // Keep the unsent compressed bytes for the next round
                        bytesOut.reset()
                        // Unsent bytes are written back after the reset, so the next round's
                        // output follows them in order.
                        if (compressedOffset < compressedData.size) {
                            bytesOut.write(compressedData, compressedOffset, compressedData.size - compressedOffset)
                        }
                        bytesSent += compressedOffset
                    }
                    // The returned triple holds null, the CRC-16 after the last byte and false.
                    return Triple(null, crc16, false)
                }
            }
        } catch (e: GZIPException) {
            log.error("Failed to compress data", e)
            // jzlib compression failures are reported as COMPRESSION_ERROR, with the original
            // exception attached.
            throw FileException(FileException.Reason.COMPRESSION_ERROR, null, e)
        }
    }

	/**
	 * Reports compressed bytes sent, not the file's length.
	 */
	override fun size() = bytesSent

    /**
     * Calculates the CRC16 over the given number of bytes read from fileData
     */
    override fun chunkCount(chunkSize: Int): Int {
        // Reads in pieces no larger than the packet payload size, so memory use stays bounded for
        // any length.
        val chunkBuffer = ByteArray(this.chunkSize)
        var crc16 = 0
        var chunkOffset = 0
        // A chunkSize of zero or less reads nothing and returns a CRC of 0.
        while (chunkOffset < chunkSize) {
            val readSize = Math.min(chunkBuffer.size, chunkSize - chunkOffset)
            fileData.readInto(
                    chunkBuffer,
                    0,
                    readSize)

            // Update CRC16 value
            var u = 0
            while (u < readSize) {
                val uncompressedByte = chunkBuffer[u]
                crc16 = Checksum.updateCrc(crc16, uncompressedByte)
                u++
            }
            chunkOffset += readSize
        }

        return crc16
    }

    companion object {
        /**
         * The logger name is fixed, so every instance logs under the same category.
         */
        private val log = org.slf4j.LoggerFactory.getLogger("GFDI#CompressedFileSender")

        fun isValidWindowBits(bits: Int) = (9 <= bits) && (15 >= bits)
    }
}
