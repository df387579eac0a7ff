package app.file.io

/**
 * Sends a file's bytes to the device, a range at a time.
 */
interface FileTransfer {
    fun chunkCount(chunkSize: Int): Int

    fun size(): Int

    /**
     * Sends data from start, continuing the running checksum. Returns the next offset (null once
     * the whole file is sent), the checksum so far and whether the next call is the first
     * transfer. onChunkTransferred, when given, receives the bytes sent and the file length.
     */
    suspend fun transferRange(
        start: Int,
        checksum: Int,
        firstTransfer: Boolean,
        onChunkTransferred: ((Int, Int) -> Unit)?
    ): Triple<Int?, Int, Boolean>
}
