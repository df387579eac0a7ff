/*
 * Adapts a suspending file manager to callback-style device file operations: each call launches a
 * coroutine on GlobalScope (or blocks with runBlocking), calls the wrapped fileManager, and
 * reports progress, results or failures to the listener it was given. The list of supported file
 * types is fetched once in the background at construction and cached under lock, and later lookups
 * reuse it. Writes raise an upload counter and record the remote path under the same lock, and
 * isFileUploadInProgress reads that path. Read options set through setDefaultFileReadOptions apply
 * to every later read.
 */
package com.garmin.android.gfdi.framework

import com.garmin.android.gfdi.filetransfer.FileManagerCapability
import com.garmin.android.gfdi.filetransfer.RemoteFile
import com.garmin.gfdi.file.FileException
import app.rensalia.device.DeviceInfo
import app.file.FileFilter
import app.file.FileFlag
import app.file.FileManager
import app.file.DeviceFileType as SupportedFileType
import g.e.a.handshake.callback.DeviceFileService
import g.e.a.handshake.callback.DownloadService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.UUID

/**
 * An API compatibility layer to bridge between the [FileManagerCapability] and the current
 * File Manager in the sdk.
 */
internal class FileManagerCompat(private val fileManager: FileManager,
                        private val deviceInfo: DeviceInfo) : FileManagerCapability {
    /**
     * Remote path of the most recently started write, cleared only when activeUploads returns to
     * zero, so with overlapping writes it keeps the last path set.
     */
    private var currentAbsoluteFilePath: String? = null
    private var activeUploads = 0
    private var defaultReadOptions: FileManagerCapability.FileReadOptions = DEFAULT_FILE_READ_OPTIONS

    /**
     * Zero-length array used only as a monitor for the synchronized blocks around
     * supportedFileTypes, activeUploads and currentAbsoluteFilePath.
     */
    private val lock = ByteArray(0)

    /**
     * Null until a fetch succeeds; a failed fetch leaves it null, so the next call tries again.
     */
    private var supportedFileTypes: List<SupportedFileType>? = null

    init {
        // Fetch and cache the supported file types up front.
        GlobalScope.launch {
            // Runs concurrently with early callers, which may start their own fetch before this
            // one stores the cache; whichever stores last wins.
            getSupportedFileTypes()
        }
    }

    override fun setDefaultFileReadOptions(options: FileManagerCapability.FileReadOptions) {
        defaultReadOptions = options
    }

    /**
     * The listener always receives the index as a string, and any FileException is reported with
     * the same fixed message.
     */
    fun archive(fileIndex: Int, listener: DeviceFileService.ArchiveCallback) {
        GlobalScope.launch {
            try {
                fileManager.archiveFile(fileIndex)
                listener.onArchived(fileIndex.toString())
            } catch (e: FileException) {
                e.message

                // The listener picks the failure detail for the pending item of this index.
                listener.onArchiveFailed(fileIndex.toString(), "Unable to archive file in remote device")
            }
        }
    }

    /**
     * Blocks the calling thread until the types are known; toByte keeps the low eight bits, so a
     * sub type of 255 becomes -1.
     */
    fun getSupportedFileSubTypes(): List<Byte> = runBlocking {
        getSupportedFileTypes().map { it.subType.toByte() }
    }

    /**
     * The cache is read under the lock, but the suspending fetch runs outside it, so the monitor
     * is never held across a suspension.
     */
    suspend fun getSupportedFileTypes(): List<SupportedFileType> {
        synchronized(lock) {
            supportedFileTypes
        }?.let { cached ->
            return cached
        }

        return try {
            val supportedFileTypes = fileManager.getSupportedFileTypes()

            synchronized(lock) {
                this.supportedFileTypes = supportedFileTypes
            }
            supportedFileTypes
        } catch (e: Exception) {
            // Any exception yields an empty list that is not cached.
            emptyList()
        }
    }

    /**
     * True only for index 2, and only while a write that set a non-null remote path has not
     * finished.
     */
    fun isFileUploadInProgress(fileIndex: Int): Boolean {
        return fileIndex == 2 && currentAbsoluteFilePath != null
    }

    fun listFiles(filterType: Byte, fileSubTypeFilters: ByteArray?, listener: DeviceFileService.UploadListCallback) {
        // Codes 0, 1 and 3 map to filters; any other code fails at once on the caller's thread and
        // starts no coroutine.
        val filter = when (filterType) {
            FILTER_TYPE_NO_FILTER -> FileFilter.NO_FILTER
            1.toByte() -> FileFilter.DEFAULT
            FILTER_TYPE_PENDING_UPLOADS -> FileFilter.PENDING_UPLOADS_ONLY
            else -> {
                listener.onListFailed("Invalid filter: $filterType", "Failed to get directory from device")
                return
            }
        }

        GlobalScope.launch {
            var files = try {
                fileManager.listFiles(filter)
            } catch (e: FileException) {
                var message = e.message
                if (message == null) {
                    message = "Operation failed"
                }
                listener.onListFailed(message, "Failed to get directory from device")
                return@launch
            }

            // Keeps only files flagged READ and not flagged ARCHIVE.
            files = files.filter { file -> file.flags.contains(FileFlag.READ) && !file.flags.contains(FileFlag.ARCHIVE) }

            var result = files
                    .map { file ->
                        RemoteFile(file.dataType.toByte(),
                                file.identifier,
                                file.fileIndex,
                                file.fileSize.toLong(),
                                file.fileName)
                    }

            // A null or empty filter array keeps every file; otherwise a file stays only if its
            // subType is one of the given bytes.
            fileSubTypeFilters?.let { filters ->
                if (filters.isNotEmpty()) {
                    val filtersSet = when (filters.size) {
                        0 -> emptySet<Byte>()
                        1 -> setOf(filters[0])
                        else -> filters.toCollection(mutableSetOf<Byte>())
                    }

                    result = result.filter { remoteFile ->
                        filtersSet.contains(remoteFile.subType)
                    }
                }
            }

            listener.onListed(result)
        }
    }

    fun readDeviceXml(listener: DeviceFileService.FileOperationCallback) {
        GlobalScope.launch {
            try {
                // Reads the file at GARMIN_DEVICE_XML_FILE_INDEX with the current default
                // compression setting, reporting progress before the complete data; any exception
                // goes to onError.
                val result = fileManager.readFile(
                        GARMIN_DEVICE_XML_FILE_INDEX,
                        defaultReadOptions.useCompression) { bytesSoFar, totalBytes ->
                    listener.onProgress(bytesSoFar.toLong(), totalBytes.toLong())
                }

                listener.onData(result)
            } catch (e: Exception) {
                var message = e.message
                if (message == null) {
                    message = "Operation failed"
                }

                listener.onError(message)
            }
        }
    }

    fun readFile(fileIndex: Int, destFileDir: String, destFileName: String?, listener: DeviceFileService.ExtractCallback) {
        GlobalScope.launch {
            try {
                // Without a destination name, one is built from the unit id, the index and a
                // random UUID, so repeated reads of index 7 give distinct names such as
                // "<unitId>_7_<uuid>".
                val file = File(destFileDir, destFileName ?: "${deviceInfo.unitId}_${fileIndex}_${UUID.randomUUID()}")
                fileManager.readFileToFile(fileIndex, file,
                        defaultReadOptions.useCompression)
                listener.onExtracted(fileIndex.toString(), file)
            } catch (e: FileException) {
                var message = e.message
                if (message == null) {
                    message = "Operation failed"
                }
                listener.onExtractFailed(message, "Failed to read file from device")
            }
        }

    }

    /**
     * Tries an exact match first, then retries a negative value as an unsigned byte: -1 has no
     * match, masks to 255 and is looked up again. A value with no match either way returns null.
     */
    fun resolveGarminDeviceFileType(fileSubType: Int): String? {
        return runBlocking {
            val types = getSupportedFileTypes()
            var result = types.firstOrNull { type -> type.subType == fileSubType }?.xmlType
            if (result == null && fileSubType < 0) {
                val positiveValue = fileSubType and 0xFF
                result = types.firstOrNull { type -> type.subType == positiveValue }?.xmlType
            }
            result
        }
    }

    fun saveFile(itemId: String?,
                 sourceFile: File?,
                 dataType: Byte,
                 dataSubType: Byte,
                 absoluteFilePathInRemoteDevice: String?,
                 allowCompression: Boolean,
                 listener: DownloadService.TransferCallback?) {
        // A null listener, source file or item id makes the call return silently, with no
        // callback.
        if (listener == null || sourceFile == null || itemId == null) {
            return
        }

        GlobalScope.launch {
            try {
                // Set before the write and cleared in finally once no write remains, so
                // isFileUploadInProgress is true only while a write runs, whether it succeeds or throws.
                synchronized(lock) {
                    activeUploads++
                    currentAbsoluteFilePath = absoluteFilePathInRemoteDevice
                }
                // The sub type is passed as an array where the first byte is the
                // actual value and the others are empty.
                fileManager.writeFile(sourceFile,
                        dataType.toInt(),
                        byteArrayOf(dataSubType, 0, 0),
                        absoluteFilePathInRemoteDevice,
                        itemId.toLong(),
                        allowCompression) { bytesSent, bytesTotal ->
                    listener.onProgress(bytesSent.toLong(), bytesTotal.toLong())
                }
                // Called only after writeFile returns normally; a FileException goes to
                // onSaveFailed instead.
                listener.onFileSaved(itemId)
            } catch (e: FileException) {
                listener.onSaveFailed(itemId, e)
            } finally {
                synchronized(lock) {
                    activeUploads--
                    if (activeUploads == 0) {
                        currentAbsoluteFilePath = null
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Default read options for files.
         */
        internal val DEFAULT_FILE_READ_OPTIONS = FileManagerCapability.FileReadOptions(true)

        const val GARMIN_DEVICE_XML_FILE_INDEX = 65533

        /**
         * Filter codes accepted by listFiles; 1 is matched literally there and maps to
         * FileFilter.DEFAULT.
         */
        const val FILTER_TYPE_NO_FILTER: Byte = 0
        const val FILTER_TYPE_PENDING_UPLOADS: Byte = 3
    }

}
