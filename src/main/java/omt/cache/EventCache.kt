/*
 * Validates analytics events, gzips and serializes them to JSON, and writes each one to its own
 * randomly named file in a private app directory. enqueueEvent checks the size limits, converts
 * the event with GenericAnalyticEvent.fromEvent and serializes it on the calling thread, then
 * hands the string to the executor, which runs saveSerializedEvent. The companion reads the files
 * back with loadCachedEvents, bounded by a byte budget and an age cutoff. deleteCachedEvents
 * removes them once the caller has finished with them.
 */
package omt.cache

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.core.util.AtomicFile
import app.logger.Glogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import omt.config.AnalyticsDelegate
import omt.config.AnalyticsEventData
import omt.config.OmtAnalyticConfiguration
import omt.event.AnalyticEvent
import omt.event.FallbackAnalyticEvent
import omt.event.GenericAnalyticEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Manages the analytics event cache on disk.
 * Each event is persisted with a [UUID] as its file name under directory: [OMT_ANALYTICS_DIR].
 */
public class EventCache(
        private val config: OmtAnalyticConfiguration,
        private val delegate: AnalyticsDelegate,
        private val executor: Executor = Executors.newSingleThreadExecutor()
) {

    /**
     * Created on first use without locking; it is only read in enqueueEvent, on the calling
     * thread, not on the executor.
     */
    private val gson by lazy(LazyThreadSafetyMode.NONE) {
        GsonBuilder().create()
    }

    public fun enqueueEvent(e: AnalyticsEventData): Unit {
        var isInputValid = true

        // This limit counts UTF-16 chars, not bytes, so an event type of 451 chars is rejected.
        if (e.eventType.length > EVENT_TYPE_LENGTH_LIMIT) {
            reportError("Event type too long: ${e.eventType.length}")
            isInputValid = false
        } else if (e.payload.length * 4 > EVENT_PAYLOAD_LENGTH_LIMIT) {
            // A UTF-8 encoded char takes at most 4 bytes, so the encoded size
            // only needs to be measured when it could exceed the limit.
            val payloadBytes = e.payload.toByteArray()

            // Example: a 1,500,000-char payload gives 6,000,000, which is over 4,194,304, so it is
            // encoded. If it is all ASCII it is 1,500,000 bytes and passes.
            if (payloadBytes.size > EVENT_PAYLOAD_LENGTH_LIMIT) {
                reportError("Event payload too long: ${payloadBytes.size}")
                isInputValid = false
            }
        }

        // Reached only when reportError logged instead of throwing; the invalid event is dropped.
        if (isInputValid.not()) {
            return
        }

        // Gzip or Base64 failures are logged and the event is dropped, so nothing reaches disk.
        val genericEvent = try {
            GenericAnalyticEvent.fromEvent(e)
        } catch (e: Exception) {
            getLogger().error("enqueueEvent", e)
            return
        }

        try {
            // The JSON is built before the handoff, so the executor only receives a finished
            // string.
            val serializedEvent = gson.toJson(genericEvent)

            executor.execute { saveSerializedEvent(serializedEvent) }
        } catch (e: Exception) {
            getLogger().error("enqueueEvent", e)
        }
    }

    @WorkerThread
    internal fun saveSerializedEvent(serializedEvent: String) {
        var atomicFile: AtomicFile? = null
        var fileOutputStream: FileOutputStream? = null

        try {
            // A random name keeps events from overwriting one another. Because listFiles order is
            // unspecified, events do not come back in the order they were written.
            val fileName = UUID.randomUUID()

            val analyticsDirectory: File = delegate.getContext().getDir(OMT_ANALYTICS_DIR, Context.MODE_PRIVATE)
            analyticsDirectory.mkdirs()

            val outputFile = File(analyticsDirectory, fileName.toString())
            atomicFile = AtomicFile(outputFile)

            // AtomicFile commits only in finishWrite, and failWrite discards the partial data, so
            // the loader never reads a half-written event.
            fileOutputStream = atomicFile.startWrite()
            fileOutputStream.write(serializedEvent.toByteArray())

            atomicFile.finishWrite(fileOutputStream)
        } catch (e: Exception) {
            getLogger().error("Failed to save serialized event", e)

            if (atomicFile != null) {
                atomicFile.failWrite(fileOutputStream)
            }
        }
    }

    /**
     * When configured to throw, the IllegalArgumentException propagates out of enqueueEvent to its
     * caller.
     */
    private fun reportError(m: String): Unit {
        if (config.throwsExceptionWhenValidationFails) {
            throw IllegalArgumentException(m)
        }

        getLogger().error(m)
    }

    public companion object {
        private const val OMT_ANALYTICS_DIR = "OMT_ANALYTICS_DIR"
        private const val EVENT_TYPE_LENGTH_LIMIT = 450
        private const val EVENT_PAYLOAD_LENGTH_LIMIT = 4 * 1024 * 1024

        @Throws(IOException::class)
        public fun loadCachedEvents(appContext: Context, maxSize: Int): List<CachedEvent> {
            // listFiles returns null if the directory cannot be listed; that case and an empty
            // directory both yield an empty list.
            val files = appContext.getDir(OMT_ANALYTICS_DIR, Context.MODE_PRIVATE).listFiles()
            if (files == null || files.isEmpty()) {
                return emptyList()
            }

            val events: MutableList<CachedEvent> = mutableListOf()
            val gson = Gson()
            var totalLength = 0

            for (file in files) {
                // Stop once the next file would exceed the size limit.
                if (totalLength + file.length() > maxSize) {
                    break
                }

                // File been created for more than 14 days should be dropped.
                if (System.currentTimeMillis() - file.lastModified() > 14 * 24 * 60 * 60 * 1000L) {
                    file.delete()
                    continue
                }

                val content = file.readBytes()

                totalLength += content.size

                val json = content.toString(Charsets.UTF_8)

                // Tries the GenericAnalyticEvent shape first and then FallbackAnalyticEvent;
                // content that matches neither is deleted.
                val event = (parseEvent(json, gson, GenericAnalyticEvent::class.java)
                        ?: parseEvent(json, gson, FallbackAnalyticEvent::class.java))

                if (event != null) {
                    events.add(CachedEvent(file, event))
                } else {
                    file.deleteRecursively()
                }
            }

            return events
        }

        private fun <T : AnalyticEvent> parseEvent(
                json: String,
                gson: Gson,
                klass: Class<T>
        ) = try {
            gson.fromJson(json, klass)
        } catch (e: Exception) {
            getLogger().error("Failed to parse", e)
            null
        }

        /**
         * Delete all cached events behind a list.
         */
        public fun deleteCachedEvents(events: List<CachedEvent>) {
            // A failed delete is only logged, so that file will be loaded again on the next
            // loadCachedEvents.
            events.forEach { event ->
                if (!event.file.delete()) {
                    getLogger().warn("Failed to delete <${event.file.name}>")
                }
            }
        }

        private val logger by lazy {
            Glogger.getLogger("OMT#LocalCache")
        }

        public fun getLogger(): org.slf4j.Logger {
            return logger
        }
    }

    /**
     * A cached [AnalyticEvent] together with the file it was read from.
     *
     * @param file The event file.
     * @param event Event which is wrapped within this object.
     */
    public data class CachedEvent(public val file: File, public val event: AnalyticEvent)
}
