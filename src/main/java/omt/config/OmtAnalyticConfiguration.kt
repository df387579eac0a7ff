package omt.config

/**
 * Configuration for Omt analytics.
 * @param throwsExceptionWhenValidationFails: If Omt should throw when encountering an error, for example, when Event or payload
 * size is too big.
 * @param uploadWithWifiOnly: Upload data only over WiFi connection if set to true.
 * @param uploadFrequencyInMillis: The period of uploading analytics to the endpoint
 * @param maxNumberOfEventsToCache The total number of events to cache in storage
 * @param maxCacheSizeInBytes The total size in byte of cached data in storage.
 */
public data class OmtAnalyticConfiguration(
        public val throwsExceptionWhenValidationFails: Boolean = false,
        public val uploadWithWifiOnly: Boolean = false,
        public val uploadFrequencyInMillis: Long = 30 * 60 * 1000L,
        public val maxNumberOfEventsToCache: Int = 10000,
        public val maxCacheSizeInBytes: Long = 10 * 1024 * 1024L
)
