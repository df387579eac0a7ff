package omt.config

import omt.cache.EventCache

/**
 * Holds the process's analytics event cache once the app has set analytics up; null before that.
 */
object AnalyticsHolder {

    @JvmStatic
    var instance: EventCache? = null

    /** Same as [instance]. */
    @JvmStatic
    val eventCache: EventCache?
        get() = instance
}
