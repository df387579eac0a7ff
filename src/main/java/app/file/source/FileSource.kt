package app.file.source

import com.garmin.gfdi.file.FileException

/**
 * A byte source fed with the data the device sends. read takes one payload and gives back an
 * error or the response for the device; bytesConsumed counts the payload bytes taken and
 * bytesInflated the bytes written out.
 */
interface FileSource {
    fun read(payload: ByteArray): Pair<FileException?, ByteArray>

    val bytesConsumed: Int

    val bytesInflated: Int
}
