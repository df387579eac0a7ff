/*
 * Suspends for MinimumExecutionCall.STANDARD_EXECUTION without blocking the thread.
 */
package com.garmin.android.apps.vivokid.ui.hub

import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import kotlinx.coroutines.delay

class MinimumExecutionCoroutine {

    suspend fun run() {
        delay(MinimumExecutionCall.STANDARD_EXECUTION)
    }
}
