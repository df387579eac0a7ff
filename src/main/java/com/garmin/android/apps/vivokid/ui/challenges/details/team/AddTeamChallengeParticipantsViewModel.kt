/*
 * Sends a team challenge invite on a background coroutine and publishes its progress as LiveData
 * for AddTeamChallengeParticipantsActivity. inviteParticipants posts a pending Resource, calls the
 * invite API, and then posts either Resource(Unit) or a Resource holding the error. The scope is
 * cancelled when the view model is cleared.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengeInvite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddTeamChallengeParticipantsViewModel : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob, so a failed invite coroutine does not cancel the scope and later invites can
     * still launch.
     */
    private val parentJob = SupervisorJob()

    override val coroutineContext = Dispatchers.Default + parentJob

    /**
     * Starts as null, which the activity treats as idle.
     */
    private val resultLiveData = MutableLiveData<Resource<Unit>>(null)

    val result: LiveData<Resource<Unit>>
        get() = resultLiveData

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    private var inviteJob: Job? = null
    /**
     * A call made while the previous invite job is still active is dropped, so repeated taps send
     * one request.
     */
    fun inviteParticipants(request: TeamChallengeInvite) {
        inviteJob?.run {
            if (isActive) {
                return
            }
        }
        inviteJob = launch {
            coroutineScope {
                // postValue is used because this runs on Dispatchers.Default, not the main thread.
                resultLiveData.postValue(Resource())
                // The result is posted no earlier than the standard minimum execution time
                val minDelay = async {
                    delay(MinimumExecutionCall.STANDARD_EXECUTION)
                }
                try {
                    VivokidTeamChallengeApi.invitePlayers(request).await()
                    // Example: a reply after 100 ms still waits here until STANDARD_EXECUTION has
                    // elapsed since the timer started, while a slower reply passes straight
                    // through.
                    minDelay.await()
                    resultLiveData.postValue(Resource(Unit))
                }
                catch(e: Exception) {
                    minDelay.await()
                    resultLiveData.postValue(Resource(error = e))
                }
            }
        }
    }
}
