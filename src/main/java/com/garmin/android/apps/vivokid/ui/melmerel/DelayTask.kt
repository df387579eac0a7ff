/*
 * Suspends for MinimumExecutionCall's standard execution time so that short operations take at
 * least that long.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import kotlinx.coroutines.delay

suspend fun DelayTask() {
    delay(MinimumExecutionCall.STANDARD_EXECUTION)
}
