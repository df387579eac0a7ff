/*
 * Loads activity data for one kid per date range and exposes each range as a LiveData that screens
 * observe. observeRange creates the LiveData for a range and calls startLoading, which keeps at
 * most one active coroutine per range. That coroutine posts a ServerResponse built with no
 * arguments. It then gathers the average, the activity list or monthly stats, and the day's
 * movement data, summarizes them and posts a ResponseData or the caught error. refreshForDate
 * reloads, with force, every range containing a date, using the tab stored in that range's last
 * result. Loads run on Dispatchers.Default under parentJob, and two locks guard the job map and
 * the LiveData map.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.brimetix.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garmin.android.apps.vivokid.network.api.gc.ActivityListApi
import com.garmin.android.apps.vivokid.network.api.gc.FitnessStatsApi
import com.garmin.android.apps.vivokid.network.api.gc.TimelineApi
import com.garmin.android.apps.vivokid.network.api.gc.UserSummaryApi
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityMinutesAverage
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityStatMetric
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityStats
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityType
import com.garmin.android.apps.vivokid.network.dto.activity.StatAggregationType
import com.garmin.android.apps.vivokid.network.request.activitytimeline.DailyMovementPayloadDto
import com.garmin.android.apps.vivokid.network.response.activity.ActivityListResponse
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab.Day
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab.DoubleFortnight
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab.Month
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab.Week
import com.garmin.android.apps.vivokid.ui.dashboard.dramevia.HistoricalTabPickerActivity.Tab.Year
import com.garmin.android.apps.vivokid.util.DateRange
import app.util2.ServerResponse
import com.google.common.primitives.UnsignedInteger

import app.cache.db.KidActivityDao
import app.cache.db.KidCache
import core.kid.KidProfile2 as CymeVio
import app.managers.DailyMovementCache
import app.util.CommonUtils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * ViewModel for data displayed on Activity Tabs.
 */
class ActivityTabViewModel(kidId: Long) : ViewModel(), CoroutineScope {

    /**
     * Parent of every load launched through this scope, so cancelling it in onCleared cancels all
     * in-flight loads together.
     */
    private val parentJob = Job()
    /**
     * Guards loadJobs only. Callers take dataLock first and jobsLock second (observeRange and
     * refreshForDate), and the coroutines take dataLock alone, so the lock order stays consistent.
     */
    private val jobsLock = ReentrantLock()
    /**
     * Guards liveDataByRange and the read-then-post of its values inside the load coroutines.
     */
    private val dataLock = ReentrantLock()

    /**
     * Finished jobs stay in the map until the next load for the same range replaces them; only
     * isActive is checked.
     */
    private val loadJobs = hashMapOf<DateRange, Job?>()
    /**
     * Entries are added but never removed, so every observer of one range shares a single LiveData
     * for the ViewModel's lifetime.
     */
    private val liveDataByRange = hashMapOf<DateRange, MutableLiveData<ServerResponse<ResponseData>?>>()

    /**
     * The kid is resolved once, at construction; if it is not cached, construction throws and the
     * factory's create fails.
     */
    private val kid = KidCache.getInstance().findKidById(kidId) ?: throw IllegalStateException("Kid not found.")

    /**
     * Returns the internal map itself, typed read-only, and this read is not taken under dataLock.
     */
    val dataByRange: Map<DateRange, LiveData<ServerResponse<ResponseData>?>>
        get() = liveDataByRange

    /**
     * Loads run off the main thread, which is why results are delivered with postValue rather than
     * setValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + parentJob

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    /**
     * Gets a [LiveData] for the given [DateRange].
     *
     * If this is the first time this kid is loaded at the given [DateRange], or if [forceRefresh] is set to `true`,
     * then load a new copy from the API/DB, otherwise return the cached data.
     *
     * @param tab The tab corresponding to the [DateRange].
     * @param dateRange The range for which the [LiveData] should hold data.
     * @param forceRefresh Whether to force refresh the data from API, even if we have cached [LiveData].
     * @return Getter for [LiveData]
     */
    fun observeRange(
        tab: Tab,
        dateRange: DateRange,
        forceRefresh: Boolean
    ): LiveData<ServerResponse<ResponseData>?> {
        // The LiveData must exist before startLoading runs, because the coroutine only posts to an
        // existing entry. A non-forced call still launches a load when no job is active, but that
        // load reuses the previous result's average, list and stats.
        return dataLock.withLock {
            if (!liveDataByRange.containsKey(dateRange)) {
                liveDataByRange[dateRange] = MutableLiveData()
            }
            startLoading(tab, dateRange, forceRefresh)
            // The key was inserted above if missing, so this lookup is non-null; the cast only
            // narrows MutableLiveData to LiveData.
            liveDataByRange[dateRange] as LiveData<ServerResponse<ResponseData>?>
        }
    }

    /**
     * A range is reloaded only if its current value carries a result, since the tab comes from
     * that result. For example, a Week range and a Month range that both contain the date are both
     * reloaded with force.
     */
    fun refreshForDate(date: LocalDate) {
        dataLock.withLock {
            for (range in liveDataByRange.keys) {
                if (range.contains(date)) {
                    val liveData = liveDataByRange[range]
                    liveData?.value?.result?.requestTab?.let {
                        startLoading(it, range, true)
                    }
                }
            }
        }
    }

    /**
     * Starts loading process for the given [dateRange].
     *
     * If the [forceRefresh] set to false and there is previously cached data for this range, use it.
     *
     * Only take one action per [DateRange], so if we have at least one live job for that date range,
     * return silently without taking any more action. Posts the result to the live data.
     *
     * @param tab The tab to check
     * @param dateRange The date range to check
     */
    private fun startLoading(
        tab: Tab,
        dateRange: DateRange,
        forceRefresh: Boolean
    ) {
        // Checking and storing the job under one lock prevents two concurrent callers from
        // launching duplicate loads for the same range.
        jobsLock.withLock {
            loadJobs[dateRange]?.let {
                // While a load is running, any further request for the range is dropped, even a
                // forced one; it is not queued.
                if (it.isActive) {
                    return
                }
            }
            // launch returns its Job at once, so the entry is stored before the coroutine can
            // finish.
            loadJobs[dateRange] = launch {
                coroutineScope {
                    // The previous result is read and the result-less response is posted in one
                    // critical section. postValue is asynchronous, so the value read here is still
                    // the earlier result.
                    val existingData = dataLock.withLock {
                        liveDataByRange[dateRange]?.value?.result.also {
                            liveDataByRange[dateRange]?.postValue(ServerResponse())
                        }
                    }
                    try {
                        val activityMinutesAverageResponse: Deferred<ActivityMinutesAverage> =
                            if (forceRefresh || null == existingData) {
                                when (tab) {
                                    Day, Week, DoubleFortnight,
                                    Month -> {
                                        // Both ends are taken at start of day; the inclusive end
                                        // day is passed as its midnight.
                                        val dateTimeFrom = dateRange.start.toDateTimeAtStartOfDay()
                                        val dateTimeTo = dateRange.endInclusive.toDateTimeAtStartOfDay()
                                        UserSummaryApi.getDailyActivityAverageDeferred(
                                            dateTimeFrom,
                                            dateTimeTo,
                                            kid
                                        )
                                    }
                                    Year -> {
                                        // Year widens the range to whole months and moves the end
                                        // to the last millisecond of its final day. For example,
                                        // mid-March to mid-June becomes 1 March 00:00 through 30
                                        // June 23:59:59.999.
                                        val monthRange = toMonthBounds(dateRange)
                                        val monthRangeStart = monthRange.start.toDateTimeAtStartOfDay()
                                        val monthRangeEnd = monthRange.endInclusive.toDateTimeAtStartOfDay()
                                            .millisOfDay().withMaximumValue()
                                        UserSummaryApi.getMonthlyActivityAverageDeferred(
                                            monthRangeStart,
                                            monthRangeEnd,
                                            kid
                                        )
                                    }
                                }
                            } else {
                                // We can use the existing activity minutes average data on a re-fetch.
                                CompletableDeferred(existingData.activityMinutesAverage)
                            }

                        val activityListResponse: Deferred<ActivityListResponse?>? =
                            if (forceRefresh || null == existingData) {
                                // Non-Year tabs use the per-activity list, and Year uses the
                                // monthly stats below; each tab leaves the other source null.
                                if (tab != Year) {
                                    ActivityListApi.getActivityList(
                                        kid.account.oauthToken,
                                        kid.account.oauthSecret,
                                        kid.account.displayName ?: "",
                                        dateRange.start,
                                        dateRange.endInclusive
                                    )
                                } else {
                                    null
                                }
                            } else {
                                // We can use the pre-existing activity list on re-fetch.
                                CompletableDeferred(existingData.brimeTixList)
                            }

                        val fitnessStatsResponse: Deferred<List<ActivityStats>?>? =
                            if (forceRefresh || null == existingData) {
                                if (tab == Year) {
                                    // The stats request covers whole months, with Duration and
                                    // Distance aggregated monthly.
                                    FitnessStatsApi.getActivityStats(
                                        toMonthBounds(dateRange),
                                        listOf(ActivityStatMetric.Duration, ActivityStatMetric.Distance),
                                        StatAggregationType.Monthly,
                                        true,
                                        kid.account.oauthToken,
                                        kid.account.oauthSecret
                                    )
                                } else {
                                    null
                                }
                            } else {
                                // We can fetch the pre-existing stats on re-fetch.
                                CompletableDeferred(existingData.fitnessStats)
                            }

                        // Movement data is always requested for the day tab; getMovementData itself uses its cache unless forced.
                        val movementData: DailyMovementPayloadDto? =
                            when (tab) {
                                // getMovementData suspends here, before any of the Deferreds above
                                // are awaited.
                                Day -> {
                                    val movementRangeStart = dateRange.start.toDateTimeAtStartOfDay()
                                    getMovementData(kid, movementRangeStart, forceRefresh)
                                }
                                else -> null
                            }

                        // An exception from any await, or from the movement check, jumps to the
                        // catch and becomes an error response.
                        val activityMinutesAverage = activityMinutesAverageResponse.await()
                        val brimeTixListResponse = activityListResponse?.await()
                        val fitnessStats = fitnessStatsResponse?.await()
                        // The summary is built from whichever source this tab fetched, so it is
                        // null only when that source came back null.
                        val timedActivitiesSummary = if (tab == Year) {
                            summarizeStats(fitnessStats)
                        } else {
                            summarizeActivities(brimeTixListResponse)
                        }
                        // Read from the local DAO on every load and every tab, keyed by the
                        // range's first day.
                        val realTimeActiveMinutes =
                            KidActivityDao.getInstance().getActiveMinutes(kid.id, dateRange.start.toDateTimeAtStartOfDay())

                        // requestTab is stored so refreshForDate can later reload with the same
                        // tab.
                        val data = ResponseData(
                                tab,
                                dateRange,
                                activityMinutesAverage,
                                brimeTixListResponse,
                                timedActivitiesSummary,
                                movementData,
                                fitnessStats,
                                realTimeActiveMinutes
                            )

                        // The success result replaces the result-less response posted at the start
                        // of the load.
                        dataLock.withLock {
                            liveDataByRange[dateRange]?.postValue(ServerResponse(data))
                        }
                    } catch (e: Exception) {
                        // On failure, the earlier result is not restored; the LiveData now holds
                        // only the error.
                        dataLock.withLock {
                            liveDataByRange[dateRange]?.postValue(ServerResponse(error = e))
                        }
                    }
                }
            }
        }
    }

    private suspend fun getMovementData(
        kid: CymeVio,
        date: DateTime,
        forceRefresh: Boolean
    ): DailyMovementPayloadDto? {
        // Cache entries are keyed by kid id and the epoch millis of the day's start, so the same
        // day always maps to the same entry.
        val contextKey = kid.id
        val timestamp = date.millis

        var movementData: DailyMovementPayloadDto? = DailyMovementCache.instance[contextKey, timestamp]

        // A cached payload is returned unless a refresh is forced; a forced call always hits the
        // API.
        if (movementData != null && !forceRefresh) {
            return movementData
        }

        val activityTimeline = TimelineApi.getActivityTimeline(kid, date).await()
        movementData = activityTimeline?.getDailyMovement()?.getPayload()

        // The check runs before caching, so a payload that fails it is never stored and the
        // exception reaches startLoading's catch.
        val duration = CommonUtils.getMovementDuration(movementData)
        if (!CommonUtils.isWithinOneDay(duration)) {
            throw IllegalArgumentException("Invalid movement timezone offset.")
        }

        // Only non-null payloads are cached, so a day without movement data is fetched again on
        // the next call.
        movementData?.let { DailyMovementCache.instance.put(contextKey, timestamp, it) }
        return movementData
    }

    /**
     * Given a date range, build a new date range which exactly covers all dates in the months the given date range covers.
     */
    private fun toMonthBounds(dateRange: DateRange): DateRange {
        // For example, 10 February to 5 April becomes 1 February to 30 April; withMaximumValue
        // picks the real month length, including 29 in a leap-year February.
        val startDate = dateRange.start.withDayOfMonth(1)
        val endDate = dateRange.endInclusive.dayOfMonth().withMaximumValue()
        return CommonUtils.dateRange(startDate, endDate)
    }

    /**
     * Given a timed activity list, summarize activity into total distances and durations for each activity type, and durations for each day.
     */
    private fun summarizeActivities(brimeTixList: ActivityListResponse?): TimedActivitiesSummary? {
        // A null response gives a null summary, but a response with null activities gives a
        // summary with empty maps.
        if (null == brimeTixList) {
            return null
        }
        // Compute the total distances per activity type.
        val totalDistances = mutableMapOf<ActivityType, Double>()
        val totalDurations = mutableMapOf<ActivityType, Double>()
        val dateDurations = mutableMapOf<LocalDate, MutableMap<ActivityType, Double>>()
        for (activity in brimeTixList.activities ?: emptyList()) {
            val activityType = activity.type
            // A missing distance or duration counts as 0.0. For example, two runs of 1000 and 2500
            // meters total 3500.0.
            totalDistances[activityType] = (totalDistances[activityType] ?: 0.0) + (activity.distanceMeters ?: 0.0)
            totalDurations[activityType] = (totalDurations[activityType] ?: 0.0) + (activity.durationSeconds ?: 0.0)

            // Upsert into the by-day map of durations.
            activity.startTime?.toLocalDate()?.let { date ->
                val durations = dateDurations[date] ?: mutableMapOf()
                durations[activityType] = (durations[activityType] ?: 0.0) + (activity.durationSeconds ?: 0.0)
                dateDurations[date] = durations
            }
        }
        return TimedActivitiesSummary(
            totalDistances,
            totalDurations,
            dateDurations
        )
    }

    /**
     * Given activity stats, summarize into total distances and durations for each activity type, and durations for each day.
     */
    private fun summarizeStats(stats: List<ActivityStats>?): TimedActivitiesSummary? {
        if (null == stats) {
            return null
        }
        // Compute the total distances per activity type.
        val totalDistances = mutableMapOf<ActivityType, Double>()
        val totalDurations = mutableMapOf<ActivityType, Double>()
        val dateDurations = mutableMapOf<LocalDate, MutableMap<ActivityType, Double>>()
        for (stat in stats) {
            val statMap = stat.stats ?: emptyMap()
            statMap.forEach { (activityTypeKey, activityTypeValue) ->
                val activityType = activityTypeKey?.toActivityType() ?: return@forEach
                // Each metric contributes its sum, and a metric missing from the entry adds 0.0.
                totalDistances[activityType] = (totalDistances[activityType] ?: 0.0) + (activityTypeValue[ActivityStatMetric.Distance]?.sum ?: 0.0)
                totalDurations[activityType] = (totalDurations[activityType] ?: 0.0) + (activityTypeValue[ActivityStatMetric.Duration]?.sum ?: 0.0)

                // Upsert into the by-day map of durations.
                stat.date?.let { date ->
                    val durations = dateDurations[date] ?: mutableMapOf()
                    durations[activityType] = (durations[activityType] ?: 0.0) + (activityTypeValue[ActivityStatMetric.Duration]?.sum ?: 0.0)
                    dateDurations[date] = durations
                }
            }
        }
        return TimedActivitiesSummary(
            totalDistances,
            totalDurations,
            dateDurations
        )
    }

    /**
     * Utility ViewModel provider.
     * @param kidId The kid to load ActivityTabViewModel for.
     */
    class KidViewModelFactory(private val kidId: Long) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds an ActivityTabViewModel, casting it to
         * whatever type was requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ActivityTabViewModel(kidId) as T
    }

    /**
     * When built from the activity list, distances and durations are sums of the distanceMeters
     * and durationSeconds fields; dateDurations holds only dates that had at least one activity.
     */
    data class TimedActivitiesSummary(
        val totalDistances: Map<ActivityType, Double>,
        val totalDurations: Map<ActivityType, Double>,
        val dateDurations: Map<LocalDate, Map<ActivityType, Double>>
    )

    /**
     * A snapshot of one completed load. List-based fields are null on Year, and stats and movement
     * fields are null where their tab does not fetch them.
     */
    data class ResponseData(
        val requestTab: Tab,
        val dateRange: DateRange,
        val activityMinutesAverage: ActivityMinutesAverage,
        val brimeTixList: ActivityListResponse?,
        val timedActivitiesSummary: TimedActivitiesSummary?,
        val movementData: DailyMovementPayloadDto?,
        val fitnessStats: List<ActivityStats>?,
        val realTimeActiveMinutes: UnsignedInteger?
    ) {
        /**
         * This depends only on the average, so a range with activities but a zero average reports
         * no data.
         */
        fun hasData() = activityMinutesAverage.isNotEmptyOrZero()
        /**
         * The elvis operators bind before ||, so this is true when either the activity list or the
         * stats list has any element.
         */
        fun hasActivities() = brimeTixList?.activities?.isNotEmpty() ?: false || fitnessStats?.isNotEmpty() ?: false
    }
}
