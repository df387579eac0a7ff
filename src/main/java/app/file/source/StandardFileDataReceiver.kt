/*
 * Receives an uncompressed file from the device in offset-addressed packets and appends their data
 * to the output stream in order. read takes the CRC from bytes 1-2 and the offset from bytes 3-6.
 * It accepts a packet only when the offset equals the bytes received so far, checked against a CRC
 * running over the whole file. Accepted packets and repeats of the last accepted one get status 0
 * with the current total. Other offsets get status 4, and after three bad packets in a row the
 * next one cancels the transfer.
 */
package app.file.source

import android.text.TextUtils
import app.util.CommonUtils
import com.garmin.gfdi.file.FileException
import fit.messages.Checksum
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.OutputStream

class StandardFileDataReceiver(private val outputStream: OutputStream) : FileSource {
    // Logger tag: GFDI#<class name>@<hash code>
    private val log: Logger = run {
        val prefix: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("StandardFileDataParser")
        builder.append("@")
        builder.append(java.lang.Long.toHexString(hashCode().toLong()))
        if (!TextUtils.isEmpty(prefix) || id > -1L) {
            val separator = if (!TextUtils.isEmpty(prefix) && id > -1L) "/" else ""
            builder.append(" [")
            if (!TextUtils.isEmpty(prefix)) {
                builder.append(prefix)
            }
            builder.append(separator)
            if (id > -1L) {
                builder.append(id)
            }
            builder.append("]")
        }
        LoggerFactory.getLogger(builder.toString())
    }
    private var bytesReceived = 0
    private var lastOffset = 0
    private var crc = 0
    private var invalidPacketCount = 0
    private var retryCount = 0

    override val bytesConsumed get() = bytesReceived
    override val bytesInflated get() = bytesReceived

    companion object {
        private const val MAX_BAD_PACKETS = 3
    }

    /**
     * Status 0 reply: byte 0 is 0 and bytes 1-4 hold the total received, telling the sender where
     * to continue.
     */
    private fun buildOffsetResponse(): ByteArray {
        return ByteArray(5).apply {
            this[0] = 0.toByte()
            CommonUtils.writeUInt32Bytes(this, 1, bytesReceived.toLong())
        }
    }

    override fun read(payload: ByteArray): Pair<FileException?, ByteArray> {
        if (payload.size < 7) {
            log.warn("Received malformed File Data request")
            return Pair(
                FileException(
                    FileException.Reason.MALFORMED_GFDI_MESSAGE,
                ),
                byteArrayOf(2),
            )
        }
        val requestedCrc = CommonUtils.readUInt16(payload, 1)
        val requestOffset = CommonUtils.readUInt32(payload, 3).toInt()
        // Example: with 100 bytes received, a packet at offset 100 carrying 100 bytes is accepted
        // and the reply reports 200.
        if (requestOffset == bytesReceived) {
            for (i in 7 until payload.size) {
                crc = Checksum.update(crc, payload[i])
            }
            if (crc != requestedCrc) {
                log.info("Received File Data request. CRC Mismatch")
                return Pair(
                    FileException(
                        FileException.Reason.CRC_MISMATCH
                    ),
                    byteArrayOf(3),
                )
            }
            outputStream.write(payload, 7, payload.size - 7)
            bytesReceived += payload.size - 7
            lastOffset = requestOffset
            // Any accepted packet ends the run of bad packets.
            invalidPacketCount = 0
            return Pair(null, buildOffsetResponse())
        }
        // Checked before counting, so three bad packets are answered and the fourth is refused:
        // the count goes 1, 2, 3, then 3 >= 3 cancels.
        if (invalidPacketCount >= MAX_BAD_PACKETS) {
            log.info("Too many consecutive invalid packets; aborting transfer")
            return Pair(
                FileException(
                    FileException.Reason.CANCELLED_BY_APP
                ),
                byteArrayOf(2),
            )
        }
        // A resend of the last accepted packet, such as offset 0 again once 100 bytes are in, is
        // answered with the current total so the sender can move on.
        if (requestOffset == lastOffset) {
            invalidPacketCount++
            retryCount++
            log.info("Received GFDI file data request. Duplicate packet. Retrying...")
            return Pair(null, buildOffsetResponse())
        }
        log.info("Received GFDI file data request. Offset mismatch. Retrying...")
        invalidPacketCount++
        retryCount++
        return Pair(null, byteArrayOf(4))
    }
}
