package core.wearable.android.apps.kids.util

/**
 * Reads a sync's download bit mask, one bit per download type the device accepts.
 */
class SyncBitmask {
    companion object {
        /**
         * A quick sync asks for no downloads from the server: no bit of the mask is set.
         */
        fun isQuickSync(downloadBitmask: Long): Boolean = downloadBitmask == 0L
    }
}
