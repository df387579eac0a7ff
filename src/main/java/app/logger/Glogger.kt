/*
 * Configures logback on Android from a LoggerConfig and hands out loggers that write to their own
 * rolling files. init stores the files directory and config, can delete the default logs folder,
 * waits for the LoggerContext, then resets it and attaches logcat and/or root file appenders.
 * getOrCreateLogger attaches an appender named "file:<loggerName>" to a logger and records its
 * LogFileKey in config.fileLoggers, which configureAppenders replays after each reset. getLogger
 * lets a "parent#child" name write into its parent's directory. init must run before any other
 * member because filesDir and config are lateinit.
 */
package app.logger

import android.content.Context
import android.util.Log
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory
import java.io.File
import java.util.Locale

class Glogger {
    companion object {
        /**
         * Absolute path of the app's internal files directory, used by resolveLogDirectory as the
         * base for logs/ when no other directory is given.
         */
        private lateinit var filesDir: String

        /**
         * Shared settings set by init; its fileLoggers list also serves as the registry of
         * per-name file loggers.
         */
        lateinit var config: LoggerConfig

        /**
         * Monitor for the add and remove calls on config.fileLoggers; the contains check and the
         * forEach replay run outside it.
         */
        private val lock = byteArrayOf(0)

        /**
         * With clearOnStart, only <filesDir>/logs is deleted, not config.logDirectory.
         */
        @JvmStatic
        fun init(appContext: Context, loggerConfig: LoggerConfig) {
            filesDir = appContext.filesDir.absolutePath
            config = loggerConfig
            if (config.clearOnStart) {
                val logFile = File(appContext.filesDir, "logs")
                if (logFile.exists() && logFile.isDirectory) {
                    logFile.deleteRecursively()
                }
            }
            // Locking on the LoggerFactory class keeps two init calls from resetting and
            // reconfiguring the context at the same time.
            synchronized(LoggerFactory::class) {
                // The wait budget reuses config.minIndex as a count of 100 ms steps; with the
                // default 2 the loop checks 2 and 1, delaying twice, so it waits at most about 200
                // ms.
                var timeout = config.minIndex
                // Wait in 100 ms steps until logback's LoggerContext is bound
                runBlocking {
                    while (LoggerFactory.getILoggerFactory() !is LoggerContext && timeout-- > 0) {
                        delay(100)
                    }
                }
                try {
                    // If the factory is still not a LoggerContext, this cast throws
                    // ClassCastException, which is only reported to logcat.
                    val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
                    // reset() removes all appenders and logger settings, so everything is rebuilt
                    // from config, including the registered file loggers.
                    loggerContext.reset()
                    configureAppenders(loggerContext)
                } catch (e: IllegalStateException) {
                    Log.e("Glogger", "Failed to initialize logging framework")
                } catch (e: ClassCastException) {
                    Log.e("Glogger", "Failed to get LoggerContext during initialization")
                }
            }
        }

        /**
         * Cuts at the first '#' and lowercases in the default locale, so "Net#Http" gives "net"; a
         * name without '#' is only lowercased.
         */
        fun normalizeFileName(fileName: String): String {
            return if (fileName.contains("#")) {
                fileName.substring(0, fileName.indexOf("#")).lowercase(Locale.getDefault())
            } else {
                fileName.lowercase(Locale.getDefault())
            }
        }

        /**
         * The key's filePath is rewritten in place to its resolved directory, so a key with an
         * empty path ends up holding the default directory. With replace=true a new appender is
         * always built and the key is not registered; configureAppenders uses this to re-attach
         * keys it already holds.
         */
        fun getOrCreateLogger(logger: LogFileKey, replace: Boolean = false, additive: Boolean = true): Logger {
            logger.filePath = resolveLogDirectory(logger.filePath)

            if (hasLogger(logger.loggerName)) {
                val log = LoggerFactory.getLogger(logger.loggerName) as Logger
                // Only a RollingFileAppender is compared by path; any other appender under this
                // name is left untouched.
                val appender = log.getAppender("file:" + logger.loggerName)
                if (appender != null) {
                    val loggerName = normalizeFileName(logger.loggerName)
                    if (appender is RollingFileAppender<*>) {
                        val rollingAppender = appender as RollingFileAppender<*>
                        // For example, key ("Net", "/d/x/") against an appender on "/d/x/net.log"
                        // returns here unchanged.
                        if (rollingAppender.file == "${logger.filePath}${loggerName.lowercase(Locale.getDefault())}.log") {
                            return log
                        }
                        // Written before detaching, so the move notice lands in the old file.
                        log.info("File for logger ${logger.loggerName} moved to ${logger.filePath}${loggerName.lowercase(Locale.getDefault())}.log")
                        log.detachAppender(appender)
                        appender.stop()
                        // The old key is rebuilt from the appender's directory without its
                        // trailing '/', which the LogFileKey constructor adds back, so it equals
                        // the stored entry and can be removed.
                        val key = LogFileKey(logger.loggerName, rollingAppender.file.substring(0, rollingAppender.file.lastIndexOf("/")))
                        synchronized(lock) {
                            config.fileLoggers.remove(key)
                        }
                    }
                }
            }


            // `or` evaluates both sides; a new appender is made when the key is unregistered or
            // replace is set.
            if ((!config.fileLoggers.contains(logger)) or replace) {
                val log = LoggerFactory.getLogger(logger.loggerName) as Logger
                val loggerContext = LoggerFactory.getILoggerFactory()
                val appender = createFileAppender(loggerContext as LoggerContext, logger.loggerName, logger.filePath)
                log.isAdditive = additive
                // Skipping the add on replace keeps configureAppenders from growing the list it is
                // iterating.
                if (!replace) {
                    synchronized(lock) {
                        config.fileLoggers.add(logger)
                    }
                }
                log.addAppender(appender)
                return log
            }

            // Reached when the key is registered but the logger has no matching file appender;
            // nothing is attached, only additivity is set.
            val log = LoggerFactory.getLogger(logger.loggerName) as Logger
            log.isAdditive = additive
            return log
        }

        /**
         * The result always ends in '/': a given path gets one appended, and an empty path falls
         * back to config.logDirectory plus '/' or to <filesDir>/logs/.
         */
        fun resolveLogDirectory(path: String) =
            if (path.isNotEmpty()) {
                if (!path.endsWith("/")) {
                    "$path/"
                } else {
                    path
                }
            } else {
                if (null != config.logDirectory) {
                    "${config.logDirectory}/"
                } else {
                    "$filesDir/logs/"
                }
            }


        /**
         * For "Db#Cache" whose parent "Db" writes to "/d/logs/db.log", the child gets its own
         * appender via getOrCreateLogger in "/d/logs"; because normalizeFileName cuts at '#', its
         * file is also "/d/logs/db.log". Names without '#', or with a parent logger not yet
         * created, return the plain logback logger.
         */
        @JvmStatic
        fun getLogger(name: String): Logger {
            if (name.contains("#")) {
                val logName = name.substring(0, name.indexOf("#"))
                if (hasLogger(logName)) {
                    val parentLogger = LoggerFactory.getLogger(logName) as Logger
                    val parentAppender = parentLogger.getAppender("file:$logName")
                    val hasAppender = (parentAppender != null && parentAppender is RollingFileAppender<*>)
                    return if (hasLogger(name)) {
                        val childLogger = LoggerFactory.getLogger(name) as Logger
                        val childAppender = childLogger.getAppender("file:$name")
                        if (childAppender != null && childAppender is RollingFileAppender<*>) {
                            // The child already has its own rolling appender, so it is returned as
                            // is.
                            childLogger
                        } else if (hasAppender) {
                            val rollingAppender = parentAppender as RollingFileAppender<*>
                            getOrCreateLogger(LogFileKey(name, rollingAppender.file.substring(0, rollingAppender.file.lastIndexOf("/"))))

                        } else {

                            LoggerFactory.getLogger(name) as Logger
                        }
                    } else {
                        if (hasAppender) {
                            val rollingAppender = parentAppender as RollingFileAppender<*>
                            getOrCreateLogger(LogFileKey(name, rollingAppender.file.substring(0, rollingAppender.file.lastIndexOf("/"))))

                        } else {

                            LoggerFactory.getLogger(name) as Logger
                        }
                    }
                }
            }
            return LoggerFactory.getLogger(name) as Logger
        }

        /**
         * LoggerContext.exists only finds loggers already created, so this check never creates
         * one.
         */
        @JvmStatic
        fun hasLogger(name: String): Boolean {
            val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
            return null != loggerContext.exists(name)

        }

        /**
         * Logcat output uses config.logcatPattern, with the logger name abbreviated to 32
         * characters as the tag. File output goes to app.log in the default directory. The
         * registered keys are then re-attached with replace=true.
         */
        private fun configureAppenders(loggerContext: LoggerContext) {
            val logcatAppender = if ((config.logType == LoggerConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE ||
                        config.logType == LoggerConfig.LogType.LOG_TYPE_LOGCAT)
            ) {

                val logcatPatternEncoder = PatternLayoutEncoder()
                logcatPatternEncoder.context = loggerContext
                logcatPatternEncoder.pattern = config.logcatPattern
                logcatPatternEncoder.start()

                val logcatMarkerEncoder = PatternLayoutEncoder()
                logcatMarkerEncoder.context = loggerContext
                logcatMarkerEncoder.pattern = "%logger{32}"
                logcatMarkerEncoder.start()

                val logcatAppender = LogcatAppender()
                logcatAppender.context = loggerContext
                logcatAppender.encoder = logcatPatternEncoder
                logcatAppender.tagEncoder = logcatMarkerEncoder
                logcatAppender.name = "logcat"
                logcatAppender.start()
                logcatAppender
            } else {
                null
            }

            val fileAppender =
                if ((config.logType == LoggerConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE ||
                            config.logType == LoggerConfig.LogType.LOG_TYPE_FILE)
                ) {
                    // An empty path lets resolveLogDirectory choose config.logDirectory or
                    // <filesDir>/logs/, giving e.g. .../logs/app.log under the name "file:app".
                    createFileAppender(loggerContext, "app", "")

                } else {
                    null
                }

            // The root level applies to every logger that sets no level of its own.
            val rootLogger = loggerContext.getLogger("ROOT")
            rootLogger.level = config.logLevel
            if (null != logcatAppender) {
                rootLogger.addAppender(logcatAppender)
            }
            if (null != fileAppender) {
                rootLogger.addAppender(fileAppender)
            }

            config.fileLoggers.forEach {
                getOrCreateLogger(it, true)
            }
        }

        /**
         * Once the file passes config.maxFileSize it is rolled into <dir><name>1 through
         * <dir><name>maxHistory, with a .gz suffix when compressArchive is set; "Net#Io" gives
         * net.log, then net1.gz to net5.gz. The encoder and both policies are started before the
         * appender.
         */
        private fun createFileAppender(loggerContext: LoggerContext, name: String, filePath: String): RollingFileAppender<ILoggingEvent> {
            val logName = normalizeFileName(name)
            val FileLogger = RollingFileAppender<ILoggingEvent>()
            FileLogger.context = loggerContext
            FileLogger.isImmediateFlush = config.immediateFlush

            val logFilePath = "${resolveLogDirectory(filePath)}${logName.lowercase(Locale.getDefault())}.log"
            val logFile = File(logFilePath)
            val log = getLogger("ROOT")
            log.debug(logFile.length().toString())
            FileLogger.file = logFilePath
            // The raw name is kept, matching the "file:" + loggerName lookups in getOrCreateLogger
            // and getLogger.
            FileLogger.name = "file:" + name
            val encoder = PatternLayoutEncoder()
            encoder.context = loggerContext
            encoder.pattern = config.filePattern
            encoder.start()
            FileLogger.encoder = encoder
            val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
            triggeringPolicy.setMaxFileSize(FileSize.valueOf(config.maxFileSize))
            triggeringPolicy.context = loggerContext
            triggeringPolicy.start()
            val rollingPolicy = FixedWindowRollingPolicy()
            rollingPolicy.context = loggerContext
            // Linking the parent lets the rolling policy find the active file to rename when it
            // rolls.
            rollingPolicy.setParent(FileLogger)
            rollingPolicy.setFileNamePattern(if (config.compressArchive) {
                "${resolveLogDirectory(filePath)}$logName%i.gz"
            } else {
                "${resolveLogDirectory(filePath)}$logName%i"
            })
            rollingPolicy.minIndex = 1
            rollingPolicy.maxIndex = config.maxHistory
            rollingPolicy.start()

            FileLogger.triggeringPolicy = triggeringPolicy
            FileLogger.rollingPolicy = rollingPolicy
            FileLogger.start()
            return FileLogger
        }
    }
}
