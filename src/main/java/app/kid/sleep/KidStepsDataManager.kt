/*
 * Keeps an in-memory cache of a kid's step data and fetches what is missing from the network APIs.
 * It covers four kinds of data: a daily summary, a daily chart, per-day step summaries over a date
 * range and per-month totals over a month range. Each kind has its own mutex, a cache map of
 * values with an expiry time and a map of in-flight Deferred requests, so callers asking for the
 * same key at once can share one network call. Requests run in a SupervisorJob-backed scope and
 * write their result into the cache under the mutex before returning. Every getter answers with a
 * ServerResponse; on failure it carries the error together with whatever cached data the method
 * falls back to.
 */
package app.kid.sleep

import app.cache.db.KidCache
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.network.api.gc.UserStatsApi
import com.garmin.android.apps.vivokid.network.api.gc.UserSummaryApi
import com.garmin.android.apps.vivokid.network.api.gc.WellnessApi
import com.garmin.android.apps.vivokid.network.api.gcs.ActivityApi
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsData
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.YearMonth

class KidStepsDataManager(val kidId: Long) {

    /**
     * Wraps one cached value with the time it stops being served from cache; expirationDate is a
     * var so expire() can age entries without dropping the data that error fallbacks still return.
     */
    data class CachedData<out T>(val data: T, var expirationDate: DateTime) {
        fun isValid(): Boolean {
            // Strictly later than now, so an entry whose expiry was set to now by expire() already
            // counts as stale.
            return (expirationDate > DateTime.now())
        }
    }

    companion object Defaults {
    }

    /**
     * Being a SupervisorJob, a failing fetch does not cancel the scope or the other fetches
     * running in it.
     */
    val job: CompletableJob = SupervisorJob()
    val scope = CoroutineScope(job)

    val summaryMutex: Mutex = Mutex()
    val dailySummaryCache: MutableMap<LocalDate, CachedData<DailyStepsSummary>> = mutableMapOf()
    /**
     * In-flight fetch per date; a finished Deferred stays here but is skipped by the isActive
     * check in getDailySummary.
     */
    val dailySummaryRequests = mutableMapOf<LocalDate, Deferred<DailyStepsSummary>>()

    val chartMutex: Mutex = Mutex()
    val dailyChartCache: MutableMap<LocalDate, CachedData<List<DailyStepsData>>> = mutableMapOf()
    val dailyChartRequests = mutableMapOf<LocalDate, Deferred<List<DailyStepsData>>>()

    val stepsMutex: Mutex = Mutex()
    /**
     * A null value means the day was fetched but the server returned no summary for it, which
     * still counts as cached.
     */
    val stepsCache: MutableMap<LocalDate, CachedData<StepsSummary?>> = mutableMapOf()
    /**
     * Every date covered by one fetch maps to the same Deferred, which holds the whole list
     * returned for that span.
     */
    val stepsRequests = mutableMapOf<LocalDate, Deferred<List<StepsSummary>?>>()

    val monthlyMutex: Mutex = Mutex()
    val monthlyStepsCache: MutableMap<YearMonth, CachedData<MonthlyStepsSummary?>> = mutableMapOf()
    val monthlyStepsRequests = mutableMapOf<YearMonth, Deferred<List<MonthlyStepsSummary>>>()

    /**
     * Takes each lock in turn, not all at once, so a concurrent reader may see one kind still
     * valid and another already expired; entries are kept so later failures can still fall back to
     * them.
     */
    suspend fun expire() {
        summaryMutex.withLock {
            dailySummaryCache.forEach { (_, dailyStepsSummary) ->
                dailyStepsSummary.expirationDate = DateTime.now()
            }
        }
        chartMutex.withLock {
            dailyChartCache.forEach { (_, dailyStepsData) ->
                dailyStepsData.expirationDate = DateTime.now()
            }
        }
        stepsMutex.withLock {
            stepsCache.forEach { (_, stepsSummary) ->
                stepsSummary.expirationDate = DateTime.now()
            }
        }
        monthlyMutex.withLock {
            monthlyStepsCache.forEach { (_, monthlyStepsSummary) ->
                monthlyStepsSummary.expirationDate = DateTime.now()
            }
        }
    }

    suspend fun getDailySummary(date: LocalDate, useCache: Boolean, forceRefresh: Boolean): ServerResponse<DailyStepsSummary> {
        val request: Deferred<DailyStepsSummary>
        var cachedData: CachedData<DailyStepsSummary>? = null
        summaryMutex.withLock {
            // cachedData stays null when useCache is false, so a failed request then returns no
            // data at all rather than a stale value.
            cachedData = dailySummaryCache[date].takeIf { useCache }
            // forceRefresh skips a valid entry, but the next step still joins a request already
            // running for that date instead of starting a second one.
            if (cachedData?.isValid() == true && !forceRefresh) {
                return ServerResponse(cachedData?.data)
            }
            // The new request takes summaryMutex again to store its result; it runs on
            // Dispatchers.IO and waits until this block releases the lock. A null body becomes an
            // IllegalArgumentException, which reaches the catch below.
            request = dailySummaryRequests[date]?.takeIf { it.isActive } ?: scope.async(Dispatchers.IO) {
                val result = ActivityApi.getDailyStepsSummary(kidId, date).await()
                    ?: throw IllegalArgumentException("Summary is missing.")
                summaryMutex.withLock {
                    // Fetched at 08:00, the entry stays valid until 07:00 the next day.
                    dailySummaryCache[date] = CachedData(result, DateTime.now().plusHours(23))
                }
                result
            }.also {
                dailySummaryRequests[date] = it
            }
        }

        return try {
            val result = request.await()
            ServerResponse(result)
        } catch (e: Exception) {
            // On failure the possibly expired cached value is returned together with the error.
            ServerResponse(cachedData?.data, e)
        }
    }

    suspend fun getDailyChart(date: LocalDate, useCache: Boolean, forceRefresh: Boolean): ServerResponse<List<DailyStepsData>> {
        var cachedData: CachedData<List<DailyStepsData>>? = null
        val request: Deferred<List<DailyStepsData>>
        chartMutex.withLock {
            cachedData = dailyChartCache[date].takeIf { useCache }
            if (cachedData?.isValid() == true && !forceRefresh) {
                return ServerResponse(cachedData?.data)
            }
            request = dailyChartRequests[date]?.takeIf { it.isActive } ?: scope.async(Dispatchers.IO) {
                // The kid lookup happens inside the request, so an unknown kid fails the check
                // with IllegalStateException and ends up as the error of the returned response.
                val kid: Kid? = KidCache.getInstance().findKidById(kidId)?.kid
                check(kid != null) { "Attempting to get chart data for unknown kid." }
                val result: List<DailyStepsData> = WellnessApi.getDailyStepsChart(kid, date).await()
                    ?: throw IllegalArgumentException("Chart data is missing.")
                chartMutex.withLock {
                    dailyChartCache[date] = CachedData(result, DateTime.now().plusHours(23))
                }
                result
            }.also {
                dailyChartRequests[date] = it
            }
        }
        return try {
            val result: List<DailyStepsData> = request.await()
            ServerResponse(result)
        } catch (e: Exception) {
            ServerResponse(cachedData?.data, e)
        }
    }

    suspend fun getSteps(range: DateRange, useCache: Boolean, forceRefresh: Boolean): ServerResponse<List<StepsSummary>> {
        val chainedRequest: Deferred<List<StepsSummary>>
        stepsMutex.withLock {
            // Served from cache only if every day in the range has a valid entry; days whose entry
            // holds null count toward that total but are dropped from the returned list.
            val responseFromCache = run {
                if (!useCache || forceRefresh) {
                    null
                } else {
                    val result = range.mapNotNull {
                        val data = stepsCache[it] ?: return@mapNotNull null
                        if (!data.isValid()) {
                            return@mapNotNull null
                        }
                        data
                    }
                    // For example a 7-day range with 6 valid entries gives 6 != 7, so the call
                    // falls through to fetching.
                    if (result.size != range.days()) {
                        null
                    } else {
                        ServerResponse(result.mapNotNull { it.data })
                    }
                }
            }
            if (responseFromCache != null) {
                return responseFromCache
            }

            val shouldFetch = when (forceRefresh) {
                true -> range.toList()
                // Without forceRefresh, days with a valid entry or an active request are left out;
                // with it, every day is refetched even if a request for it is already running.
                false -> range.filter { (stepsCache[it]?.takeIf { it.isValid() }) == null && stepsRequests[it]?.takeIf { it.isActive } == null }
            }
            if (shouldFetch.isNotEmpty()) {
                // One request covers the span from the first to the last day to fetch, so with Tue
                // and Thu missing and Wed cached, Tue through Thu is asked for but only Tue and
                // Thu are written back.
                val startDate = shouldFetch.first()
                val endDate = shouldFetch.last()
                val profile: Kid? = KidCache.getInstance().findKidById(kidId)?.kid
                // Unlike getDailyChart, this check runs in the caller, so an unknown kid throws
                // IllegalStateException out of getSteps instead of producing a ServerResponse.
                check(value = profile != null) { "Attempting to get steps data for unknown kid." }
                val request = scope.async(Dispatchers.IO) {
                    val result: List<StepsSummary>? = UserSummaryApi.getStepsSummaries(startDate, endDate, profile).await()
                    stepsMutex.withLock {
                        val expirationDate = DateTime.now().plusHours(23)
                        // Each requested day gets an entry, null when the server's list has no
                        // summary for it, so those days are not fetched again until the entry
                        // expires.
                        shouldFetch.forEach { date: LocalDate ->
                            val summary = result?.find { it.date == date }
                            stepsCache[date] = CachedData(summary, expirationDate)
                        }
                    }
                    result
                }
                shouldFetch.forEach {
                    stepsRequests[it] = request
                }
            }

            // This includes requests started earlier by other callers that are still running.
            // Finished ones are never removed from the map, but only those started by this call
            // are awaited. A failed one makes awaitAll throw, which falls back to whatever the
            // cache holds.
            val requests = range.mapNotNull { day -> stepsRequests[day]?.takeIf { it.isActive || day in shouldFetch } }
            // Waits for the relevant fetches, then reads the cache for the whole range, so days
            // filled by other callers' requests are included too.
            chainedRequest = scope.async(Dispatchers.IO) {
                requests.awaitAll()
                stepsMutex.withLock {
                    range.mapNotNull { stepsCache[it]?.data }
                }
            }
        }

        // Awaited outside the lock, since the requests take it themselves.
        return try {
            val result = chainedRequest.await()
            ServerResponse(result)
        } catch (e: Exception) {
            // Falls back to cached data whatever its expiry, read under the lock since requests
            // may still be writing.
            val result = stepsMutex.withLock {
                range.mapNotNull { stepsCache[it]?.data }
            }
            ServerResponse(result, e)
        }
    }

    suspend fun getMonthlySteps(range: MonthRange, useCache: Boolean, forceRefresh: Boolean): ServerResponse<List<MonthlyStepsSummary>> {
        val chainedRequest: Deferred<List<MonthlyStepsSummary>>
        monthlyMutex.withLock {
            val responseFromCache = run {
                if (!useCache || forceRefresh) {
                    null
                } else {
                    val result = range.mapNotNull {
                        val data = monthlyStepsCache[it] ?: return@mapNotNull null
                        if (!data.isValid()) {
                            return@mapNotNull null
                        }
                        data
                    }
                    // Every month in the range needs a valid entry for the cache-only answer,
                    // counted against range.months().
                    if (result.size != range.months()) {
                        null
                    } else {
                        ServerResponse(result.mapNotNull { it.data })
                    }
                }
            }
            if (responseFromCache != null) {
                return responseFromCache
            }

            val shouldFetch = when (forceRefresh) {
                true -> range.toList()
                false -> range.filter { (monthlyStepsCache[it]?.takeIf { it.isValid() }) == null && monthlyStepsRequests[it]?.takeIf { it.isActive } == null }
            }
            if (shouldFetch.isNotEmpty()) {
                val startMonth = shouldFetch.first()
                val endMonth = shouldFetch.last()
                val profile: Kid? = KidCache.getInstance().findKidById(kidId)?.kid
                check(value = profile != null) { "Attempting to get monthly steps data for unknown kid." }
                val request = scope.async(Dispatchers.IO) {
                    // Called without await, unlike the other APIs; a null result still caches null
                    // for every month asked for and yields an empty list.
                    val result: List<MonthlyStepsSummary>? = UserStatsApi.getMonthlySteps(startMonth, endMonth, profile)
                    monthlyMutex.withLock {
                        val expirationDate = DateTime.now().plusHours(23)
                        shouldFetch.forEach { date: YearMonth ->
                            val summary = result?.find { it.month == date }
                            monthlyStepsCache[date] = CachedData(summary, expirationDate)
                        }
                    }
                    result ?: listOf()
                }
                shouldFetch.forEach {
                    monthlyStepsRequests[it] = request
                }
            }

            // Unlike getSteps, every stored request for the range is awaited, including finished
            // ones, which return or throw their stored outcome at once.
            val requests = range.mapNotNull { monthlyStepsRequests[it] }
            chainedRequest = scope.async(Dispatchers.IO) {
                requests.awaitAll()
                monthlyMutex.withLock {
                    range.mapNotNull { monthlyStepsCache[it]?.data }
                }
            }
        }

        // Awaited outside the lock, since the requests take it themselves.
        return try {
            val result = chainedRequest.await()
            ServerResponse(result)
        } catch (e: Exception) {
            val result = monthlyMutex.withLock {
                range.mapNotNull { monthlyStepsCache[it]?.data }
            }
            ServerResponse(result, e)
        }
    }

    /**
     * Reads the record from today's daily summary, so it shares that summary's cache and expiry;
     * with no summary the value is null and the error is passed through.
     */
    suspend fun getStepsRecord(useCache: Boolean, forceRefresh: Boolean): ServerResponse<Int> {
        val now = LocalDate.now()
        val result = getDailySummary(now, useCache, forceRefresh)
        return ServerResponse(result.result?.stepsRecord, result.error)
    }
}
