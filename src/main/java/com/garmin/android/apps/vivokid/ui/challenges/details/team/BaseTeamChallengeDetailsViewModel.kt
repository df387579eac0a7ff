/*
 * Base view model for team challenge details. It owns a coroutine scope on the Default dispatcher
 * whose parent job is cancelled in onCleared. It builds TeamChallengeDetails from a challenge and
 * its invites, keeping pending actions from earlier details. It deletes a challenge in the
 * background and publishes the outcome through result, which the details activity observes.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.postSuspended
import app.util2.MergedLiveData
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayerInvite
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * challengeUpdated is set to true after a successful delete and is read by the activity when it
 * saves state or finishes.
 */
abstract class BaseTeamChallengeDetailsViewModel(var challengeUpdated: Boolean) : ViewModel() {
    protected val parentJob = Job()
    val coroutineScope = CoroutineScope(parentJob + Dispatchers.Default)
    abstract val challengeEditableFlow: MergedLiveData<Boolean>

    private val resultLiveData: MutableLiveData<ServerResponse<Unit>> = MutableLiveData(null)
    val challengeUpdatedLiveData: LiveData<Boolean> get() = challengeEditableFlow

    val result: LiveData<ServerResponse<Unit>> by ::resultLiveData

    /**
     * True only while a response is present and not complete; with no response it is false.
     */
    val isLoaded: Boolean @UiThread get() = resultLiveData.value?.let { !it.isComplete } ?: false

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    /**
     * Returns null if id, activityType, dates, status or ownerId is missing. name, teams,
     * conversationId and creatorName may be null.
     */
    fun buildTeamChallengeDetails(
            existingDetails: TeamChallengeDetails?,
            challenge: TeamChallenge,
            invites: List<TeamChallengePlayerInvite>?,
            conversationId: String?): TeamChallengeDetails? {

        val id = challenge.id
        val name = challenge.name
        val activityType = challenge.activityType
        val startDate = challenge.startDate
        val endDate = challenge.endDate
        val status = challenge.status
        val ownerId = challenge.ownerProfileId
        // The owner name comes from the first invite's invitorName, so it is null when there are
        // no invites.
        val creatorName = invites?.firstOrNull()?.invitorName
        val teams = challenge.teams
        if (id != null
                && activityType != null
                && startDate != null
                && endDate != null
                && status != null
                && ownerId != null) {
            // Combine invites
            val existingInvites = existingDetails?.invites?.associateBy { it.inviteId }
            // A refreshed invite keeps the pendingAction of the existing invite with the same id.
            // With existing invites a and b, new invites a and c come out as a with its old
            // pendingAction, and c unchanged. Without existing details, the new invites are used
            // as they are.
            val newInvites = existingInvites?.let { existing ->
                invites?.map {
                    val old = existing[it.inviteId]
                    if (old != null) {
                        it.copy(pendingAction = old.pendingAction)
                    } else {
                        it
                    }
                }
            } ?: invites

            return TeamChallengeDetails(
                    uuid = id,
                    name = name,
                    type = activityType,
                    startDate = startDate,
                    endDate = endDate,
                    status = status,
                    ownerId = ownerId,
                    ownerName = creatorName,
                    conversationId = conversationId,
                    teams = teams,
                    invites = newInvites ?: listOf()
            )
        }
        return null
    }

    fun getLiveDataSources(): Array<LiveData<*>> {
        // Only resultLiveData is returned.
        return arrayOf(resultLiveData)
    }

    private var endChallengeJob: Job? = null

    @UiThread
    fun endChallenge(challengeId: String) {
        // A delete that is still running makes further calls no-ops, so repeated confirmations
        // start only one request.
        if (endChallengeJob?.isActive != true) {
            endChallengeJob = coroutineScope.launch {
                // The block's response is handed to postSuspended together with an empty
                // ServerResponse().
                resultLiveData.postSuspended(ServerResponse()) {
                    coroutineScope {
                        try {
                            VivokidTeamChallengeApi.deleteChallenge(challengeId).await()
                            challengeUpdated = true
                            ServerResponse(Unit)
                        } catch (exc: Exception) {
                            ServerResponse<Unit>(error = exc)
                        }
                    }
                }
            }
        }
    }

}
