/*
 * Compares dotted app version strings and fetches the latest version details from a remote JSON
 * endpoint. parseVersion strips suffixes and zero-pads parts so isNewerVersion can compare them as
 * strings, part by part. fetchRemoteAppVersion reads the version and download link on the IO
 * dispatcher, then opens the link only to read its size, returning null on any exception.
 */
package app.update.install

import app.logger.Glogger
import app.update.AppVersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object InAppUpdatesProviderHelper {
    /**
     * Example: "2.10.3-beta" becomes ["0002","0010","0003"]; padding makes "0010" sort after
     * "0002".
     */
    @JvmStatic
    fun parseVersion(version: String?): List<String>? =
        version
            ?.split("-")
            ?.firstOrNull()
            ?.split("rc")
            ?.firstOrNull()
            ?.split("dev")
            ?.firstOrNull()
            ?.split(".")
            ?.map { it.padStart(4, '0') }

    @JvmStatic
    fun isNewerVersion(
        newVersion: String,
        oldVersion: String,
    ): Boolean {
        val split1 = parseVersion(newVersion) ?: return true
        val split2 = parseVersion(oldVersion) ?: return true

        for ((i, v) in split1.withIndex()) {
            // Example: new "1.2.1" against old "1.2" runs out of old parts at index 2, so it
            // counts as newer.
            val otherV = split2.getOrNull(i) ?: return true

            if (v > otherV) {
                return true
            } else if (v < otherV) {
                return false
            }
        }

        // All shared parts are equal, so equal versions such as "1.2" and "1.2" give false.
        return split1.size > split2.size
    }

    @JvmStatic
    suspend fun fetchRemoteAppVersion(url: String): AppVersionInfo? =
        withContext(Dispatchers.IO) {
            try {
                val newVersionUrl = URL(url)
                val urlConn = newVersionUrl.openConnection()
                urlConn.useCaches = false
                val jsonString = urlConn.inputStream.bufferedReader().use { it.readText() }
                val jsonObject = JSONObject(jsonString)

                val version = jsonObject.getString("appVersion")
                val downloadUrl = jsonObject.getString("downloadUrl")

                val url = URL(downloadUrl)
                val conn = url.openConnection()
                conn.useCaches = false
                val sizeInBytes =
                    try {
                        // URLConnection reports -1 when the length is unknown, so the size can be
                        // -1.
                        conn.contentLength.toLong()
                    } finally {
                        (conn as? HttpURLConnection)?.disconnect()
                    }

                AppVersionInfo(version, sizeInBytes, downloadUrl)
            } catch (e: Exception) {
                val logger = Glogger.getLogger("InAppUpdatesProviderHelper")
                logger.error("Fetch new version failed, url:$url, \nexception:$e")
                null
            }
        }
}
