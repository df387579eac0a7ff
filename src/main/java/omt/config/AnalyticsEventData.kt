package omt.config

/**
 * One analytics event as the app hands it to the cache: its type, its JSON payload and when it
 * happened (epoch milliseconds).
 */
data class AnalyticsEventData(
        val eventType: String,
        val payload: String,
        val timestamp: Long
)
