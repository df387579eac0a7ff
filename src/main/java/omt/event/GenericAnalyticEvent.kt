package omt.event

import android.util.Base64
import com.google.gson.annotations.SerializedName
import omt.config.AnalyticsEventData
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.GZIPOutputStream

/**
 * Analytics event with application define Event type and payload.
 *
 * @param eventType The type of the event. Each type of Event may have different properties/structure in payload to
 * process. This field is used to filter different structure of data.
 * @param payload Zipped payload of the events, see [java.util.zip.GZIPOutputStream]
 * @param timestamp The ISO-8601 formatted timestamp.
 */
internal data class GenericAnalyticEvent(
        @SerializedName("EventType") var eventType: String,
        @SerializedName("ZippedPayload") var payload: String,
        @SerializedName("TimeStamp") var timestamp: String
) : AnalyticEvent() {
    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so this shared instance is only used while
         * synchronized on itself.
         */
        private val timestampFormat: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'ZZZZZ", Locale.US)

        @Throws(IOException::class)
        fun fromEvent(event: AnalyticsEventData): GenericAnalyticEvent {
            val byteArrayOutputStream = ByteArrayOutputStream()

            // The gzip stream must be closed so that all compressed data reaches the underlying stream.
            GZIPOutputStream(byteArrayOutputStream).use {
                // Kotlin's toByteArray() encodes as UTF-8, so the gzip input is the payload's
                // UTF-8 bytes.
                it.write(event.payload.toByteArray())
                it.flush()
            }

            // Base64.DEFAULT wraps its output into lines, so the stored payload may contain
            // newline characters.
            val zippedPayload = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
            val formattedTimestamp = synchronized(timestampFormat) { timestampFormat.format(event.timestamp) }

            return GenericAnalyticEvent(
                    eventType = event.eventType,
                    payload = zippedPayload,
                    timestamp = formattedTimestamp
            )
        }
    }
}
