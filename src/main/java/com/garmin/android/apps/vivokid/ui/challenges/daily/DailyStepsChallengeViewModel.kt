/*
 * Keeps a daily steps leaderboard for a family, stored per day as results or errors and exposed as
 * LiveData to observers. loadSteps decides which of three days around a date need fetching,
 * records their network futures under a lock, turns each response into a participant list and
 * merges all of them into the posted map in one update. A broadcast for new real-time device data
 * clears every stored day and reloads the selected date, ignoring the cache. The receiver is
 * registered on construction and unregistered in onCleared, where pending requests are also
 * cancelled.
 */
package com.garmin.android.apps.vivokid.ui.challenges.daily

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garmin.android.apps.vivokid.network.api.gcs.LeaderboardApi
import com.garmin.android.apps.vivokid.network.response.leaderboard.LeaderboardStepsResponse
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Futures
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.joda.time.LocalDate
import app.cache.db.KidCache
import app.challenges.leaderboard.DailyStepsParticipant
import app.util2.Family2 as Family
import app.util2.FutureResult
import app.util2.FutureUtil

class DailyStepsChallengeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * How far loadSteps trusts stored results: AllowCache fetches only days with no result,
     * IgnoreDay always refetches the requested date but its neighbours only when they have no
     * result, and IgnoreCache refetches all three days.
     */
    enum class CacheSetting {
        AllowCache,
        IgnoreDay,
        IgnoreCache
    }
    /**
     * Only stored here; the real-time receiver reads it to know which date to reload.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private val realtimeReceiver = RealtimeReceiver()
    /**
     * Guards postedSteps and pendingRequests while loadSteps picks days and while finished results
     * are merged, so concurrent loads and callbacks see one consistent map.
     */
    private val lock = ReentrantLock()
    private val stepsCache =
        MutableLiveData<Map<LocalDate, FutureResult<List<DailyStepsParticipant>>>>()
    /**
     * The map last posted to stepsCache, guarded by lock. postValue sets the value only later, so
     * each result copies this one and no result posted just before is lost.
     */
    private var postedSteps: Map<LocalDate, FutureResult<List<DailyStepsParticipant>>> = mutableMapOf()
    /**
     * Latest request future per day; an entry is replaced by a new load but is not removed when it
     * finishes, so a finished entry simply counts as not loading.
     */
    private val pendingRequests = LinkedHashMap<LocalDate, ListenableFuture<LeaderboardStepsResponse>>()

    init {
        application.registerReceiver(
            realtimeReceiver,
            IntentFilter().apply {
                addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED")
            }
        )
    }

    /**
     * A day with no recorded request counts as not loading, as does one whose future has finished
     * or been cancelled.
     */
    fun isLoading(date: LocalDate): Boolean {
        return pendingRequests[date]?.isDone == false
    }

    fun getSelectedDate(): LocalDate {
        return selectedDate
    }

    fun setSelectedDate(date: LocalDate) {
        this.selectedDate = date
    }

    fun getStepsLiveData(): LiveData<Map<LocalDate, FutureResult<List<DailyStepsParticipant>>>> {
        return stepsCache
    }

    override fun onCleared() {
        getApplication<Application>().unregisterReceiver(realtimeReceiver)
        // Cancels every recorded request, finished ones included, so no callback posts after the
        // model is cleared.
        FutureUtil.cancelAllFutures(*pendingRequests.values.toTypedArray())
        super.onCleared()
    }

    /**
     * Clears the error of the stored result in place without posting a new map.
     */
    fun clearCachedSteps(date: LocalDate) {
        stepsCache.value?.get(date)?.error = null
    }

    fun clearSteps() {
        lock.withLock {
            // A fresh empty map, so later merges in loadSteps start from nothing rather than from
            // old days.
            postedSteps = mutableMapOf()
            stepsCache.postValue(postedSteps)
        }
    }

    /**
     * Starts requests for up to three days around the date and posts their results together once
     * all have settled; days already loading are never requested twice.
     */
    fun loadSteps(date: LocalDate, cacheSetting: CacheSetting) {
        val datesToLoad = mutableListOf<LocalDate>()
        val brokenFutures = mutableListOf<ListenableFuture<LeaderboardStepsResponse>>()

        lock.withLock {
            val cache = stepsCache.value as? MutableMap<LocalDate, FutureResult<List<DailyStepsParticipant>>>
            // Load the day before, the day itself and the day after, skipping cached days and days still loading
            val yesterday = date.minusDays(1)
            // Yesterday is refetched only under IgnoreCache or when it has no result, and in
            // either case only if no unfinished request exists for it.
            if ((cacheSetting == CacheSetting.IgnoreCache) || (cache?.get(yesterday)?.result == null)) {
                if (pendingRequests[yesterday]?.isDone != false) {
                    datesToLoad.add(yesterday)
                }
            }
            // The date itself is refetched under IgnoreDay and IgnoreCache; under AllowCache only
            // when its stored result is null, for example after an earlier error.
            if ((cacheSetting != CacheSetting.AllowCache) ||
                (cache?.get(date)?.result == null)
            ) {
                if (pendingRequests[date]?.isDone != false) {
                    datesToLoad.add(date)
                }
            }
            val tomorrow = date.plusDays(1)
            // Tomorrow is requested only when the date is not later than today: for today it is
            // still fetched, for any future date it is not.
            if (!date.isAfter(LocalDate.now())) {
                if ((cacheSetting == CacheSetting.IgnoreCache) || (cache?.get(tomorrow)?.result == null)) {
                    if (pendingRequests[tomorrow]?.isDone != false) {
                        datesToLoad.add(tomorrow)
                    }
                }
            }
            val familyId = Family.familyId
            // Each future is stored before the lock is released, so a concurrent call sees the day
            // as loading; brokenFutures keeps the same order as datesToLoad.
            datesToLoad.forEach { day ->
                val future = LeaderboardApi.getStepsLeaderboard(familyId, day)
                pendingRequests[day] = future
                brokenFutures.add(future)
            }
        }

        // Nothing new to fetch, so no callback is attached and the posted map is left as it is.
        if (brokenFutures.isEmpty()) {
            return
        }

        // Turns each response into a FutureResult; a null response yields a result with neither
        // list nor error, and a thrown exception is caught into the error slot.
        val brokenFuturesReversed = brokenFutures.map { future ->
            FluentFuture.from(future)
                .transform<FutureResult<List<DailyStepsParticipant>>>(
                    { responses: LeaderboardStepsResponse? ->
                        responses?.let {
                            val resultList = mutableListOf<DailyStepsParticipant>()
                            // Kid entries are kept only when KidCache knows the kid, so unknown
                            // kids are silently dropped; the list order is kids, then guardians
                            // flagged with no kid, then other participants.
                            it.kidStepsData.forEach { response ->
                                KidCache.getInstance().getKid(UnsignedInteger.valueOf(response.id))
                                    ?.let { kid ->
                                        resultList.add(DailyStepsParticipant(response, kid))
                                    }
                            }
                            it.guardianStepsData.forEach { response ->
                                resultList.add(
                                    DailyStepsParticipant(
                                        response,
                                        null,
                                        true
                                    )
                                )
                            }
                            it.participantStepsData.forEach { response ->
                                resultList.add(
                                    DailyStepsParticipant(
                                        response
                                    )
                                )
                            }
                            FutureResult(resultList, null)
                        } ?: FutureResult(null, null)
                    },
                    MoreExecutors.directExecutor()
                )
                .catching(Exception::class.java,
                    { e: Exception? -> FutureResult(null, e) },
                    MoreExecutors.directExecutor())
        }
        // successfulAsList keeps input order, so result index i belongs to datesToLoad[i].
        val future = Futures.successfulAsList(brokenFuturesReversed)
        FluentFuture.from(future)
            .addCallback(
                object : FutureCallback<List<FutureResult<List<DailyStepsParticipant>>>> {
                    override fun onSuccess(result: List<FutureResult<List<DailyStepsParticipant>>>?) {
                        result?.let {
                            lock.withLock {
                                // Copies the last posted map, not stepsCache.value, and overwrites
                                // only the loaded days; for example loading 4, 5 and 6 keeps an
                                // earlier entry for 3.
                                val cache = postedSteps.toMutableMap()
                                result.forEachIndexed { i, challenges ->
                                            cache[datesToLoad[i]] = challenges
                                        }
                                postedSteps = cache
                                stepsCache.postValue(cache)
                            }
                        }
                    }

                    override fun onFailure(t: Throwable) {
                    }
                },
                MoreExecutors.directExecutor()
            )
    }

    private inner class RealtimeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action !=
                "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.REALTIME_DATA_UPDATED"
            ) {
                return
            }

            // Clearing first drops every stored day, so the reload below repopulates only the
            // selected date and its neighbours.
            clearSteps()
            loadSteps(getSelectedDate(), CacheSetting.IgnoreCache)
        }
    }
}
