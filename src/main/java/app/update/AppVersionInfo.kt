/*
 * Describes an available app package by version, file size and download URL. It converts to and
 * from JSON with Gson. Equality and hashing cover all three fields.
 */
package app.update

import app.logger.Glogger
import com.google.gson.Gson

class AppVersionInfo
/**
 * Construct a new [AppVersionInfo] instance.
 * @param version Version string. Example: 1.2.3;
 * @param size App package file size;
 * @param downloadUrl App package url;
 */
constructor(val version: String, val size: Long, val downloadUrl: String) {
    companion object {
        /**
         * Any parse exception is logged and turned into a null result, so callers must handle null
         * for malformed input. Null input also yields null from Gson.
         */
        fun fromJson(json: String?): AppVersionInfo? {
            try { return Gson().fromJson(json, AppVersionInfo::class.java) }
            catch (e: Exception) {
                Glogger.getLogger("AppVersionInfo").error("convert json to AppVersionInfo failed: ${e.message}")
                return null }
        }
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    // Two instances are equal only when version, size and downloadUrl all match, and hashCode
    // mixes the same three fields.
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AppVersionInfo) {
            return false
        }
        if (this.version != obj.version) {
            return false
        }
        if (this.size != obj.size) {
            return false
        }
        return if (this.downloadUrl != obj.downloadUrl) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = this.version.hashCode()
        // The usual 31-multiplier mix keeps the hash consistent with equals.
        result = 31 * result + java.lang.Long.hashCode(this.size)
        result = 31 * result + this.downloadUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppVersionInfo(version=${this.version}, size=${this.size}, downloadUrl=${this.downloadUrl})"
    }


}
