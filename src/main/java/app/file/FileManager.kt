package app.file

import android.text.TextUtils
import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2 as Messenger
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus.ACK
import app.rensalia.device.ResponseStatus.UNKNOWN_OR_NOT_SUPPORTED
import app.rensalia.device.SessionHandler
import app.file.io.FileAccess
import app.file.io.RandomAccessFileReader
import app.file.io.SendFileToDeviceTask
import app.file.source.ReadFileTask
import app.transport.DeviceConfiguration
import app.rensalia.util.OperationQueue
import com.garmin.gfdi.ResponseStatusException
import com.garmin.gfdi.file.FileException
import com.garmin.gfdi.file.FileException.Reason
import com.garmin.gfdi.file.FileException.Reason.CANCELLED_BY_DEVICE
import com.garmin.gfdi.file.FileException.Reason.TRANSFER_IN_PROGRESS
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.util.readUInt32
import app.util.readUtf8String
import app.util.CommonUtils.writeUInt16
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList

internal class FileManager : SessionHandler, MessageHandler {
  
  private lateinit var logger: org.slf4j.Logger
  private lateinit var messenger: Messenger
  private var maxPacketSize = 0
  
  override fun getSupportedFlags(): Set<Int> = emptySet()
  
  private var activeWriteTask: SendFileToDeviceTask? = null
  private var activeReadTask: ReadFileTask? = null
  
  private val scope = CoroutineScope(CoroutineName("FileManager"))
  private val lock = Any()
  private val requestQueue = OperationQueue()
  /** The supported file types as reported by the device. */
  private val supportedFileTypes = CopyOnWriteArrayList<DeviceFileType>()
  
  /**
   * Deletes a file from the device's filesystem.
   *
   * @param fileIndex the index of the file to delete
   * @throws FileException on failure
   */
  suspend fun deleteFile(fileIndex: Int) {
    val request = ByteArray(2).apply {
      writeUInt16(this, 0, fileIndex)
    }
    
    val response = try {
      messenger.sendRequest(DELETE_FILE, request)
    } catch (e: IOException) {
      throw FileException(e)
    } catch (e: ResponseStatusException) {
      throw FileException(e)
    }
    
    // An empty response is reported as malformed, not as a status.
    val status = response.firstOrNull()
        ?: throw FileException(Reason.MALFORMED_GFDI_MESSAGE, "Delete file response too short")
    when (status.toInt()) {
      DELETE_FILE_STATUS_SUCCESS -> Unit
      DELETE_FILE_STATUS_INDEX_DOES_NOT_EXIST -> throw FileException(Reason.FILE_INDEX_DOES_NOT_EXIST)
      DELETE_FILE_STATUS_INDEX_NOT_WRITABLE -> throw FileException(Reason.FILE_INDEX_NOT_WRITABLE)
      DELETE_FILE_STATUS_NOT_READY -> throw FileException(Reason.NOT_READY)
      // Status 4 is mapped to a malformed-message error.
      4 -> throw FileException(Reason.MALFORMED_GFDI_MESSAGE, "Invalid delete status: $status")
    }
  }
  
  /**
   * Applies a directory filter to the device's filesystem.
   *
   * @throws FileException on failure
   */
  suspend fun applyDirectoryFilter(filter: FileFilter) {
    val response = try {
      messenger.sendRequest(DIRECTORY_FILTER, byteArrayOf(filter.code))
    } catch (e: Exception) {
      logger.error("Failed to apply directory filter", e)
      throw FileException(e)
    }
  
    val featureSupport = response.firstOrNull()
        ?: throw FileException(Reason.MALFORMED_GFDI_MESSAGE, "Apply filter response is too short")
    // A first byte other than 0 means the device lacks the filter.
    if (featureSupport.toInt() != 0) {
      logger.debug("Device does not support ${filter.name}")
    } else {
      logger.debug("Device supports ${filter.name}")
    }
  }
  
  /**
   * Lists the files currently stored on a Device, after applying [filter].
   *
   * @throws FileException on failure
   */
  suspend fun listFiles(filter: FileFilter): List<FileDescriptor> {
    // The filter is applied before the directory is read. A device reporting no support only logs
    // this, and the listing still proceeds.
    applyDirectoryFilter(filter)
    val deviceFileTypes = getSupportedFileTypes()
    // The directory listing is read from file index 0
    val directoryBytes = readFile(0, true) { _, _ -> }
    val directoryBuffer = ByteBuffer.wrap(directoryBytes)
    directoryBuffer.order(ByteOrder.LITTLE_ENDIAN)
    // Skip the 16 bytes in front of the first entry
    (directoryBuffer as Buffer).position(16)
    return mutableListOf<FileDescriptor>().apply {
      while (directoryBuffer.hasRemaining()) {
        // Masking reads the index as unsigned, e.g. 0xFFFE gives 65534, not -2.
        val subFileIndex = directoryBuffer.short.toInt() and 0xffff
        val dataType = directoryBuffer.get().toInt() and 0xff
        val subtype = ByteArray(3).apply { directoryBuffer.get(this) }
        @Suppress("UNUSED_VARIABLE")
        val reservedFileFlags = directoryBuffer.get().toInt() and 0xff
        val fileFlags = directoryBuffer.get().toInt() and 0xff
        val fileSize = directoryBuffer.readUInt32()
        val timestamp = directoryBuffer.readUInt32()
        // Only the first subtype byte is compared. filename is null when the device reported no
        // matching type.
        val deviceFileType = deviceFileTypes.firstOrNull {
          it.dataType == dataType && it.subType == (subtype[0].toInt() and 0xff)
        }
  
        add(
            FileDescriptor(
                dataType,
                subFileIndex,
                subtype,
                FileFlag.fromMask(fileFlags),
                fileSize.toInt(),
                timestamp,
                deviceFileType?.xmlType
            ))
      }
    }
  }
  
  /**
   * Tells the device to archive a file.
   *
   * @param fileIndex The index of the file to archive
   * @throws FileException on failure
   */
  suspend fun archiveFile(fileIndex: Int) {
    val fileArchiveMessage = ByteArray(3)
    writeUInt16(fileArchiveMessage, 0, fileIndex)
    // The third byte carries the ARCHIVE flag value after the 16-bit index.
    fileArchiveMessage[2] = FileFlag.ARCHIVE.mask.toByte()
    try {
      messenger.sendRequest(ARCHIVE_FILE, fileArchiveMessage)
    } catch (e: IOException) {
      throw FileException(e)
    } catch (e: ResponseStatusException) {
      throw FileException(e)
    }
  }
  
  /**
   * Gets the [DeviceFileType] supported by the device. The supported types are cached after the
   * first successful query.
   */
  @Throws(FileException::class)
  suspend fun getSupportedFileTypes(): List<DeviceFileType> {
    // Return the cache if possible
    if (supportedFileTypes.isNotEmpty()) return supportedFileTypes
  
    val response = try {
      messenger.sendRequest(GET_SUPPORTED_FILE_TYPES, ByteArray(0))
    } catch (e: ResponseStatusException) {
      if (e.status == UNKNOWN_OR_NOT_SUPPORTED) {
        return listOf(DeviceFileType(128, 4, "FIT_TYPE_4"), DeviceFileType(128, 36, "FIT_TYPE_36"))
      }
      // Other status failures are wrapped into FileException.
      throw FileException(e)
    } catch (e: Exception) {
      throw FileException(e)
    }
  
    val count = response.firstOrNull()
        ?: throw FileException(Reason.MALFORMED_GFDI_MESSAGE, "Get support file types response is too short")
    val deviceFileTypes = mutableListOf<DeviceFileType>()
    // The wrapped buffer starts at offset 1, after the count byte. Each entry is data type,
    // subtype and name length, then that many name bytes, with NUL padding trimmed.
    val responseBuffer = ByteBuffer.wrap(response, 1, response.size - 1)
    repeat(count.toInt()) {
      val dataType = responseBuffer.get().toInt() and 0xff
      val subType = responseBuffer.get().toInt() and 0xff
      val length = responseBuffer.get().toInt() and 0xff
      val name = responseBuffer.readUtf8String(length).trim('\u0000')

      deviceFileTypes += DeviceFileType(dataType, subType, name)
    }
    // addAllAbsent skips types already cached, so repeated queries add no duplicates.
    supportedFileTypes.addAllAbsent(deviceFileTypes)

    return deviceFileTypes
  }
  
  /**
   * Reads the contents of a file into the result buffer.
   *
   * @param fileIndex The file index to read
   * @param compress  True to rqeuest a compressed response
   * @param progress  See [ReadFileTask.readFile]
   * @throws FileException on failure
   */
  suspend fun readFile(
      fileIndex: Int,
      compress: Boolean,
      progress: ((actual: Int, total: Int) -> Unit)? = null
  ): ByteArray {
    // Only the bytes are kept, and the transfer metrics are dropped.
    val (result) = detailedReadFile(fileIndex, compress, progress)
    return result
  }
  
  /**
   * Reads the contents of a file into the result buffer.
   *
   * @param fileIndex The file index to read
   * @param compress  True to rqeuest a compressed response
   * @param progress  See [ReadFileTask.readFile]
   * @throws FileException on failure
   */
  suspend fun detailedReadFile(
      fileIndex: Int,
      compress: Boolean,
      progress: ((actual: Int, total: Int) -> Unit)? = null
  ): Pair<ByteArray, TransferMetrics> = coroutineScope {
    try {
      val os = ByteArrayOutputStream()
      val metrics = readFileToStream(fileIndex, os, compress, progress)
      Pair(os.toByteArray(), metrics)
    } catch (e: FileException) {
      logger.error("Failed readFile($compress): ${e.reason}", e)
      // Retry happens only when a compressed read was cancelled by the device. The retry passes
      // compress = false, so it happens at most once.
      if (!compress || e.reason != CANCELLED_BY_DEVICE) throw e
      logger.info("Retry readFile as uncompressed")
      detailedReadFile(fileIndex, compress = false, progress = progress)
    }
  }
  
  /**
   * Reads the contents of a file into the provided [outputFile].
   *
   * @param fileIndex  The file index to read
   * @param outputFile The file to write the response data to
   * @param compress   True to rqeuest a compressed response
   * @param progress   See [ReadFileTask.readFile]
   * @throws FileException
   */
  suspend fun readFileToFile(
      fileIndex: Int,
      outputFile: File,
      compress: Boolean,
      progress: ((actual: Int, total: Int) -> Unit)? = null
  ): TransferMetrics = coroutineScope {
    try {
      FileOutputStream(outputFile).use { os -> readFileToStream(fileIndex, os, compress, progress) }
    } catch (e: FileNotFoundException) {
      throw FileException(e)
    } catch (e: SecurityException) {
      throw FileException(e)
    } catch (e: FileException) {
      if (!compress || e.reason != CANCELLED_BY_DEVICE) {
        throw e
      }
      // Reopening outputFile with FileOutputStream truncates it, discarding partial data from the
      // cancelled compressed attempt.
      readFileToFile(fileIndex, outputFile, false, progress)
    }
  }
  
  /**
   * Reads the contents of a file into the provided [os].
   *
   * @param fileIndex The file index to read
   * @param os        The [OutputStream] to write the file data to
   * @param compress  True to rqeuest a compressed response
   * @param progress  See [ReadFileTask.readFile]
   * @throws FileException on failure
   */
  private suspend fun readFileToStream(
      fileIndex: Int,
      os: OutputStream,
      compress: Boolean,
      progress: ((actual: Int, total: Int) -> Unit)? = null
  ): TransferMetrics = requestQueue.queue(0) {
    // Only one read may be active. A concurrent read fails at once with TRANSFER_IN_PROGRESS and
    // does not wait for the first.
    val task = synchronized(lock) {
      if (activeReadTask != null) {
        logger.error("Unable to receive file from device - Transfer in progress")
        throw FileException(TRANSFER_IN_PROGRESS, "$TRANSFER_IN_PROGRESS - existing read index ${activeReadTask?.fileIndex}")
      }
      ReadFileTask(
          messenger = messenger,
          fileIndex = fileIndex,
          timeoutMillis = 60000L,
          acknowledge = compress,
          progressCallback = progress ?: { _, _ -> }
      ).also { activeReadTask = it }
    }
    try {
      coroutineScope { task.readFile(os) }
    } finally {
      // Cleared in finally so a failed or cancelled read frees the slot for the next one.
      synchronized(lock) { activeReadTask = null }
    }
  }
  
  /**
   * Writes the contents of a file to the device.
   *
   * @param file     The file to send to the device
   * @param fileType The type of file to write
   * @param data     The data to write
   * @param name     The name to give to the file
   * @param compress True if the data should be compressed
   * @param progress Function called on transfer progress
   * @throws FileException on failure
   */
  private suspend fun write(
      file: FileAccess,
      fileType: Int,
      data: ByteArray,
      name: String?,
      fileSie: Long,
      compress: Boolean,
      progress: ((actual: Int, total: Int) -> Unit)?
  ): TransferMetrics {
    // Compression needs maxPacketSize of at least 150. maxPacketSize stays 0 unless onDeviceReady
    // got a DeviceConfiguration, and then writes never compress.
    val compressEnabled = compress && maxPacketSize >= MIN_PACKET_SIZE_FOR_COMPRESSION
    if (compress && !compressEnabled) {
      logger.trace("Disabling write compression")
    }
    val task = synchronized(lock) {
      if (activeWriteTask != null) {
        logger.error("Unable to send file to device - Transfer in progress")
        // The file is closed here because no task was created to take it over.
        file.close()
        throw FileException(TRANSFER_IN_PROGRESS, "$TRANSFER_IN_PROGRESS - existing write type ${activeWriteTask?.fileType}")
      }
      SendFileToDeviceTask(
          messenger = messenger,
          fileData = file,
          fileType = fileType,
          identifier = data,
          fileName = name,
          fileChecksum = fileSie,
          compress = compressEnabled,
          progressCallback = progress
      ).also { activeWriteTask = it }
    }
    try {
      return task.sendFile()
    } catch (e: FileException) {
      logger.error("Failed sendFile($compressEnabled): ${e.reason}", e)
      throw e
    } finally {
      synchronized(lock) {
        // Cleared only if still this task, because onConnectionClosed may already have reset the
        // slot.
        if (activeWriteTask == task) {
          activeWriteTask = null
        }
      }
    }
  }
  
  /** Writes the contents of a file to the device. */
  suspend fun writeFile(file: File, fileType: Int, data: ByteArray, name: String? = null, fileSize: Long =0L, compress: Boolean = true, progress: ((actual: Int, total: Int) -> Unit)? = null) {
    // Write progress is (actual, total), as the read callbacks'.
    write(
        file = RandomAccessFileReader(file),
        fileType = fileType,
        data = data,
        name = name,
        fileSie =  fileSize,
        compress = compress,
        progress = progress
    )
  }
  
  override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger) {
    val connectionId = deviceInfo.connectionId
    val tag = StringBuilder("GFDI#")
    tag.append("FileManager")
    tag.append("@")
    tag.append(java.lang.Long.toHexString(hashCode().toLong()))
    val hasConnectionId = !TextUtils.isEmpty(connectionId)
    // extraId is fixed at -1, so only connectionId can be bracketed. For example
    // "GFDI#FileManager@1b2c3d [abc]", or no bracket when connectionId is empty.
    val extraId = -1L
    if (hasConnectionId || extraId > -1) {
      val separator = if (hasConnectionId && extraId > -1) "/" else ""
      tag.append(" [")
      if (hasConnectionId) {
        tag.append(connectionId)
      }
      tag.append(separator)
      if (extraId > -1) {
        tag.append(extraId)
      }
      tag.append("]")
    }
    logger = org.slf4j.LoggerFactory.getLogger(tag.toString())
    this.messenger = messenger
    if (deviceInfo is DeviceConfiguration) {
      // keyLength is the value used as the packet size limit for the compression check.
      this.maxPacketSize = deviceInfo.keyLength
    }
    // These registrations route device-initiated transfer messages to handleMessage.
    messenger.registerHandler(FILE_DATA, this)
    messenger.registerHandler(FILE_TRANSFER_DATA, this)
    messenger.registerHandler(CANCEL_TRANSFER, this)
  }
  
  override fun onConnectionClosed(connectionId: String) {
    // Cancelling the scope stops pending replies launched by the handlers.
    scope.cancel("FileManager closed")
    logger.info("FileManager closed")
    // Cancel any active transfer
    val task = synchronized(lock) {
      // The write task is only forgotten. The read task's pending packet is completed
      // exceptionally, so a waiting reader wakes with CANCELLED_BY_DEVICE.
      activeWriteTask = null
      activeReadTask.also { activeReadTask = null }
    }
    task?.incomingData?.get()?.completeExceptionally(FileException(CANCELLED_BY_DEVICE))
    requestQueue.close()
  }
  
  override fun handleMessage(messageType: Int, payload: ByteArray, responder: Responder) {
    when (messageType) {
      FILE_DATA,
      FILE_TRANSFER_DATA -> handleFileData(messageType, payload, responder)
      CANCEL_TRANSFER -> handleCancelTransfer(responder)
    }
  }
  
  private fun handleFileData(messageType: Int, payload: ByteArray, responder: Responder) {
    // The task is read under the lock, but completed outside it.
    val readFileTask = synchronized(lock) { activeReadTask }
    if (readFileTask != null) {
      if (messageType == FILE_DATA || messageType == FILE_TRANSFER_DATA) {
        // incomingData holds the completion for the next packet. If none is pending, this throws
        // on the message-handling thread.
        readFileTask.incomingData.get()?.complete(Triple(messageType, payload, responder))
          ?: throw IllegalStateException("Missing data completion")
      }
    } else {
      logger.error("Received file transfer request with no receiver task")
      scope.launch {
        try {
          // With no active reader, the device still gets an ACK carrying byte 2. It is launched in
          // scope because handleMessage does not suspend.
          responder.respond(ACK, byteArrayOf(2))
        } catch (e: IOException) {
          logger.info("Failed to send file transfer response", e)
        }
      }
    }
  }
  
  private fun handleCancelTransfer(responder: Responder) {
    val readFileTask = synchronized(this@FileManager.lock) { activeReadTask }
    if (readFileTask != null) {
      logger.debug("Received cancel transfer request")
      // Failing the pending packet with CANCELLED_BY_DEVICE lets the read callers fall back to an
      // uncompressed retry when compress was set.
      readFileTask.incomingData.get()?.completeExceptionally(FileException(CANCELLED_BY_DEVICE))
    } else {
      logger.error("Received cancel transfer request with no receiver task")
      scope.launch {
        try {
          // With no active reader, a cancel is still acknowledged, with an empty payload.
          responder.respond(ACK, ByteArray(0))
        } catch (e: IOException) {
          logger.info("Failed to send cancel transfer response", e)
        }
      }
    }
  }
  
  companion object {
    private const val FILE_DATA = 5004
    private const val DELETE_FILE = 5006
    private const val DIRECTORY_FILTER = 5007
    private const val ARCHIVE_FILE = 5008
    private const val CANCEL_TRANSFER = 5022
    private const val GET_SUPPORTED_FILE_TYPES = 5031
    private const val FILE_TRANSFER_DATA = 5054
    
    private const val DELETE_FILE_STATUS_SUCCESS = 0
    private const val DELETE_FILE_STATUS_INDEX_DOES_NOT_EXIST = 1
    private const val DELETE_FILE_STATUS_INDEX_NOT_WRITABLE = 2
    private const val DELETE_FILE_STATUS_NOT_READY = 3
    
    /**
     * Compared against maxPacketSize, not against the data length.
     */
    private const val MIN_PACKET_SIZE_FOR_COMPRESSION = 150
  }
}
