/*
 * Removes the selected family members from a challenge and reports the outcome through two
 * LiveData streams: `leaving` for progress and `result` for success or failure. leaveChallenge
 * keeps the request future so onCleared can cancel it. Its callbacks run on whatever thread
 * completes the future, which is why every update uses postValue.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import app.util2.FutureResult
import app.util.cancelFuture
import app.util.withLoadingDeferral

class LeaveChallengesViewModel : ViewModel() {

    /**
     * Each call to leaveChallenge overwrites this, so onCleared cancels only the most recent
     * request.
     */
    private var leaveFuture: ListenableFuture<Void>? = null

    private val _result = MutableLiveData<FutureResult<Unit>>()
    val result: LiveData<FutureResult<Unit>>
        get() = _result

    private val _leaving = MutableLiveData<Boolean>()
    val leaving: LiveData<Boolean>
        get() = _leaving

    override fun onCleared() {
        cancelFuture(leaveFuture)
        super.onCleared()
    }

    fun leaveChallenge(challengeId: String, selectedFamilyMembersConnectIds: ArrayList<Long>) {
        // leaving becomes true through the callback handed to withLoadingDeferral, and both
        // callbacks below reset it to false on either outcome.
        leaveFuture = VivokidAdHocChallengeApi.deleteChallengePlayers(challengeId, selectedFamilyMembersConnectIds)
            .withLoadingDeferral { _leaving.postValue(true) }

        FluentFuture
            .from(leaveFuture!!)
            .addCallback(object : FutureCallback<Void> {
                override fun onFailure(t: Throwable) {
                    // A failure carries a null result together with the throwable.
                    _result.postValue(FutureResult(null, t))
                    _leaving.postValue(false)
                }

                override fun onSuccess(value: Void?) {
                    _result.postValue(FutureResult(Unit, null))
                    _leaving.postValue(false)
                }
            }, MoreExecutors.directExecutor())
    }

    /**
     * The held value is changed in place and not set again, so current observers are not notified;
     * with no result posted yet this does nothing.
     */
    fun clearResult() {
        // Clears the error of the current result
        _result.value?.error = null
    }
}
