/*
 * Sends a sleep edit for one user and date through SleepDataManager, then posts the response to
 * the view model's mutable state. The post never comes before a standard minimum delay has passed.
 */
package app.sleep.history.adapter

import app.kid.sleep.SleepDataManager
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.EditSleepViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime
import org.joda.time.LocalDate

class EditSleepCoroutine(private val model : EditSleepViewModel,
                         private val userId : Long,
                         private val date: LocalDate,
                         private val startTime : DateTime,
                         private val endTime : DateTime,
                         private val sleepId : Long?) {

    suspend fun editSleep() = coroutineScope {
        // Starts the delay alongside the edit call, so the total wait is the longer of the two
        // rather than their sum.
        val minimumExecutionCall = async { MinimumExecutionCoroutine().execute() }
        val response = SleepDataManager.editSleep(this@EditSleepCoroutine.userId,
                this@EditSleepCoroutine.date, this@EditSleepCoroutine.startTime,
                this@EditSleepCoroutine.endTime, this@EditSleepCoroutine.sleepId)
        // A response that arrives quickly is held here until the minimum delay ends.
        minimumExecutionCall.await()
        // postValue lets the result be published from a background thread.
        model.mutableState.postValue(response)
    }
}
