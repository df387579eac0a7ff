/*
 * Tracks one invite request for InviteChallengeParticipantsActivity. The result starts as
 * FutureResult(null, null), meaning idle. It becomes null while a request runs, then holds Unit on
 * success or the Throwable on failure. An outstanding request is cancelled when the view model is
 * cleared.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.util2.FutureResult
import app.util.cancelFuture
import app.util.withDefaultTimeout

class InviteChallengeParticipantsViewModel : ViewModel() {
    private val result: MutableLiveData<FutureResult<Unit>> = MutableLiveData()
    private var inviteFuture: ListenableFuture<Void>? = null

    init {
        result.value = FutureResult(null, null)
    }

    fun getResult() = result as LiveData<FutureResult<Unit>>

    override fun onCleared() {
        cancelFuture(inviteFuture)
        super.onCleared()
    }

    fun invitePlayers(request: ChallengeInviteRequest) {
        // Posting null first lets the activity show its loading message before the network call
        // finishes.
        result.postValue(null)
        inviteFuture = VivokidAdHocChallengeApi.invitePlayers(request).withDefaultTimeout().apply {
            // directExecutor runs the callback on whichever thread completes the future, so the
            // results are posted with postValue rather than set directly.
            FluentFuture.from(this).addCallback(object : FutureCallback<Void?> {
                override fun onSuccess(result: Void?) {
                    this@InviteChallengeParticipantsViewModel.result.postValue(FutureResult(Unit, null))
                }

                override fun onFailure(t: Throwable) {
                    this@InviteChallengeParticipantsViewModel.result.postValue(FutureResult(null, t))
                }
            }, MoreExecutors.directExecutor())
        }
    }

    /**
     * Changes the current value in place without notifying observers, so the next delivery does
     * not repeat the error.
     */
    fun clearError() {
        result.value?.error = null
    }
}
