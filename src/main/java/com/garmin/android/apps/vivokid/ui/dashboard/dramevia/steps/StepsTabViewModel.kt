/*
 * Serves steps-screen data as LiveData keyed by a single day, an exact date range or a month
 * range, keeping one MutableLiveData per key so repeated requests return the same observable. Each
 * getter takes its own mutex only for the map lookup. It then sets, on the main thread, a value
 * that keeps just the previous results. Finally it launches a Dispatchers.Default coroutine that
 * loads fresh data from StepsDataManager, SleepDataManager, the activity list API and
 * KidActivityDao and posts it. Observers therefore see cached results first and the fresh value
 * later.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.db.KidActivityDao
import app.cache.db.KidCache
import app.kid.sleep.SleepDataManager
import app.kid.sleep.StepsDataManager
import app.util2.Resource
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.network.api.gc.ActivityListApi
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsData
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.network.response.activity.BasicActivitySummary
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import com.google.common.primitives.UnsignedInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.LocalDate

/**
 * ViewModel for the steps tab.
 */
class StepsTabViewModel : ViewModel() {

    /**
     * Stores the requested dateRange, while the cache is keyed by its month range, so two ranges
     * in the same months share one LiveData and it carries whichever range was requested last.
     */
    data class MonthlyRangedStepsResults(val dateRange: DateRange,
                                         val monthlyStepsSummaries: ServerResponse<MonthlyRangedStepsSummary>)

    /**
     * Daily summaries cover the whole month range, not just the requested dates; either list is
     * null when its load returned no result.
     */
    data class MonthlyRangedStepsSummary(val dailyStepsSummaries: List<StepsSummary>?,
                                         val monthlyStepsSummaries: List<MonthlyStepsSummary>?)

    data class DailyRangedStepsResults(val dateRange: DateRange, val summary: ServerResponse<DailyRangedStepsSummary>)

    /**
     * stepsRecord holds the result of StepsDataManager.getStepsRecord.
     */
    data class DailyRangedStepsSummary(val summaries: List<StepsSummary>?, val stepsRecord: Int?)

    /** Class used to represent all the data associated with a particular day's steps. */
    data class DailyStepsResults(
            /** The date for which this data is requested. */
            val date: LocalDate,
            /** The summary data for the day associated with this data. */
            val summary: ServerResponse<DailyStepsSummary>,
            /** The detailed step data for the day associated with this data. */
            val chart: ServerResponse<List<DailyStepsData>>,
            /** The detailed activity list for the day. */
            val activities: ServerResponse<List<BasicActivitySummary>>,
            /** The sleep summary for the day associated with this data. */
            val todaySleepSummary: Resource<DailySleepSummary>,
            /** The sleep summary for the next day after the day associated with this data. */
            val tomorrowSleepSummary: Resource<DailySleepSummary>,
            val realTimeSteps: Int?)

    /**
     * Entries are added per date and never removed, so they live as long as the ViewModel.
     */
    private val dailyStepsCache = mutableMapOf<LocalDate, MutableLiveData<DailyStepsResults>>()
    /**
     * Each cache has its own mutex because the getters suspend and may run concurrently from
     * different coroutines.
     */
    private val dailyMutex = Mutex()

    private val monthlyStepsCache = mutableMapOf<MonthRange, MutableLiveData<MonthlyRangedStepsResults>>()
    private val monthlyMutex = Mutex()

    private val stepsCache = mutableMapOf<DateRange, MutableLiveData<DailyRangedStepsResults>>()
    private val stepsMutex = Mutex()

    /**
     * Retrieves the results of the various daily steps requests for the given [date] and [kidId].
     */
    suspend fun getDailyStepsData(date: LocalDate, kidId: Long, forced: Boolean): LiveData<DailyStepsResults> {
        // The getOrPut needs to be mutex locked.
        val data = dailyMutex.withLock {
            // Asking twice for the same date returns the same LiveData, so earlier observers also
            // receive the newly posted value.
            dailyStepsCache.getOrPut(date) { MutableLiveData<DailyStepsResults>() }
        }
        // Read before the main-thread update below, so currValue is the state from before this
        // call.
        val currValue = data.value
        withContext(Dispatchers.Main.immediate) {
            // Set synchronously on the main thread, so callers immediately see the previous
            // results while realTimeSteps is reset to null until the load finishes.
            data.value = DailyStepsResults(
                    date,
                    ServerResponse(result = currValue?.summary?.result),
                    ServerResponse(result = currValue?.chart?.result),
                    ServerResponse(result = currValue?.activities?.result),
                    Resource(currValue?.todaySleepSummary?.result),
                    Resource(currValue?.tomorrowSleepSummary?.result),
                    null)
        }
        // Captured here so getDailyActivitySummary can reuse the earlier activity list instead of
        // calling the API when not forced.
        val activityResult = currValue?.activities?.result

        // Launch the steps load on the default thread.
        viewModelScope.launch(Dispatchers.Default) {
            // All five loads start concurrently with async; the later awaits only collect them, so
            // the total time is roughly the slowest load.
            val summary = async { StepsDataManager.getDailyStepsSummary(kidId, date, blocking = true, forced = forced) }
            val chart = async { StepsDataManager.getDailyStepsChart(kidId, date, blocking = true, forced = forced) }
            val activities = async { getDailyActivitySummary(kidId, date, activityResult, forced) }
            val todaySleepSummary =
                    async {
                        SleepDataManager.getDailySleepSummary(
                                kidId,
                                date,
                                forceRefresh = forced)
                    }
            // Loaded for date.plusDays(1), the day after the requested one.
            val tomorrowSleepSummary =
                    async {
                        SleepDataManager.getDailySleepSummary(
                                kidId,
                                date.plusDays(1),
                                forceRefresh = forced)
                    }
            // Nothing is posted until all five loads have completed.
            val fullSteps = summary.await()
            val fullChart = chart.await()
            val activityList = activities.await()
            val fullSleepSummaryToday = todaySleepSummary.await()
            val fullSleepSummaryTomorrow = tomorrowSleepSummary.await()
            // The maximum unsigned value marks a missing count and is shown as zero.
            val realTimeSteps = KidActivityDao.getInstance().queryActivityValue(
                    UnsignedInteger.valueOf(kidId),
                    date.toDateTimeAtStartOfDay(),
                    "ka_steps")?.let {
                if (it == UnsignedInteger.MAX_VALUE) {
                    UnsignedInteger.ZERO
                } else {
                    it
                }
            }
            // postValue is needed because this coroutine runs off the main thread. A null
            // realTimeSteps means the DAO returned no value. For example, a stored MAX_VALUE
            // becomes 0, and a stored 4200 stays 4200.
            data.postValue(
                    DailyStepsResults(
                            date,
                            fullSteps,
                            fullChart,
                            activityList,
                            fullSleepSummaryToday,
                            fullSleepSummaryTomorrow,
                            realTimeSteps?.toInt()))
        }
        // Returned at once while the background load keeps running in viewModelScope.
        return data
    }

    /**
     * Loads steps for an exact date range using the same cache-then-refresh pattern as
     * getDailyStepsData, keyed by the DateRange itself.
     */
    suspend fun getStepsData(dateRange: DateRange, kidId: Long, forced: Boolean): LiveData<DailyRangedStepsResults> {
        // The getOrPut needs to be mutex locked.
        val data = stepsMutex.withLock {
            stepsCache.getOrPut(dateRange) { MutableLiveData<DailyRangedStepsResults>() }
        }

        val currValue = data.value
        withContext(Dispatchers.Main.immediate) {
            // Keeps only the previous summary result so the chart can show old data while
            // reloading.
            data.value = DailyRangedStepsResults(dateRange,
                    ServerResponse(result = currValue?.summary?.result))
        }
        // Launch the steps load on the default thread.
        viewModelScope.launch(Dispatchers.Default) {
            // The two loads run one after the other, not in parallel.
            val summaries = StepsDataManager.getSteps(kidId, dateRange, forced = forced)
            val stepGoal = StepsDataManager.getStepsRecord(kidId, blocking = true, forced = forced)
            // The range summary error wins over the record error. For example, if summaries
            // succeed and the record load fails, both results are posted with the record's error.
            // If both succeed, the error is null.
            data.postValue(DailyRangedStepsResults(dateRange,
                    ServerResponse(DailyRangedStepsSummary(summaries.result, stepGoal.result),
                            summaries.error ?: stepGoal.error)))
        }

        return data
    }

    /**
     * Retrieves the daily and monthly steps for the months covering [dateRange]; results are cached per month range.
     */
    suspend fun getMonthlyStepsData(dateRange: DateRange, kidId: Long, forced: Boolean): LiveData<MonthlyRangedStepsResults> {
        // The month range is both the cache key and the span actually loaded, so a range inside
        // one month reuses that month's LiveData.
        val monthlyRange = dateRange.toMonthRange()
        // The getOrPut needs to be mutex locked.
        val data = monthlyMutex.withLock {
            monthlyStepsCache.getOrPut(monthlyRange) { MutableLiveData<MonthlyRangedStepsResults>() }
        }
        val currValue = data.value
        withContext(Dispatchers.Main.immediate) {
            data.value = MonthlyRangedStepsResults(dateRange,
                    ServerResponse(result = currValue?.monthlyStepsSummaries?.result))
        }
        // Launch the steps load on the default thread.
        viewModelScope.launch(Dispatchers.Default) {
            // Loads daily steps for the full month range so every day of the covered months is
            // present.
            val dailySteps = StepsDataManager.getSteps(kidId, monthlyRange.toDateRange(), forced = forced)
            val chart = StepsDataManager.getMonthlySteps(kidId, monthlyRange, blocking = true, forced = forced)
            // Here the monthly chart error takes precedence over the daily steps error, the
            // reverse of the order in getStepsData.
            data.postValue(MonthlyRangedStepsResults(dateRange,
                    ServerResponse(MonthlyRangedStepsSummary(dailySteps.result, chart.result),
                            chart.error ?: dailySteps.error)))
        }

        return data
    }

    /**
     * Returns the activity list for one day, preferring savedActivities unless forced. On API
     * failure it falls back to savedActivities along with the exception.
     */
    suspend fun getDailyActivitySummary(
            kidId: Long,
            date: LocalDate,
            savedActivities: List<BasicActivitySummary>?,
            forced: Boolean): ServerResponse<List<BasicActivitySummary>> {
        // Return the saved activities unless a refresh is forced.
        if (savedActivities != null && !forced) {
            // No network call and no kid lookup happen on this path.
            return ServerResponse(result = savedActivities)
        }

        // The lookup and both checkNotNull calls are outside the try, so a missing kid or display
        // name throws IllegalStateException to the caller rather than returning an error response.
        val oauth = KidCache.getInstance().getKid(UnsignedInteger.valueOf(kidId))
        checkNotNull(oauth) { "Trying to get activities for missing kid." }
        val authDisplayName = oauth.account.displayName
        checkNotNull(authDisplayName) { "Kid must have a GC displayName." }
        return coroutineScope {
            try {
                // Start and end dates are both date, so the request covers exactly one day.
                val response =
                        ActivityListApi
                                .getActivityList(
                                        oauth.account.oauthToken,
                                        oauth.account.oauthSecret,
                                        authDisplayName,
                                        date,
                                        date).await()
                // Only the activities list from the response is kept.
                ServerResponse(response.activities)
            } catch (e: Exception) {
                // Return the previous activities
                ServerResponse(savedActivities, e)
            }
        }
    }
}
