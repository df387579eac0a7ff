/*
 * Suspends for the standard minimum execution time, which pads short calls such as sleep edits.
 */
package app.sleep.history.adapter

import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import kotlinx.coroutines.delay

class MinimumExecutionCoroutine {
    suspend fun execute() {
        delay(MinimumExecutionCall.STANDARD_EXECUTION);
    }
}
