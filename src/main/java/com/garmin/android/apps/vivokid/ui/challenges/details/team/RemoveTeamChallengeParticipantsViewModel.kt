/*
 * Removes players from a team challenge on a background coroutine and reports the outcome through
 * a LiveData. removeParticipants posts an empty Resource, calls deletePlayers, and posts success
 * or the caught exception only after a minimum delay has also elapsed. Every job is a child of one
 * SupervisorJob, which onCleared cancels.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import app.util2.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RemoveTeamChallengeParticipantsViewModel : ViewModel(), CoroutineScope {

    val result: LiveData<Resource<Unit>?>
        get() = _result

    private val _result = MutableLiveData<Resource<Unit>?>(null)
    /**
     * Parent of every launched job, so cancelling it in onCleared stops any removal still running.
     */
    private val scope = SupervisorJob()
    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scope

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun removeParticipants(challengeId: String, playerIds: List<Long>) {
        // A second call while a removal runs is dropped, not queued, so the same players are never
        // deleted twice at once.
        if (job?.isActive == true) {
            // already busy
            return
        }
        job = launch {
            coroutineScope {
                _result.postValue(Resource())
                // The delay runs alongside the request, so the result appears no sooner than
                // STANDARD_EXECUTION: a fast reply waits out the remainder, while a slower one
                // adds no extra wait.
                val minimumExecution = async { delay(MinimumExecutionCall.STANDARD_EXECUTION) }
                try {
                    VivokidTeamChallengeApi.deletePlayers(challengeId, playerIds).await()
                    // wait out the minimum execution time before posting back to observers
                    minimumExecution.await()
                    _result.postValue(Resource(Unit))
                } catch (e: Exception) {
                    // The failure path waits too, so errors and successes both keep the same
                    // minimum timing.
                    minimumExecution.await()
                    _result.postValue(Resource(error = e))
                }
            }
        }
    }
}
