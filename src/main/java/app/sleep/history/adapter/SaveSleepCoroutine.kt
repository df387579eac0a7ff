/*
 * Takes the sleep and wake times from the edit screen and passes them, with the kid and date, to
 * the view model's editSleep.
 */
package app.sleep.history.adapter

import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep.EditSleepActivity
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class SaveSleepCoroutine(private val activity: EditSleepActivity,
                         private val date: LocalDate) {

    suspend fun saveSleep() {
        // Times use the zone of the existing sleep record, or the device's default zone when there
        // is no record.
        val recordTimeZone: DateTimeZone = activity.getSleepInfoOf()?.recordedTimeZone ?: DateTimeZone.getDefault()
        val sleepTime = activity.getSleepTime().toDateTime(recordTimeZone)
        val wakeTime = activity.getWakeTime().toDateTime(recordTimeZone)
        // Passes the existing record's id as the sleep id, or null when there is no record.
        activity.getViewModel().editSleep(activity.getKid().kidId.toLong(),date, sleepTime, wakeTime, activity.getSleepInfoOf()?.id)
    }
}
