/*
 * Keeps one LiveData per date, per date range and per month range for sleep data, each map guarded
 * by its own Mutex. Each getter first republishes the previous result on the main thread, then
 * fetches from SleepDataManager in the background and posts the outcome. editNote stores the typed
 * note as pending, saves it through setSleepNote, and on success refreshes that date and every
 * cached range containing it. noteForDate prefers a pending note over the note in the loaded
 * summary.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepData
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange

import app.kid.sleep.SleepDataManager
import app.util2.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.joda.time.LocalDate

class SleepTabViewModel : ViewModel() {
    private val dailyMutex = Mutex()
    /**
     * One LiveData per date is created once and reused, so observers of an earlier call also
     * receive later reloads.
     */
    private val dailyDataByDate = LinkedHashMap<LocalDate, MutableLiveData<DailySleepResults>>()
    private val sleepMutex = Mutex()
    private val sleepDataByRange = LinkedHashMap<DateRange, MutableLiveData<SleepResults>>()
    private val monthlyMutex = Mutex()
    private val monthlyDataByRange = LinkedHashMap<MonthRange, MutableLiveData<MonthlySleepResults>>()

    private val noteMutex = Mutex()
    private val noteLiveDataByDate = LinkedHashMap<LocalDate, MutableLiveData<Resource<Unit>>>()
    /**
     * Holds note text whose save has started but not succeeded; entries are removed after a
     * successful save or by clearPendingNoteForDate.
     */
    private val pendingNotes = LinkedHashMap<LocalDate, String>()
    /**
     * The most recent save coroutine; while it is active, editNote ignores new edits.
     */
    var job: Job? = null

    private val savingLiveData = MutableLiveData<Boolean>()
    val saving: LiveData<Boolean> = savingLiveData

    /**
     * Locks noteMutex before dailyMutex, the same order editNote uses.
     */
    suspend fun noteForDate(date: LocalDate): String? {
        return noteMutex.withLock {
            pendingNotes[date]?.let {
                return it
            }
            dailyMutex.withLock {
                dailyDataByDate[date]?.value?.summary?.result?.data?.note
            }
        }
    }

    suspend fun editNote(kidId: Long, date: LocalDate, note: String?) {
        noteMutex.withLock {
            if (job?.isActive == true) return
            val existingNote = dailyMutex.withLock {
                dailyDataByDate[date]?.value?.summary?.result?.data?.note
            }.orEmpty()
            val newNote = note.orEmpty()
            // Null and empty notes compare equal here: an existing null note and an edit of ""
            // both become "", so nothing is saved.
            if (newNote == existingNote) return
            pendingNotes[date] = note.orEmpty()
            val noteLiveData = getNoteLiveData(date)
            noteLiveData.postValue(Resource(null))
            savingLiveData.postValue(true)
            job = viewModelScope.launch(Dispatchers.Default) {
                // Runs alongside the save. Awaiting it means results are posted no sooner than
                // STANDARD_EXECUTION after the save starts, even if the request returns sooner.
                val minimumExecution = async {
                    delay(MinimumExecutionCall.STANDARD_EXECUTION)
                }

                val resource = SleepDataManager.setSleepNote(kidId, date, note.orEmpty())
                minimumExecution.await()
                noteLiveData.postValue(resource)
                savingLiveData.postValue(false)
                // On error the pending note is kept, so noteForDate still returns the unsaved
                // text.
                if (resource.error != null) return@launch

                noteMutex.withLock {
                    pendingNotes.remove(date)
                }

                getDailySleepData(date, kidId, false)

                // Launched on viewModelScope rather than as a child, so job can finish before
                // these range reloads do.
                viewModelScope.launch(Dispatchers.Default) {
                    sleepMutex.withLock {
                        sleepDataByRange.keys.forEach { range ->
                            if (range.contains(date)) {
                                // Each reload is launched instead of called directly, because
                                // getSleepData locks sleepMutex, which is already held here and is
                                // not reentrant. The launched reloads wait until the forEach
                                // releases the lock.
                                launch {
                                    getSleepData(range, kidId, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the removed note, or null if none was pending.
     */
    suspend fun clearPendingNoteForDate(date: LocalDate) = noteMutex.withLock {
        pendingNotes.remove(date)
    }

    /**
     * Created on first request for a date and reused afterwards.
     */
    fun getNoteLiveData(date: LocalDate) = noteLiveDataByDate.getOrPut(date) {
        MutableLiveData<Resource<Unit>>()
    }

    suspend fun getDailySleepData(
        date: LocalDate, kidId: Long, reloadOnApiFail: Boolean
    ): LiveData<DailySleepResults> {
        // getOrPut under the lock stops two concurrent callers from creating separate LiveData for
        // the same date.
        val dailySleepData = dailyMutex.withLock {
            dailyDataByDate.getOrPut(date) {
                MutableLiveData<DailySleepResults>()
            }
        }

        // Show any existing result while the new data loads.
        val existingResults = dailySleepData.value

        // Set synchronously on the main thread so observers at once see the old summary wrapped in
        // a fresh Resource. Main.immediate skips a redispatch when already on main.
        withContext(Dispatchers.Main.immediate) {
            dailySleepData.value = DailySleepResults(
                date,
                Resource(existingResults?.summary?.result)
            )
        }

        viewModelScope.launch(Dispatchers.Default) {
            // reloadOnApiFail is passed through as forceRefresh.
            val summary = SleepDataManager.getDailySleepSummary(
                kidId,
                date,
                forceRefresh = reloadOnApiFail
            )
            val results = DailySleepResults(date, summary)
            // postValue because this coroutine runs on Dispatchers.Default.
            dailySleepData.postValue(results)
        }
        return dailySleepData
    }

    suspend fun getMonthlySleepData(
        range: MonthRange, kidId: Long, refresh: Boolean
    ): LiveData<MonthlySleepResults> {
        // Same create-once-per-key pattern as the daily map, keyed by month range.
        val monthlySleepData: MutableLiveData<MonthlySleepResults> = monthlyMutex.withLock {
            monthlyDataByRange.getOrPut(range) {
                MutableLiveData<MonthlySleepResults>()
            }
        }

        val currentValue = monthlySleepData.value
        withContext(Dispatchers.Main.immediate) {
            monthlySleepData.value = MonthlySleepResults(
                range,
                Resource(currentValue?.summary?.result)
            )
        }

        viewModelScope.launch(Dispatchers.Default) {
            // Asks for cached data, with refresh deciding whether to force a refresh.
            val summaries = SleepDataManager.getMonthlySleep(
                kidId,
                range,
                cached = true,
                forceRefresh = refresh
            )
            val results = MonthlySleepResults(range, summaries)
            monthlySleepData.postValue(results)
        }
        return monthlySleepData
    }

    suspend fun getSleepData(
        range: DateRange, kidId: Long, reloadOnApiFail: Boolean
    ): LiveData<SleepResults> {
        val sleepData = sleepMutex.withLock {
            sleepDataByRange.getOrPut(range) {
                MutableLiveData<SleepResults>()
            }
        }

        // Show any existing result while the new data loads.
        val existingSummaries = sleepData.value?.summaries?.result

        // Only the summaries list is carried over, wrapped in a new Resource with the same range.
        withContext(Dispatchers.Main.immediate) {
            sleepData.value = SleepResults(
                range,
                Resource(existingSummaries)
            )
        }

        viewModelScope.launch(Dispatchers.Default) {
            // Unlike the daily fetch, this passes cached = true together with forceRefresh.
            val summaries = SleepDataManager.getSleepSummaries(
                kidId,
                range,
                cached = true,
                forceRefresh = reloadOnApiFail
            )
            val results = SleepResults(range, summaries)
            sleepData.postValue(results)
        }
        return sleepData
    }

    /**
     * Pairs a date with its summary so observers can tell which date a posted value belongs to.
     */
    data class DailySleepResults(
        val date: LocalDate,
        val summary: Resource<DailySleepSummary>
    )

    data class MonthlySleepResults(
        val months: MonthRange,
        val summary: Resource<MonthlySleepData>
    )

    /**
     * Summaries for every date in the range, wrapped in one Resource.
     */
    data class SleepResults(
        val dates: DateRange,
        val summaries: Resource<List<DailySleepSummary>>
    )
}
