package analytics.worker

import java.util.concurrent.atomic.AtomicReference
import n.a.c

class AnalyticsWorker {

    companion object {
        /**
         * Tag text passes through c.a before use.
         */
        val TAG = c.a("OMT#OmtAnalyticsWorker")
        /**
         * Starts as null; shared across threads through atomic reads and swaps.
         */
        val instance: AtomicReference<AnalyticsWorker?> = AtomicReference(null)
    }
}
