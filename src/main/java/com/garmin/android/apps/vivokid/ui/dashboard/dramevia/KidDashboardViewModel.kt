/*
 * Holds a kid's dashboard state as three LiveData streams: player status and progress, one
 * promotion, and today's sleep summary. refresh() runs one background job that starts the family
 * activity and chore coin fetches, starts loadPromo and a forced sleep reload, and requests player
 * progress and status only when the kid's device is set up. It then waits for all of these and
 * posts a single result or error. refresh and loadPromo each guard their job with their own lock,
 * so a call made while that job is still active returns without starting another. Sleep is first
 * loaded once, unforced, when the model is created.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cache.db.KidCache
import app.promo.dao.PromotionsManager
import app.kid.sleep.SleepDataManager
import app.device.gdi.PersistentServiceManager
import app.util2.Resource
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.game.network.response.PlayerProgressResponse
import com.garmin.android.apps.vivokid.game.network.response.PlayerStatusResponse
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.manager.ChoresDataManager
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails
import com.garmin.android.apps.vivokid.services.device.GdiProxy
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class KidDashboardViewModel(private val kidId: Long) : ViewModel() {

    /**
     * Both fields are null when the kid's device status is NOT_SETUP, because neither request is
     * made then.
     */
    data class RefreshData(val status: PlayerStatusResponse?, val moves: PlayerProgressResponse?)

    /**
     * create ignores modelClass and always builds a KidDashboardViewModel, so it only suits
     * requests for that class.
     */
    class KidDashboardViewModelFactory(private val kidId: Long) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return KidDashboardViewModel(kidId) as T
        }
    }

    /**
     * Read and replaced only while refreshLock is held, which is how refresh tells whether a run
     * is still going.
     */
    private var refreshJob: Job? = null
    private val refreshLock = ReentrantLock()
    /**
     * A null value means the last result was cleared, because refresh posts null before it starts
     * a new run.
     */
    private val _refreshData = MutableLiveData<Resource<RefreshData>?>()
    val refreshData: LiveData<Resource<RefreshData>?>
        get() = _refreshData

    private var promoJob: Job? = null
    private val promoLock = ReentrantLock()
    private val _promoData = MutableLiveData<Resource<Pair<PromoDetails, PromoContent>>?>()
    val promoData: LiveData<Resource<Pair<PromoDetails, PromoContent>>?>
        get() = _promoData

    /**
     * Stays null until the load started in init posts a value.
     */
    private val _sleepData = MutableLiveData<Resource<DailySleepSummary>?>(null)
    val sleepData: LiveData<Resource<DailySleepSummary>?>
        get() = _sleepData

    init {
        viewModelScope.launch {
            getSleep(false)
        }
    }

    /**
     * Uses today's date from the device clock. postValue lets this run off the main thread, as it
     * does inside refresh.
     */
    suspend fun getSleep(force: Boolean) {
        val date = LocalDate.now()
        _sleepData.postValue(SleepDataManager.getDailySleepSummary(kidId, date, forceRefresh = force))
    }

    fun refresh() {
        // The lock makes the check and the launch one step, so two calls at the same moment cannot
        // both find no active job and start two runs.
        refreshLock.withLock {
            if (refreshJob?.isActive == true) {
                return
            }
            _refreshData.postValue(null)
            refreshJob = viewModelScope.launch(Dispatchers.Default) {
                coroutineScope {
                    try {
                        // A kid missing from the cache throws here, and the catch below posts that
                        // as an error.
                        val kid = KidCache.getInstance().findKidById(kidId) ?: throw IllegalStateException("Kid is missing.")

                        // The Job of this coroutine is passed along, tying the returned deferred
                        // to this refresh run.
                        val kids = CoroutineInterop.futureToAsync(
                            FamilyDataManager.getKidsActivitySummary(),
                            coroutineContext[Job]
                        )
                        val deferredChoreRewardCoins = CoroutineInterop.futureToAsync(
                            ChoresDataManager.refreshChoreRewardCoinData(),
                            coroutineContext[Job]
                        )

                        // Returns once the promo job is started or found active. That job is
                        // joined further down instead of being awaited here.
                        loadPromo()

                        getSleep(force = true)
                        val deviceService = PersistentServiceManager.instance.getDeviceService()
                        // The device status is read again for each request. With NOT_SETUP both
                        // deferreds stay null, and RefreshData(null, null) is posted.
                        val deferredPlayerProgressResponse =
                            if (deviceService.getDeviceStatus(kid.kidId) != GdiProxy.DeviceStatus.NOT_SETUP) {
                                CoroutineInterop.futureToAsync(
                                    PlayerManager.getInstance().getPlayerProgress(kid, false),
                                    coroutineContext[Job]
                                )
                            } else {
                                null
                            }
                        val deferredStatus =
                            if (deviceService.getDeviceStatus(kid.kidId) != GdiProxy.DeviceStatus.NOT_SETUP) {
                                CoroutineInterop.futureToAsync(
                                    PlayerManager.getInstance().getPlayerStatus(kid, false),
                                    coroutineContext[Job]
                                )
                            } else {
                                null
                            }
                        // The results are thrown away. Waiting only makes sure both fetches
                        // finish, and a failure in either lands in the catch.
                        awaitAll(kids, deferredChoreRewardCoins)

                        val status = deferredStatus?.await()
                        val moves = deferredPlayerProgressResponse?.await()
                        // Waits for the promotion load so the success result is posted after it.
                        // Promo errors are swallowed inside loadPromo, so they never turn this
                        // refresh into an error.
                        promoJob?.join()
                        _refreshData.postValue(Resource(RefreshData(status, moves)))
                    } catch (e: Exception) {
                        // Any failure posts a Resource with null data and the exception.
                        _refreshData.postValue(Resource(null, e))
                    }
                }
            }
        }
    }

    fun loadPromo() {
        promoLock.withLock {
            // Same guard as refresh: a call while a promo job is active is dropped, and the
            // running job is not restarted.
            if (promoJob?.isActive == true) {
                return
            }

            promoJob = viewModelScope.launch(Dispatchers.Default) {
                coroutineScope {
                    try {
                        val kid = KidCache.getInstance().findKidById(kidId) ?: throw IllegalStateException("Kid is missing.")

                        // With several kids only the promotions of this kid are loaded.
                        if (KidCache.getInstance().getAllKids().size > 1) {

                            // With more than one kid, only this kid's promotions are read, and the
                            // first map entry becomes the (details, content) pair.
                            val details = PromotionsManager.getKidPromotions(kid.kidId, false)

                            if (details.isNullOrEmpty()) {
                                // An empty or null result posts a success with null data, which
                                // replaces any earlier promotion.
                                _promoData.postValue(Resource(null))
                            } else {
                                _promoData.postValue(Resource(details.entries.first().toPair()))
                            }
                        } else {

                            val all = PromotionsManager.getAllPromotions(false)

                            if (all.size() > 0) {
                                // Here the key and value are swapped to build the pair, because
                                // this collection holds the content as the key and the details as
                                // the value.
                                _promoData.postValue(Resource(all.entries().first().let { Pair(it.value, it.key) }))
                            } else {
                                _promoData.postValue(Resource(null))
                            }

                        }
                    } catch (e: Exception) {
                        // Promotion errors are ignored.
                    }
                }
            }
        }
    }
}
