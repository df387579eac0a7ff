package app.util2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Files the app keeps: the log folder, temporary pictures (camera shots and crops), assets copied
 * out for upload, zipped logs.
 */
object FileUtil {

    private const val TEMP_PICTURES_DIR = "temp_pictures"

    private val logger by lazy { app.core.logger.LoggerFactory.getLogger("FileUtil") }

    /**
     * The folder the log files are written to, inside the app's files.
     */
    @JvmStatic
    fun getLogsDirPath(context: Context): String = File(context.filesDir, "logs").absolutePath

    /**
     * Zips every file under sourceDir (sub folders kept as paths) into zipPath and returns the zip.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(sourceDir: File, zipPath: String): File {
        val zipFile = File(zipPath)
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            sourceDir.walkTopDown().filter { it.isFile && it.absolutePath != zipFile.absolutePath }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(sourceDir).path))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        return zipFile
    }

    /**
     * The folder temporary pictures go to, in the app's cache.
     */
    @JvmStatic
    fun getTempPicturesDir(context: Context): File = File(context.cacheDir, TEMP_PICTURES_DIR)

    /**
     * A new empty .jpg in the temporary pictures folder, null when it cannot be made.
     */
    @JvmStatic
    fun createTempImageFile(context: Context, prefix: String): File? = try {
        val dir = getTempPicturesDir(context)
        dir.mkdirs()
        File.createTempFile(prefix, ".jpg", dir)
    } catch (e: IOException) {
        logger.warn("Unable to create a temporary picture", e)
        null
    }

    /**
     * Deletes the file at the path; false when there is none or it stays.
     */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).delete()

    /**
     * A file path for the picked picture: a file uri's own path, or for a content uri a copy in
     * the temporary pictures folder. Null when it cannot be read.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val target = createTempImageFile(context, "picked") ?: return null
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> FileOutputStream(target).use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: IOException) {
            logger.warn("Unable to read $uri", e)
            target.delete()
            null
        } catch (e: SecurityException) {
            logger.warn("No access to $uri", e)
            target.delete()
            null
        }
    }

    /**
     * Copies the asset into the app's cache under the same name and returns the copy, null when
     * the asset cannot be read.
     */
    @JvmStatic
    fun copyAssetToFile(context: Context, assetName: String): File? {
        val target = File(context.cacheDir, assetName)
        return try {
            target.parentFile?.mkdirs()
            context.assets.open(assetName).use { input -> FileOutputStream(target).use { input.copyTo(it) } }
            target
        } catch (e: IOException) {
            logger.warn("Unable to copy asset $assetName", e)
            null
        }
    }
}
