/*
 * Sends a file to the device one chunk per call. transferRange reads the next chunk from
 * FileAccess and puts it behind a 7-byte header holding a first-transfer flag, a running CRC and
 * the offset. It sends the result as message 5004. The caller feeds each returned offset, CRC and
 * flag into the next call until the offset comes back null. Reads advance FileAccess's position,
 * and the retry path rewinds it with seek.
 */
package app.file.io

import android.text.TextUtils
import app.rensalia.device.Messenger2
import app.util.CommonUtils
import com.garmin.gfdi.file.FileException
import fit.messages.Checksum
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Transfer a file to a device using the file data protocol
 */
class StandardFileSender(private val messenger: Messenger2, private val fileData: FileAccess) : FileTransfer {
    /**
     * Set by the first transferRange call only, so size reports the bytes from that first offset
     * to the end of the file, and 0 before any call.
     */
    private var startOffset: Int? = null
    /**
     * Leaves room for the 7-byte header in each message; a maximum packet size of 256 gives 249
     * data bytes.
     */
    private val chunkSize: Int = messenger.getMaxPacketSize() - 7

    override fun size(): Int = startOffset?.let { fileData.length() - it } ?: 0

    /**
     * Reads byteCount bytes in pieces no larger than a chunk and folds them into one CRC starting
     * from 0; byteCount 300 with 249-byte chunks reads 249 then 51.
     */
    override fun chunkCount(byteCount: Int): Int {
        var crc = 0
        val buffer = ByteArray(chunkSize)
        var bytesInFile = 0
        while (bytesInFile < byteCount) {
            val readLength = buffer.size.coerceAtMost(byteCount - bytesInFile)
            fileData.readInto(buffer, 0, readLength)
            for (i in 0 until readLength) crc = Checksum.update(crc, buffer[i])
            bytesInFile += readLength
        }
        return crc
    }


    override suspend fun transferRange(
        dataOffset: Int,
        checksum: Int,
        isFirstTransfer: Boolean,
        listener: ((bytesTransferred: Int, totalArchiveBytes: Int) -> Unit)?
    ): Triple<Int?, Int, Boolean> {
        if (startOffset == null) {
            startOffset = dataOffset
        }
        // The final chunk is cut to what remains: a 600-byte file sends 249, 249 and then 102
        // bytes.
        val chunkLength = chunkSize.coerceAtMost(fileData.length() - dataOffset)
        val payload = ByteArray(7 + chunkLength)
        // Byte 0 is the first-transfer flag, bytes 1-2 take the CRC written below, and bytes 3-6
        // take this chunk's offset.
        payload[0] = if (isFirstTransfer) 1 else 0
        CommonUtils.writeUInt32Bytes(payload, 3, dataOffset.toLong())
        val bytesRead = fileData.readInto(payload, 7, chunkLength)
        // A short read means FileAccess returned fewer bytes than its length promised, so the
        // transfer stops instead of sending the unfilled buffer bytes.
        check(bytesRead >= chunkLength) {
            throw FileException(
                FileException.Reason.INTERNAL_ERROR,
                "Incorrect file size supplied"
            )
        }
        // Continues from the caller's CRC, so the result covers every data byte sent so far, not
        // just this chunk; header bytes are excluded.
        var newCrc = checksum
        for (i in 7 until payload.size) newCrc =
            Checksum.update(newCrc, payload[i])
        CommonUtils.writeUInt16(payload, 1, newCrc)

        // File data message
        val response = try {
            messenger.sendRequest(5004, payload)
        } catch (e: Exception) {
            throw FileException(e)
        }
        val status = response.firstOrNull()?.toInt() ?: throw FileException(
            FileException.Reason.MALFORMED_GFDI_MESSAGE,
            "File data response is too short: ${response.size}"
        )
        when (status) {
            0 -> {
                check(response.size >= 5) {
                    throw FileException(
                        FileException.Reason.MALFORMED_GFDI_MESSAGE,
                        "File data response is too short: ${response.size}"
                    )
                }
                val nextDataOffset = CommonUtils.readUInt32(response, 1).toInt()
                // Reaching the file length ends the transfer with a null offset; in the 600-byte
                // example the device answers 600 after the 102-byte chunk.
                return if (nextDataOffset == fileData.length()) {
                    Triple(null, newCrc, false)
                } else {
                    // Otherwise the device must have taken the whole chunk, and any other offset
                    // aborts.
                    if (nextDataOffset != dataOffset + chunkSize) {
                        log.error("Send file expected dataOffset: ${dataOffset + chunkSize}, nextDataOffset: $nextDataOffset")
                        throw FileException(
                            FileException.Reason.OFFSET_MISMATCH,
                            "Device reported unexpected data offset"
                        )
                    }
                    Triple(nextDataOffset, newCrc, false)
                }
            }

            // Status 1 asks for the same chunk again: the position is rewound and the incoming CRC
            // and flag are returned unchanged, so the retry rebuilds an identical message.
            1 -> {
                fileData.seek(dataOffset)
                return Triple(dataOffset, checksum, isFirstTransfer)
            }

            2 -> throw FileException(FileException.Reason.CANCELLED_BY_DEVICE)
            3 -> throw FileException(FileException.Reason.CRC_MISMATCH)
            4 -> throw FileException(
                FileException.Reason.OFFSET_MISMATCH
            )

            else -> throw FileException(
                FileException.Reason.MALFORMED_GFDI_MESSAGE,
                "Invalid file data status $status"
            )
        }
    }

    private companion object {
        // Logger tag: GFDI#<class name>@<hash code>
        private val log: Logger = run {
            val prefix: String? = null
            val id = -1L
            val builder = StringBuilder("GFDI#")
            builder.append("StandardFileSender")
            builder.append("@")
            // hashCode() here is the companion object's, so all instances share one logger tag.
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
    }
}
