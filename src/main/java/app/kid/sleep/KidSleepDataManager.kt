/*
 * Keeps an in-memory cache of one kid's sleep data from WellnessApi: daily summaries keyed by date
 * and monthly data keyed by MonthRange, each entry valid for 23 hours after it is stored. Each
 * read takes the matching mutex and returns a valid cached entry when allowed. Otherwise it reuses
 * an active Deferred for the same key or starts one on the scope, then awaits outside the lock; a
 * failed read returns the error along with any cached data. Edits and notes queue per date, and an
 * edit expires the date and the month ranges that contain it so later reads fetch again.
 */
package app.kid.sleep

import app.util.CommonUtils
import app.cache.db.KidCache
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gc.WellnessApi
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepData
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.LocalDate

class KidSleepDataManager(private val kidId: Long) {

    /**
     * Cancelling this public job cancels every fetch and write started on the scope; being a
     * SupervisorJob, one failed child does not cancel its siblings.
     */
    val job = SupervisorJob()
    private val scope = CoroutineScope(job)

    /**
     * Guards dailySummaries, dailySummaryJobs and sleepRangeJobs; fetch jobs take it again only to
     * store results.
     */
    private val dailyMutex = Mutex()
    private val dailySummaries = mutableMapOf<LocalDate, CachedData<DailySleepSummary>>()
    private val dailySummaryJobs = mutableMapOf<LocalDate, Deferred<DailySleepSummary>>()
    /**
     * Several dates can map to the same Deferred when one range request covers them.
     */
    private val sleepRangeJobs = mutableMapOf<LocalDate, Deferred<List<DailySleepSummary>?>>()

    private val monthlyMutex = Mutex()
    private val monthlySleeps = mutableMapOf<MonthRange, CachedData<MonthlySleepData>>()
    private val monthlySleepJobs = mutableMapOf<MonthRange, Deferred<MonthlySleepData>>()

    private val noteMutex = Mutex()
    /**
     * Holds the latest note write per date so the next write for that date can wait for it.
     */
    private val noteJobs = mutableMapOf<LocalDate, Job>()

    private val editMutex = Mutex()
    private val editJobs = mutableMapOf<LocalDate, Job>()

    // Edit Sleep for a date
    suspend fun editSleep(
        date: LocalDate,
        startTime: DateTime,
        endTime: DateTime,
        sleepId: Long?
    ): Resource<Unit> {
        // An unknown kid throws here, before the try below, so the caller gets an exception rather
        // than an error Resource.
        val kid = KidCache.getInstance().findKidById(kidId)?.kid ?: error("Attempting to edit sleep for unknown kid.")

        val deferred = editMutex.withLock {
            val oldJob = editJobs[date]

            scope.async(Dispatchers.IO) {
                // join() waits without rethrowing, so edits for one date run in call order even
                // when an earlier edit failed.
                oldJob?.join()
                WellnessApi.editSleep(kid, date, startTime, endTime, sleepId).await()
                // Runs only after the API call succeeds, so a failed edit leaves the cache
                // untouched.
                expire(date)
            }.also {
                editJobs[date] = it
            }
        }

        return try {
            deferred.await()
            Resource(Unit, isComplete = true)
        } catch (e: Exception) {
            Resource(error = e)
        }
    }

    // Expire all cached data
    suspend fun expire() {
        dailyMutex.withLock {
            // Entries are kept with their data, so reads can still fall back to them; they just
            // stop passing isValid.
            dailySummaries.values.forEach { it.expirationDate = DateTime.now() }
        }

        monthlyMutex.withLock {
            monthlySleeps.values.forEach { it.expirationDate = DateTime.now() }
        }
    }

    // Expire a date that has been modified
    suspend fun expire(date: LocalDate) {
        dailyMutex.withLock {
            dailySummaries[date]?.expirationDate = DateTime.now()
        }

        monthlyMutex.withLock {
            monthlySleeps.keys.forEach {
                // Every cached month range that contains the edited date's year-month is expired,
                // not just one.
                if (it.contains(CommonUtils.toYearMonth(date))) {
                    monthlySleeps[it]?.expirationDate = DateTime.now()
                }
            }
        }
    }

    // Daily sleep data
    suspend fun getDailySummary(date: LocalDate, useCache: Boolean, forceRefresh: Boolean): Resource<DailySleepSummary> {
        // Set only when useCache is true, so the error fallback below has no data otherwise.
        var stepData: CachedData<DailySleepSummary>? = null

        val deferred = dailyMutex.withLock {
            if (useCache) {
                stepData = dailySummaries[date]

                if (stepData?.isValid() == true && !forceRefresh) {
                    // Returning inside withLock releases the lock; forceRefresh skips this but
                    // still keeps stepData for the fallback.
                    return Resource(stepData?.data)
                }
            }

            // Only an active job is shared; a finished or failed one is replaced by a new fetch.
            dailySummaryJobs[date]?.takeIf { it.isActive } ?: scope.async(Dispatchers.IO) {
                val kid = KidCache.getInstance().findKidById(kidId)?.kid ?: error("Attempting to get daily sleep data for unknown kid.")

                // A null response becomes an exception, which the catch below turns into an error
                // Resource.
                val summary = WellnessApi.getDailySleepData(kid, date).await() ?: throw IllegalArgumentException("Summary is missing.")

                dailyMutex.withLock {
                    dailySummaries[date] = CachedData(summary, DateTime.now().plusHours(23))
                }

                summary
            }.also { dailySummaryJobs[date] = it }
        }

        val resource = try {
            Resource(deferred.await())
        } catch (e: Exception) {
            Resource(data = stepData?.data, error = e)
        }

        return resource
    }

    // Monthly Sleep Data
    suspend fun getMonthlySleep(monthRange: MonthRange, useCache: Boolean, forceRefresh: Boolean): Resource<MonthlySleepData> {
        val deferred = monthlyMutex.withLock {
            // Unlike the daily path, the error fallback below reads the cache whatever useCache
            // and forceRefresh are.
            if (useCache && !forceRefresh) {
                monthlySleeps[monthRange]?.takeIf { it.isValid() }?.let { return Resource(it.data) }
            }

            val kid = KidCache.getInstance().findKidById(kidId)?.kid ?: error("Attempting to get steps data for unknown kid.")
            monthlySleepJobs[monthRange].takeIf { it?.isActive == true }
                ?: scope.async(Dispatchers.IO) {
                    val monthlySleepData = WellnessApi.getMonthlySleepData(kid, monthRange)
                    monthlyMutex.withLock {
                        monthlySleeps[monthRange] = CachedData(monthlySleepData, DateTime.now().plusHours(23))
                    }
                    monthlySleepData
                }.also { monthlySleepJobs[monthRange] = it }
        }

        val resource = try {
            Resource(deferred.await())
        } catch (e: Exception) {
            val data = monthlyMutex.withLock {
                monthlySleeps[monthRange]?.data
            }

            Resource(data = data, error = e)
        }

        return resource
    }

    // Sleep Data
    suspend fun getSleep(dateRange: DateRange, useCache: Boolean, forceRefresh: Boolean): Resource<List<DailySleepSummary>> {
        val deferred = dailyMutex.withLock {
            if (useCache && forceRefresh.not()) {
                val cached = dateRange.mapNotNull { dailySummaries[it]?.takeIf { it.isValid() } }
                // Example: a 7-day range with 6 valid entries falls through and fetches.
                if (cached.size == dateRange.days()) return Resource(cached.map { it.data })
            }

            // Dates already covered by an active range job are left out so they are not requested
            // twice.
            val missing = if (forceRefresh) dateRange.toList() else dateRange.filter { dailySummaries[it]?.isValid() != true && sleepRangeJobs[it]?.isActive != true }

            // Finished jobs are dropped, so only pending ones are awaited below.
            dateRange.filter { sleepRangeJobs[it]?.isActive == false }.forEach { sleepRangeJobs.remove(it) }

            if (missing.isNotEmpty()) {
                // The request spans the first to the last missing date, so valid days in between
                // are fetched again; missing Monday and Friday fetches Monday to Friday.
                val range = DateRange(missing.first(), missing.last())
                val kid = KidCache.getInstance().findKidById(kidId)?.kid ?: error("Attempting to get steps data for unknown kid.")
                val job = scope.async(Dispatchers.IO) {
                    val sleepRangeData = WellnessApi.getSleepData(kid, range)
                    if (sleepRangeData != null) {
                        dailyMutex.withLock {
                            val expiration = DateTime.now().plusHours(23)
                            range.forEach { day ->
                                sleepRangeData.firstOrNull { it.data?.date == day }?.let {
                                    val data = CachedData(it, expiration)

                                    dailySummaries[day] = data
                                }
                            }
                        }
                    }

                    sleepRangeData
                }

                // Each date in the span points at this job, so overlapping callers wait on it.
                range.forEach { sleepRangeJobs[it] = job }
            }

            val rangeJobs = dateRange.mapNotNull { sleepRangeJobs[it] }

            // This job is not stored. Its list skips dates with no cached entry, so it can be
            // shorter than the range.
            scope.async(Dispatchers.IO) {
                rangeJobs.awaitAll()

                dailyMutex.withLock {
                    dateRange.mapNotNull { dailySummaries[it]?.data }
                }
            }
        }

        // If any awaited range job failed, awaitAll throws and the cached entries are returned
        // with the error.
        val resource = try {
            Resource(deferred.await())
        } catch (e: Exception) {
            val data = dailyMutex.withLock {
                dateRange.mapNotNull { dailySummaries[it]?.data }
            }
            Resource(data = data, error = e)
        }

        return resource
    }

    // Set sleep note
    suspend fun setSleepNote(date: LocalDate, note: String): Resource<Unit> {
        val kid = KidCache.getInstance().findKidById(kidId)?.kid ?: error("Attempting to save sleep note for unknown kid.")

        val deferred = noteMutex.withLock {

            val oldJob = noteJobs[date]

            scope.async(Dispatchers.IO) {
                oldJob?.join()
                WellnessApi.setSleepNote(kid, date, note).await()
                dailyMutex.withLock {
                    // If no entry is cached for the date, or its inner data is null, the cache is
                    // not changed.
                    dailySummaries[date]?.let { sleepData ->
                        sleepData.data.data?.let {
                            val updated = sleepData.data.copy(data = it.copy(note = note))

                            // copy keeps the old expirationDate, so a note does not extend the
                            // entry's life.
                            dailySummaries[date] = sleepData.copy(data = updated)
                        }
                    }

                }
            }.also {
                noteJobs[date] = it
            }
        }

        return try {
            Resource(deferred.await(), isComplete = true)
        } catch (e: Exception) {
            Resource(error = e)
        }
    }

    /**
     * expirationDate is mutable so expire() can change the instance that is already in the map.
     */
    data class CachedData<T>(val data: T, var expirationDate: DateTime) {
        fun isValid(): Boolean {
            // Because the check is strict, an entry that expire() set to now is already invalid.
            return expirationDate.isAfter(DateTime.now())
        }
    }
}
