/*
 * Runs one player-world change at a time for a kid and reports the outcome through LiveData.
 * selectWorld clears mission-change acknowledgements and starts the world update, wrapped in a
 * timeout and a loading deferral. It posts a FutureResult when the update finishes. The deferral's
 * runnable posts true to loadComplete on its own, and onCleared cancels whatever is still pending.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.game.GameService
import com.garmin.android.apps.vivokid.game.PlayerManager
import core.kid.KidProfile2 as ExtendedKid
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class AdventureSelectionViewModel : ViewModel() {

    /**
     * Holds the last outcome. Null means no outcome is waiting, which is the state clearResult
     * restores after an observer has handled it.
     */
    private val pendingResult = MutableLiveData<FutureResult<Void>?>()
    private val loadCompleteState = MutableLiveData<Boolean>()

    private var pendingFuture: ListenableFuture<Void?>? = null

    override fun onCleared() {
        FutureUtil.cancelAllFutures(pendingFuture)

        super.onCleared()
    }

    //region - public -
    val result: LiveData<FutureResult<Void>?>
        get() = pendingResult

    val loadComplete: LiveData<Boolean>
        get() = loadCompleteState

    fun selectWorld(kid: ExtendedKid, partNumber: String, gameService: GameService) {
        // A call made while the previous future is still running is dropped, so repeated taps
        // cannot start overlapping world changes.
        if (pendingFuture != null && !pendingFuture!!.isDone) {
            return
        }

        PlayerManager.getInstance().clearAcksForMissionChange(kid.profile.id.toInt())

        pendingFuture = FutureUtil.withDefaultTimeout(
            PlayerManager.getInstance().setPlayerWorld(
                kid,
                partNumber,
                gameService
            )
        )
        // Because pendingFuture is reassigned, the callback below and the cancel in onCleared both
        // act on the outermost wrapper, not on the raw setPlayerWorld future.
        pendingFuture = FutureUtil.withLoadingDeferral(pendingFuture!!, Runnable {
            postLoadComplete(
                true
            )
        })
        // On the direct executor the callback runs on whichever thread completes the future, so it
        // uses postValue to hand the value to the main thread.
        FluentFuture.from(pendingFuture!!)
            .addCallback(object : FutureCallback<Void?> {
                override fun onSuccess(result: Void?) {
                    pendingResult.postValue(FutureResult(result, null))
                }

                override fun onFailure(t: Throwable) {
                    pendingResult.postValue(FutureResult(null, t))
                }
            }, MoreExecutors.directExecutor())
    }

    fun postLoadComplete(loadComplete: Boolean) {
        loadCompleteState.postValue(loadComplete)
    }

    fun clearResult() {
        pendingResult.postValue(null)
    }

    //endregion
}
