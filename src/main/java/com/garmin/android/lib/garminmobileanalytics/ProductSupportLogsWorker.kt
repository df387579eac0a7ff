/*
 * Runs as a WorkManager job that uploads a product-support log file to an analytics server. doWork
 * reads the URL, client name, reference code, file name and JSON client info from inputData. It
 * stops with failure if a required value is missing or cannot be parsed. It then loads the file
 * from the app's external "gcm_folder" directory and hands its bytes to
 * OmtApi.sendProductSupportLogs. The returned call runs synchronously on the worker thread, and
 * every error ends in Result.failure(), so WorkManager does not retry.
 */
package com.garmin.android.lib.garminmobileanalytics

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import analytics.model.ClientInfo
import analytics.model.LogsInfo
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson
import org.slf4j.LoggerFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class ProductSupportLogsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    companion object {
        private val logger = LoggerFactory.getLogger("OMT#ProductSupportLogsWorker")
    }

    /**
     * @inheritDoc
     */
    override fun doWork(): Result {
        val url = inputData.getString("key_omt_url")
        var clientName = inputData.getString("key_client_name")
        val referenceCode = inputData.getString("key_reference_code")
        val logsFileName = inputData.getString("key_logs_file_name")
        // TextUtils.isEmpty treats null and "" alike, so an absent key also fails here.
        if (TextUtils.isEmpty(url)) {
            logger.warn("ProductSupportLogsWorker - OMT server URL is NULL!")
            return Result.failure()
        }
        // Only the client name has a default; the other inputs are required.
        if (TextUtils.isEmpty(clientName)) {
            clientName = "ConnectMobile"
        }

        if (TextUtils.isEmpty(referenceCode)) {
            logger.warn("ProductSupportLogsWorker - referenceCode is empty!")
            return Result.failure()
        }

        if (TextUtils.isEmpty(logsFileName)) {
            logger.warn("ProductSupportLogsWorker - logsFileName is empty!")
            return Result.failure()
        }

        var clientInfo: ClientInfo?
        try {
            // Gson returns null for a missing or null JSON string, and the check below treats that
            // like a parse error.
            clientInfo =
                Gson().fromJson(inputData.getString("key_client_info"), ClientInfo::class.java)
        } catch (e: JsonSyntaxException) {
            logger.warn("ProductSupportLogsWorker - Error parsing clientInfo: $e")
            
            clientInfo = null
        }
        if (clientInfo == null) {
            logger.warn("ProductSupportLogsWorker - NULL clientInfo")
            
            return Result.failure()
        }

        // Without a log file, a placeholder text is uploaded instead.
        var log: IntArray? = null
        val path =
            File(applicationContext.getExternalFilesDir(null), "gcm_folder")
        val logFile = File(path, logsFileName!!)
        if (logFile.exists()) {
            var inputStream: FileInputStream? = null
            var outputStream: ByteArrayOutputStream? = null
            // Reads in 4096-byte chunks until read returns -1. On an IOException bytes becomes
            // null, so LogsInfo receives a null log rather than the placeholder.
            val bytes: ByteArray? = try {
                inputStream = FileInputStream(logFile)
                outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
                outputStream.toByteArray()
            } catch (e: IOException) {
                logger.warn("ProductSupportLogsWorker - $e")
                null
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                try {
                    inputStream?.close()
                } catch (ignore: IOException) {
                }
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    logger.warn("ProductSupportLogsWorker - $e")
                }
            }
            // Converts each signed byte to its unsigned value 0..255, so byte -1 (0xFF) becomes
            // 255 and 65 stays 65.
            log = bytes?.let { arr -> IntArray(arr.size) { ii -> arr[ii].toUByte().toInt() } }
        } else {
            // The placeholder text is encoded as UTF-8 and converted to unsigned values in the
            // same way.
            log = "No logs available".toByteArray().map { it.toUByte().toInt() }.toIntArray()
        }
        if (url != null && clientName != null && referenceCode != null) {
            val logsInfo = LogsInfo(log)
            val call = OmtApi.sendProductSupportLogs(
                url,
                referenceCode,
                logsInfo,
                clientName,
                clientInfo,
                applicationContext
            )

            return try {
                // execute() blocks until the response arrives, and any HTTP status outside
                // 200..299 counts as failure.
                val omtResponse = call!!.execute()
                if (omtResponse.isSuccessful) {
                    logger.debug("ProductSupportLogsWorker - Analytics file uploaded successfully")
                    
                    Result.success()
                } else {
                    logger.warn("ProductSupportLogsWorker - Analytics upload failed: ${omtResponse.code()}")
                    
                    Result.failure()
                }
            } catch (e: IOException) {
                logger.error("ProductSupportLogsWorker - Analytics upload failed: ", e)
                
                Result.failure()
            }
        }
        logger.warn("ProductSupportLogsWorker - Analytics missing parameters: ")
        
        return Result.failure()
    }
}
