package analytics.worker

import java.util.concurrent.atomic.AtomicReference
import org.slf4j.LoggerFactory

class AnalyticsWorker {

    companion object {
        /**
         * The logger is named after the tag text.
         */
        val TAG = LoggerFactory.getLogger("OMT#OmtAnalyticsWorker")
        /**
         * Starts as null; shared across threads through atomic reads and swaps.
         */
        val instance: AtomicReference<AnalyticsWorker?> = AtomicReference(null)
    }
}
