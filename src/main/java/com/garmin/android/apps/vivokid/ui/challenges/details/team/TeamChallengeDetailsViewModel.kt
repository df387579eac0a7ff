/*
 * Loads a team challenge and its conversation id side by side on a background coroutine scope and
 * publishes the combined outcome as a Resource through LiveData. loadChallenge ignores calls while
 * a load is still running and posts a default Resource before starting. It then posts either the
 * new details or the error with the previous result kept. A merged Boolean built from the base
 * class sources and the details stream backs challengeEditableFlow. Clearing the view model
 * cancels the supervisor job and, with it, any running load.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garmin.android.apps.vivokid.network.api.gc.VivokidChallengeApi
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import app.util2.MergedLiveData
import app.util2.Resource
import app.concurrent.interop.CoroutineInterop

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TeamChallengeDetailsViewModel(challengeUpdated: Boolean) : BaseTeamChallengeDetailsViewModel(challengeUpdated), CoroutineScope {

    /**
     * A supervisor job keeps one failed child from cancelling this scope, so later loads can still
     * launch.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + supervisorJob

    private var loadJob: Job? = null
    private val lock = ReentrantLock()
    private val details = MutableLiveData<Resource<TeamChallengeDetails>?>(null)
    /**
     * True when isLoaded holds or the current details are not complete; a null details value also
     * counts as not complete, giving true.
     */
    private val loadGate = MergedLiveData<Boolean>(*getLiveDataSources(), details) {
        isLoaded || details.value?.isComplete != true
    }

    fun loadChallenge(challengeId: String) {
        // The lock makes the active-job check and the launch one atomic step, so two concurrent
        // callers cannot start two loads.
        lock.withLock {
            if (loadJob?.isActive == true) {
                return
            }
            // Captured before the default Resource is posted, so a failure can still carry the
            // last good result.
            val previousDetails = details.value?.result
            details.postValue(Resource())
            loadJob = launch {
                coroutineScope {
                    // load concurrently
                    try {
                        // Both requests are started before either is awaited, so they run
                        // concurrently.
                        val challengeCall = VivokidTeamChallengeApi.getChallenge(challengeId)
                        val conversationIdCall = CoroutineInterop.futureToAsync(
                            VivokidChallengeApi.getConversation(challengeId, SocialChallengeType.Team),
                            supervisorJob
                        )
                        // A null body throws here and is caught below, posting the error with the
                        // previous details.
                        val challengeResult = requireNotNull(challengeCall.await()) { "TeamChallenge cannot be null on a successful response." }
                        val conversationId = conversationIdCall.await()?.conversationId
                        val newDetails = buildTeamChallengeDetails(previousDetails, challengeResult, null, conversationId)
                        if (newDetails == null) {
                            details.postValue(
                                Resource(
                                    previousDetails,
                                    IllegalStateException("Unable to display a challenge without valid details.")
                                )
                            )
                        } else {
                            details.postValue(Resource(newDetails))
                        }
                    } catch (e: Exception) {
                        details.postValue(Resource(previousDetails, e))
                    }
                }
            }
        }
    }

    fun setConversationId(conversationId: String?) {
        // With no result yet this posts Resource(null, null); value may not yet reflect a pending
        // postValue.
        val newDetails = details.value?.result?.copy(conversationId = conversationId)
        details.postValue(Resource(newDetails, null))
    }

    class ViewModelFactory(private val challengeUpdated: Boolean) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return TeamChallengeDetailsViewModel(challengeUpdated) as T
        }
    }

    override val challengeEditableFlow: MergedLiveData<Boolean> get() = loadGate
    fun getDetails(): LiveData<Resource<TeamChallengeDetails>?> = details

    override fun onCleared() {
        supervisorJob.cancel()
        super.onCleared()
    }
}
