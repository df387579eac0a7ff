/*
 * Packs the log directory into a zip file in the external cache and opens a send intent with that
 * zip attached. File work runs on the IO dispatcher, and the intent is built and started on the
 * main dispatcher. Any exception is logged and then rethrown to the caller.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.util.Log
import app.util2.FileUtil.getLogsDirPath
import app.util2.FileUtil.zipFiles
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LogEmailer {
    suspend fun emailLogs(context: Context) {
        try {
            // Zip the files on Dispatchers.IO.
            val zipFile = withContext(Dispatchers.IO) {
                val sourceDir = File(getLogsDirPath(context))
                // The current time in the name keeps each run's zip distinct. The "Logs" subfolder
                // in the name is why the parent directories are created next.
                val zipFile = File(
                    context.externalCacheDir,
                    "Logs${File.separator}vvfj${System.currentTimeMillis()}.zip"
                )
                zipFile.parentFile?.mkdirs()
                zipFile.createNewFile()

                zipFiles(sourceDir, zipFile.absolutePath)
                zipFile
            }

            // Send the email on Dispatchers.Main.
            withContext(Dispatchers.Main) {
                // getUriForFile needs a FileProvider registered under this authority, and the
                // content URI it returns lets the receiving app read the zip.
                val fileUri = FileProvider.getUriForFile(
                    context, "${context.packageName}.provider", zipFile)
                val emailIntent = Intent(Intent.ACTION_SEND)
                val emailMessage = "Vivofit Jr. Logs"
                emailIntent.apply {
                    // The message/rfc822 type steers the chooser toward email apps.
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_TEXT, emailMessage)
                    putExtra(Intent.EXTRA_SUBJECT, "Vivofit Jr. Application Logs")
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                }
                context.startActivity(emailIntent)
            }
        }
        catch (ex: Exception) {
            // After logging, the exception is rethrown so the caller still sees the failure.
            Log.e("LogUtil", "Failed to send logs: ${ex.message}")
            throw ex
        }
    }
}
