/*
 * Keeps the latest family steps fetch in LiveData as a FutureResult that pairs data with an error,
 * so the result outlives activity recreation. loadFamilySteps starts a request only when none is
 * in flight. On success it posts the new list; on failure it posts the list held before the call
 * together with the throwable, so the screen can keep showing old data.
 */
package com.garmin.android.apps.vivokid.ui.challenges.weekly

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garmin.android.apps.vivokid.network.api.gcs.LeaderboardApi
import com.garmin.android.apps.vivokid.network.response.leaderboard.FamilySteps
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.util2.FutureResult
import app.util2.FutureUtil

class WeeklyStepsViewModel : ViewModel() {

    private val _results = MutableLiveData<FutureResult<List<FamilySteps>>>()

    val results: LiveData<FutureResult<List<FamilySteps>>>
        get() = _results

    private var pendingRequest: ListenableFuture<List<FamilySteps>>? = null

    fun loadFamilySteps() {
        // This is true when no request exists yet or the last one is done; while a request is in
        // flight, repeat calls do nothing.
        if (pendingRequest?.isDone != false) {
            // The value is captured before the deferral runnable can post null, so a failure can
            // still report the earlier list.
            val existingResult = _results.value?.result

            // the runnable clears the current result
            pendingRequest = FutureUtil.withLoadingDeferral(
                LeaderboardApi.getFamilyStepsLeaderboard(),
                Runnable { _results.postValue(null) }
            )

            // postValue is used because, with directExecutor, the callbacks run on whichever
            // thread completes the future.
            FluentFuture.from(pendingRequest!!).addCallback(object : FutureCallback<List<FamilySteps>> {
                override fun onSuccess(result: List<FamilySteps>?) {
                    _results.postValue(FutureResult(result, null /* no error */))
                }

                override fun onFailure(t: Throwable) {
                    _results.postValue(FutureResult(existingResult, t))
                }
            }, MoreExecutors.directExecutor())
        }
    }
}
