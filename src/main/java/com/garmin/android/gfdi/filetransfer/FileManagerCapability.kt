package com.garmin.android.gfdi.filetransfer

/**
 * The file manager capability is used for managing files on the device.
 */
interface FileManagerCapability {

    /**
     * Configure file request options.
     *
     * @param options [FileReadOptions] that should be used by default.
     */
    fun setDefaultFileReadOptions(options: FileReadOptions)

    /**
     * A [FileReadOptions] instance defines, how a file should be handled.
     *
     * @property useCompression whether files are read with compression
     */
    data class FileReadOptions(val useCompression: Boolean = true)
}
