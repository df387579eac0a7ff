/*
 * Identifies a file logger by name and directory; equality and hashing use both, so keys can be
 * matched in config.fileLoggers. A non-empty path gets a trailing '/'.
 */
package app.logger

class LogFileKey(loggerName: String, filePath: String) {
    var loggerName: String
    var filePath: String

    init {
        this.loggerName = loggerName
        this.filePath = filePath
        val loggerFileName = Glogger.normalizeFileName(loggerName) + ".log"
        if (filePath.isNotEmpty() and !filePath.endsWith("/")) {
            this.filePath += "/"
        }
        // A trailing '#' is stripped from the logger name
        if (loggerName.endsWith("#")) {
            // indexOf finds the first '#', so "a#b#" becomes "a".
            val delimPos = loggerName.indexOf('#')
            this.loggerName = loggerName.substring(0, delimPos)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is LogFileKey && loggerName == other.loggerName && filePath == other.filePath
    }

    override fun hashCode(): Int {
        return 31 * loggerName.hashCode() + filePath.hashCode()
    }
}
