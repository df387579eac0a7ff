/*
 * Runs the request that deletes challenge players and reports its state through result. That value
 * starts as an empty FutureResult. It becomes null through the lambda given to
 * FutureUtil.withLoadingDeferral, FutureResult(Unit, null) on success, and is handed to
 * FragmentViewFinder.postResult on failure. Only one request runs at a time, and it is cancelled
 * when the view model is cleared.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.ids.util.text.FragmentViewFinder

class RemoveChallengeParticipantsViewModel : ViewModel() {

    /**
     * Both fields are null at the start, which the activity treats as idle: content visible and no
     * snackbar.
     */
    private val _result: MutableLiveData<FutureResult<Unit>> = MutableLiveData<FutureResult<Unit>>().apply { value = FutureResult(null, null)}
    val result: LiveData<FutureResult<Unit>>
        get() = _result

    private var deleteFuture: ListenableFuture<Void>? = null

    fun removePlayers(challengeId: String, playerIds: List<Long>){
        // Ignored while a previous request is still running
        if (deleteFuture == null || deleteFuture?.isDone == true) {
            val f = FutureUtil.withLoadingDeferral(VivokidAdHocChallengeApi.deleteChallengePlayers(challengeId, playerIds)) {
                _result.postValue(null)
            }
            deleteFuture = f
            // With directExecutor the callbacks run on the thread that completes the future.
            // postValue is therefore used, since it may be called from any thread.
            FluentFuture.from(f).addCallback(
                object : FutureCallback<Void> {
                    override fun onFailure(t: Throwable) {
                        FragmentViewFinder.postResult(null, t, _result)
                    }

                    override fun onSuccess(result: Void?) {
                        _result.postValue(FutureResult(Unit, null))
                    }
                },
                MoreExecutors.directExecutor()
            )
        }
    }

    override fun onCleared() {
        // Cancels the request still tracked, if any, once the owning activity is gone for good.
        FutureUtil.cancelFuture(deleteFuture)
        super.onCleared()
    }

    fun checkError() {
        result.value?.error?.also {
        }
    }
}
