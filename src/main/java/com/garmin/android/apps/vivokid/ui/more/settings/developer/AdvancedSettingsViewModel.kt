/*
 * Runs two developer-menu requests, loading missions together with player status and adding gems,
 * and exposes each outcome as LiveData of FutureResult. Each request follows one cycle: a null
 * value posted through withLoadingDeferral marks loading, and then a FutureResult arrives holding
 * either data or an error. A new request starts only when none is pending or the previous one is
 * done, and onCleared cancels whatever is still pending.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.kid.KidProfile2 as CymeVio2
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.game.network.response.PlayerStatusResponse
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class AdvancedSettingsViewModel : ViewModel() {

    private val missionInfo = MutableLiveData<FutureResult<MissionInfo>>()
    private val gemsResult = MutableLiveData<FutureResult<Unit>>()

    var missionFuture: ListenableFuture<List<Any?>>? = null
        private set(value) {
            field = value
        }

    var gemsFuture: ListenableFuture<Void>? = null
        private set(value) {
            field = value
        }

    /**
     * This is the idle start value: no data and no error, so observers neither show loading nor
     * report a failure.
     */
    init {
        missionInfo.postValue(FutureResult(null, null))
        gemsResult.postValue(FutureResult(null, null))
    }

    fun getMissionInfo(): LiveData<FutureResult<MissionInfo>> {
        return missionInfo
    }

    fun getGemsResult(): LiveData<FutureResult<Unit>> {
        return gemsResult
    }

    override fun onCleared() {
        FutureUtil.cancelAllFutures(missionFuture, gemsFuture)
        super.onCleared()
    }

    fun loadMissions(partNumber: String, kid: CymeVio2) {
        // Calls made while a load is still running are dropped, not queued.
        if (missionFuture == null || missionFuture!!.isDone) {
            // successfulAsList puts null in place of a failed input instead of failing. Index 0
            // holds the mission list and index 1 the player status, and either may be null.
            val missionsFuture =
                Futures.successfulAsList(
                    PlayerManager.getInstance().getMissionList(partNumber),
                    PlayerManager.getInstance().getPlayerStatus(kid, false))
            val deferredFuture = FutureUtil.withLoadingDeferral(missionsFuture) {
                missionInfo.postValue(null)
            }
            missionFuture = deferredFuture
            FluentFuture.from(deferredFuture)
                .addCallback(object : FutureCallback<List<Any?>> {
                    override fun onSuccess(results: List<Any?>?) {
                        val missionList = results?.first() as? MissionListResponse
                        val player = results?.get(1) as? PlayerStatusResponse
                        // Without a mission list the load counts as failed, but a missing player
                        // status still counts as success.
                        if (missionList != null) {
                            missionInfo.postValue(FutureResult(MissionInfo(missionList, player), null))
                        } else {
                            onFailure(IllegalArgumentException("Mission list was null"))
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        missionInfo.postValue(FutureResult(null, t))
                    }
                }, MoreExecutors.directExecutor())
        }
    }

    fun addGems2(mKid: CymeVio2, i: Int) {
        if (gemsFuture == null || gemsFuture!!.isDone) {
            val addGemsFuture = PlayerManager.getInstance().addGems(mKid, i)
            val deferredFuture = FutureUtil.withLoadingDeferral(addGemsFuture) {
                gemsResult.postValue(null)
            }
            gemsFuture = deferredFuture
            FluentFuture.from(deferredFuture)
                .addCallback(object : FutureCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        gemsResult.postValue(FutureResult(Unit, null))
                    }

                    override fun onFailure(t: Throwable) {
                        gemsResult.postValue(FutureResult(null, t))
                    }
                }, MoreExecutors.directExecutor())
        }
    }

    fun clearMissionError() {
        // Clears the error in place without posting, so observers get no new event, but a
        // redelivered value no longer carries the error.
        missionInfo.value?.error = null
    }

    fun clearGemsError() {
        gemsResult.value?.error = null
    }

    /**
     * Returns the gems state to idle so a stored success is not handled again.
     */
    fun resetGemsResult() {
        gemsResult.postValue(FutureResult(null, null))
    }

    data class MissionInfo(
        val missionListResponse: MissionListResponse,
        val playerResponse: PlayerStatusResponse?
    )
}
