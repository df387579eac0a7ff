/*
 * Asks PlayerManager for a new mission for a kid and reports progress through missionResult, which
 * starts as an empty FutureResult. The value is null while loading, holds Unit on success and
 * holds the Throwable on failure. onCleared passes the pending future to
 * FutureUtil.cancelAllFutures.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.game.PlayerManager
import core.kid.KidProfile2 as ExtendedKid
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture

class SelectMissionViewModel : ViewModel() {

    private val missionResultData = MutableLiveData<FutureResult<Unit>>()
    val missionResult: LiveData<FutureResult<Unit>>
        get() = missionResultData
    private var loadMissionFuture: ListenableFuture<Void>? = null

    init {
        missionResultData.value = FutureResult(null, null)
    }

    fun clearResult() {
        // Changes the stored value in place without setting a new one, so observers are not
        // called; the next delivery of that value carries no error.
        missionResultData.value?.error = null
    }

    override fun onCleared() {
        FutureUtil.cancelAllFutures(loadMissionFuture)
        super.onCleared()
    }

    fun selectMission(mKid: ExtendedKid, missionId: String) {
        // Calls made while an earlier request is still running are ignored, so repeated taps start
        // only one request.
        if (loadMissionFuture == null || loadMissionFuture!!.isDone) {
            loadMissionFuture = FutureUtil.withLoadingDeferral(
                PlayerManager.getInstance().getNewMission(
                    mKid,
                    missionId,
                    object : FutureCallback<Void?> {
                        override fun onSuccess(result: Void?) {
                            missionResultData.postValue(FutureResult(Unit, null))
                        }

                        override fun onFailure(t: Throwable) {
                            missionResultData.value = FutureResult(null, t)
                        }
                    }),
                Runnable { missionResultData.postValue(null) })
        }
    }
}
