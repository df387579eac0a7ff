/*
 * Options Glogger reads in init and when building appenders; the file pattern is also the default
 * logcat pattern.
 */
package app.logger

import ch.qos.logback.classic.Level

class LoggerConfig(
    val logType: LogType,
    val logLevel: Level,
    val fileLoggers: ArrayList<LogFileKey> = ArrayList()
    ) {
    var compressArchive: Boolean = false
    var filePattern =  "%d{MMM-dd;h:mm:ss.SSSaa} [%thread] %.-1level/%logger{50} - %msg%n"
    var logcatPattern = filePattern
    var logDirectory: String? = null
    var clearOnStart = false
    var immediateFlush = false
    val maxHistory = 5
    /**
     * Glogger.init also reads this as its count of 100 ms waits for logback.
     */
    var minIndex = 2
    var maxFileSize: String = "5MB"

    enum class LogType {
        LOG_TYPE_LOGCAT,
        LOG_TYPE_FILE,
        LOG_TYPE_LOGCAT_AND_FILE
    }
}
