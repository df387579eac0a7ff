/*
 * Loads toe challenges page by page from LeaderboardApi, either for the whole family or, when
 * filterId is set, for one player, and publishes them as FutureResult values in LiveData. Only one
 * request runs at a time: loadChallenges returns while loadFuture is unfinished, and a filter
 * change or onCleared cancels it. Each success appends the new page to the list it continued from
 * and stores the filter the request used. The next call uses that stored filter to decide whether
 * to continue the list or start over.
 */
package com.garmin.android.apps.vivokid.ui.challenges.toe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util2.FutureResult
import app.util2.FutureUtil

import com.garmin.android.apps.vivokid.network.api.gcs.LeaderboardApi
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallenge
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallengeResponse
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.CancellationException

class ToeChallengeHomeViewModel : ViewModel() {

    companion object {
        /**
         * Page size. A page that returns this many items sets canSearch, since more may exist.
         */
        private const val FETCH_COUNT = 10
    }

    /**
     * filterId records which filter this list was loaded for. Null means family-wide.
     */
    data class ToeChallenges(
        val filterId: Long?,
        val challenges: List<ToeChallenge>,
        val canSearch: Boolean
    )

    private val mutableChallengesLiveData = MutableLiveData<FutureResult<ToeChallenges>>()

    val challengesLiveData: LiveData<FutureResult<ToeChallenges>>
        get() = mutableChallengesLiveData

    var filterId: Long? = null
        private set

    private var loadFuture: ListenableFuture<ToeChallengeResponse>? = null

    override fun onCleared() {
        FutureUtil.cancelFuture(loadFuture)
        super.onCleared()
    }

    fun updateFilterId(filterId: Long?) {
        if (this.filterId != filterId) {
            this.filterId = filterId
            // Cancels first because loadChallenges would otherwise return early while the old
            // request is running. The cancellation is ignored in onFailure.
            FutureUtil.cancelFuture(loadFuture)
            loadChallenges(false)
        }
    }

    fun clearError() {
        // Changes the stored value in place without posting, so observers are not notified. It
        // only stops the error from being shown again.
        mutableChallengesLiveData.value?.error = null
    }

    fun loadChallenges(refresh: Boolean) {
        if (loadFuture?.isDone == false) return

        // Continue after the loaded challenges unless refreshing or the filter changed
        val currentState = mutableChallengesLiveData.value?.result?.takeIf { it.filterId == filterId }
        // Example: 10 loaded for filter 5, then load(false) with filter 5 requests offset 10.
        // After the filter becomes 7, currentState is null and the offset is 0. A refresh always
        // uses offset 0.
        val state = if (refresh) null else currentState
        val challengeCount = state?.challenges?.size ?: 0
        // Captured now so the result is labelled with the filter that was requested, even if
        // filterId changes before the callback.
        val requestFilterId = filterId

        val future = filterId?.let {
            LeaderboardApi.getPlayerToeChallenges(it, challengeCount, FETCH_COUNT)
        } ?: LeaderboardApi.getFamilyToeChallenges(challengeCount, FETCH_COUNT)

        // The deferred runnable posts null, which the activity reads as "loading".
        loadFuture = FutureUtil.withLoadingDeferral(future, Runnable {
            mutableChallengesLiveData.postValue(null)
        })

        // directExecutor runs the callback on whichever thread completes the future, so results go
        // out with postValue.
        FluentFuture.from(loadFuture!!).addCallback(object : FutureCallback<ToeChallengeResponse> {
            override fun onSuccess(response: ToeChallengeResponse?) {
                val challenges = state?.challenges?.toMutableList() ?: mutableListOf()
                val moreChallenges = response?.challenges
                // Example: 10 kept plus a page of 10 gives 20 with canSearch true. A page of 4
                // gives 14 with canSearch false.
                val gotChallenges = if (moreChallenges != null && moreChallenges.isNotEmpty()) {
                    challenges.addAll(moreChallenges)
                    moreChallenges.size
                } else {
                    0
                }
                mutableChallengesLiveData.postValue(
                    FutureResult(
                        ToeChallenges(
                            requestFilterId,
                            challenges,
                            (gotChallenges >= FETCH_COUNT)
                        ), null
                    )
                )
            }

            override fun onFailure(t: Throwable) {
                if (t is CancellationException) return
                // Uses currentState rather than state, so a failed refresh still shows the earlier
                // list along with the error.
                mutableChallengesLiveData.postValue(FutureResult(currentState, t))
            }
        }, MoreExecutors.directExecutor())
    }
}
