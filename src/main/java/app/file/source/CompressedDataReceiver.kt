/*
 * Receives a zlib-compressed file as numbered packets and writes the inflated bytes to the given
 * output. read checks an 8-byte header holding the sequence, flags, uncompressed length and CRC.
 * It pushes the rest through an InflaterOutputStream into CrcCheckingOutputStream. It returns an
 * error or null, paired with reply bytes for the device: the sequence number, then a status. The
 * CRC stream keeps a count and CRC across all packets and throws when the count reaches the
 * header's length with a different CRC.
 */
package app.file.source

import android.text.TextUtils
import app.util.CommonUtils
import com.garmin.gfdi.file.FileException
import fit.messages.Checksum
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.Inflater
import java.util.zip.InflaterOutputStream
import java.util.zip.ZipException

/**
 * Perform Zlib compressed data packet header parsing and decompression. The decompressed data is
 * checked against the CRC given in the packet header.
 */
class CompressedDataReceiver(output: OutputStream) : FileSource {

    // Logger tag: GFDI#<class name>@<hash code>
    private val log: Logger = run {
        val prefix: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("CompressedDataProcessor")
        builder.append("@")
        // Uses this instance's hash, so each receiver logs under its own tag.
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
    private val crcStream = CrcCheckingOutputStream(output)
    private var zlib = Inflater()
    private var inflater = InflaterOutputStream(crcStream, zlib)
    /**
     * Next sequence number expected, 0 to 255.
     */
    private var sequence = 0

    /**
     * Counts compressed payload bytes without headers, while bytesInflated counts bytes written to
     * the output.
     */
    override var bytesConsumed = 0
        private set

    override val bytesInflated get() = crcStream.bytesWritten

    override fun read(payload: ByteArray): Pair<FileException?, ByteArray> {
        // Responses are: sequence number, status
        if (payload.isEmpty()) {
            log.warn("Empty compressed data payload")
            return Pair(
                FileException(
                    FileException.Reason.MALFORMED_GFDI_MESSAGE
                ),
                byteArrayOf(sequence.toByte(), 1),
            )
        }
        // Read before the length check so that even a short packet's reply echoes its sequence.
        val incomingSequence = payload[0].toInt() and 0xff
        if (payload.size < 8) {
            log.warn("Received malformed compressed data payload")
            return Pair(
                FileException(
                    FileException.Reason.MALFORMED_GFDI_MESSAGE
                ),
                byteArrayOf(incomingSequence.toByte(), 1),
            )
        }
        // An out-of-order packet returns no error; the reply carries status 4 and the sequence
        // expected, so the device can resend from there.
        if (incomingSequence != sequence) {
            return Pair(
                null,
                byteArrayOf(
                    incomingSequence.toByte(),
                    4,
                    sequence.toByte(),
                ),
            )
        }
        // Wraps from 255 to 0, and advances before inflating, so a packet that then fails has
        // still used its number.
        sequence = (sequence + 1).takeIf { it <= 255 } ?: 0

        val flags = payload[1].toInt() and 0xff
        val uncompressedLength = CommonUtils.readUInt32(payload, 2)
        val crc = CommonUtils.readUInt16(payload, 6)
        // Each header overwrites these expectations, while the count and CRC inside crcStream keep
        // running from earlier packets.
        crcStream.expectedLength = uncompressedLength.toInt()
        crcStream.expectedCrc = crc

        try {
            inflater.write(payload, 8, payload.size - 8)
            bytesConsumed += payload.size - 8
            // Flag bit 0x2 closes the current zlib stream: finish flushes the remaining output,
            // and a fresh Inflater lets the next packet start a new stream into the same CRC
            // stream.
            if (flags and 0x2 != 0) {
                inflater.finish()
                zlib.end()
                zlib = Inflater()
                inflater = InflaterOutputStream(crcStream, zlib)
            }
        } catch (e: CrcMismatchException) {
            log.warn("Compressed data payload has incorrect CRC")
            return Pair(
                FileException(
                    FileException.Reason.CRC_MISMATCH
                ),
                byteArrayOf(incomingSequence.toByte(), 2),
            )
        } catch (e: ZipException) {
            log.error("Failed to inflate compressed payload", e)
            return Pair(
                FileException(
                    FileException.Reason.COMPRESSION_ERROR,
                    cause = e
                ),
                byteArrayOf(incomingSequence.toByte(), 3),
            )
        } catch (e: IOException) {
            log.warn("Failed to write data to output")
            return Pair(
                FileException(
                    FileException.Reason.INTERNAL_ERROR,
                    cause = e
                ),
                byteArrayOf(incomingSequence.toByte(), 1),
            )
        }

        // Status 0 acknowledges the packet.
        return Pair(null, byteArrayOf(incomingSequence.toByte(), 0))
    }

    /**
     * Passes the inflated data through and throws [CrcMismatchException] once the expected length
     * has been written with a CRC different from the expected one.
     */
    class CrcCheckingOutputStream(out: OutputStream) : FilterOutputStream(out) {
        var expectedLength = 0
        var expectedCrc = 0
        var bytesWritten = 0
        var crc = 0

        /**
         * Routed through the three-argument write so each byte is counted once.
         */
        override fun write(b: ByteArray?) {
            write(b, 0, b?.size ?: 0)
        }

        override fun write(b: Int) {
            out.write(b)
            crc = Checksum.update(crc, b.toByte())
            // Fires only on the byte that brings the count exactly to expectedLength; with
            // expectedLength 3 the CRC is compared after the third byte and not again after it.
            if (++bytesWritten == expectedLength && crc != expectedCrc) {
                throw CrcMismatchException()
            }
        }

        override fun write(b: ByteArray?, off: Int, len: Int) {
            // Bytes are passed on before the CRC loop, so they have already reached the output
            // when a mismatch is thrown.
            out.write(b, off, len)
            if (b != null) {
                for (i in off until off + len) {
                    crc = Checksum.update(crc, b[i])
                    if (++bytesWritten == expectedLength && crc != expectedCrc) {
                        throw CrcMismatchException()
                    }
                }
            }
        }
    }

    class CrcMismatchException : IOException()
}
