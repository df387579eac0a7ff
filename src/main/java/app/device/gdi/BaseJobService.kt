package app.device.gdi

import androidx.core.app.JobIntentService

// Subclasses draw their job IDs from one shared counter
abstract class BaseJobService : JobIntentService() {

    companion object {
        private var nextJobId = 1000;

        /**
         * Returns 1000, then 1001, and so on with each call.
         */
        fun nextJobId() : Int {
            return nextJobId++;
        }
    }
}
