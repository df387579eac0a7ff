package analytics.worker

/**
 * Log of the analytics upload code, written under the analytics worker's logger.
 */
object AnalyticsLog {

    @JvmStatic
    fun log(message: String) {
        AnalyticsWorker.TAG.debug(message)
    }
}
