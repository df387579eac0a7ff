/*
 * Keeps one KidSleepDataManager per kid id and forwards each sleep request (edits, notes, daily,
 * monthly and range reads, expiry) to that kid's manager. Managers are created on first use under
 * a mutex. Removing a kid or signing out cancels the manager's job and drops it from the map, so a
 * later call builds a fresh one.
 */
package app.kid.sleep

import app.util2.Resource
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepData
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.LocalDate

object SleepDataManager {
    // Guards access to sleepManagers.
    private val mutex = Mutex()
    /**
     * Keyed by kid id; entries are added only in getSleepManager and removed only by removeKid and
     * onSignOut.
     */
    private val sleepManagers = mutableMapOf<Long, KidSleepDataManager>()

    suspend fun editSleep(kidId: Long, date: LocalDate, start: DateTime, end: DateTime, offset: Long?): Resource<Unit> {
        return getSleepManager(kidId).editSleep(date, start, end, offset)
    }

    /**
     * The lookup and the insert run under one lock, so two concurrent first calls for the same kid
     * share one manager instead of each building their own.
     */
    suspend fun getSleepManager(kidId: Long): KidSleepDataManager =
        mutex.withLock {
            sleepManagers.getOrElse(kidId) {
                KidSleepDataManager(kidId).also { sleepManagers[kidId] = it }
            }
        }

    suspend fun removeKid(kidId: Long) {
        mutex.withLock {
            sleepManagers.remove(kidId)?.job?.cancel()
        }
    }

    @JvmStatic
    fun removeKidCompat(kidId: Long): Unit = GlobalScope.launch { removeKid(kidId) }.let { }

    suspend fun expireData(kidId: Long) {
        // A kid with no manager yet gets a new one created just to be expired.
        getSleepManager(kidId).expire()
    }

    @JvmStatic
    fun expireDataCompat(kidId: Long): Unit = GlobalScope.launch { expireData(kidId) }.let { }

    suspend fun getDailySleepSummary(
        kidId: Long,
        date: LocalDate,
        cached: Boolean = true,
        forceRefresh: Boolean = false
    ): Resource<DailySleepSummary> = getSleepManager(kidId).getDailySummary(date, cached, forceRefresh)

    suspend fun getMonthlySleep(
        kidId: Long,
        month: MonthRange,
        cached: Boolean,
        forceRefresh: Boolean
    ): Resource<MonthlySleepData> = getSleepManager(kidId).getMonthlySleep(month, cached, forceRefresh)

    suspend fun getSleepSummaries(
        kidId: Long,
        range: DateRange,
        cached: Boolean,
        forceRefresh: Boolean
    ): Resource<List<DailySleepSummary>> = getSleepManager(kidId).getSleep(range, cached, forceRefresh)

    suspend fun setSleepNote(
        kidId: Long,
        date: LocalDate,
        note: String
    ): Resource<Unit> = getSleepManager(kidId).setSleepNote(date, note)


    /**
     * Each job is cancelled before the map is cleared, because clearing alone would leave the
     * managers' work running with no reference left to cancel it.
     */
    suspend fun onSignOut() = mutex.withLock {
        sleepManagers.values.forEach { it.job.cancel() }
        sleepManagers.clear()
    }
}
