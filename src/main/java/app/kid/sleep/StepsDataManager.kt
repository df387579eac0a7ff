/*
 * Keeps one KidStepsDataManager per kid id in a map guarded by a coroutine Mutex, creating each
 * one on first request. Every data getter first resolves the manager through getStepsManager and
 * then passes its arguments on to it unchanged, so all requests for a kid go to one instance.
 * Removing a kid or signing out cancels the manager's job and drops it from the map, so a later
 * request builds a new manager. The Compat variants launch the suspend versions on GlobalScope and
 * return at once.
 */
package app.kid.sleep

import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsData
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.LocalDate

object StepsDataManager {

    private val mutex: Mutex = Mutex()
    private val managers: MutableMap<Long, KidStepsDataManager> = mutableMapOf()

    suspend fun getStepsManager(kidId: Long): KidStepsDataManager {
        // Lookup and insert happen under one lock, so two concurrent first calls for the same kid
        // receive the same manager instead of creating two.
        mutex.withLock {
            var manager = managers[kidId]
            if (manager == null) {
                manager = KidStepsDataManager(kidId)
                managers[kidId] = manager
            }
            return manager
        }
    }

    suspend fun removeKid(kidId: Long) {
        mutex.withLock {
            val service = managers.remove(kidId)
            // remove returns null for an unknown kid id, in which case nothing is cancelled.
            service?.job?.cancel()
        }
    }

    // ----------------------------------------------------------------------------------
    // Public APIs
    // ----------------------------------------------------------------------------------

    suspend fun onSignOut() {
        // Cancel all managers' jobs
        mutex.withLock {
            for (manager in managers.values) {
                manager.job.cancel()
            }
            // Because the map is emptied, the next getter call after sign-out creates a fresh
            // manager for that kid.
            managers.clear()
        }
    }

    @JvmStatic
    fun removeKidCompat(kidId: Long) {
        GlobalScope.launch {
            // The caller returns before removal finishes and cannot wait for it or see its
            // outcome.
            removeKid(kidId)
        }
    }

    suspend fun getDailyStepsSummary(kidId: Long, date: LocalDate, blocking: Boolean, forced: Boolean): ServerResponse<DailyStepsSummary> {
        return getStepsManager(kidId).getDailySummary(date, blocking, forced)
    }

    suspend fun getDailyStepsChart(kidId: Long, date: LocalDate, blocking: Boolean, forced: Boolean): ServerResponse<List<DailyStepsData>> {
        return getStepsManager(kidId).getDailyChart(date, blocking, forced)
    }

    suspend fun getMonthlySteps(kidId: Long, range: MonthRange, blocking: Boolean, forced: Boolean): ServerResponse<List<MonthlyStepsSummary>> {
        return getStepsManager(kidId).getMonthlySteps(range, blocking, forced)
    }

    suspend fun getSteps(kidId: Long, range: DateRange, blocking: Boolean = true, forced: Boolean = false): ServerResponse<List<StepsSummary>> {
        return getStepsManager(kidId).getSteps(range, blocking, forced)
    }

    suspend fun getStepsRecord(kidId: Long, blocking: Boolean, forced: Boolean): ServerResponse<Int> {
        return getStepsManager(kidId).getStepsRecord(blocking, forced)
    }

    suspend fun expireData(kidId: Long) {
        // For a kid with no manager yet, this first creates one and then expires it.
        return getStepsManager(kidId).expire()
    }

    @JvmStatic
    fun expireDataCompat(kidId: Long) {
        GlobalScope.launch {
            expireData(kidId)
        }
    }
}
