/*
 * Fetches a team challenge from the API on a background coroutine and publishes each state as a
 * Resource through LiveData that the invite screen observes. The lock and the stored job ensure a
 * call made while a fetch is active returns without starting another. The last successful result
 * is kept before the loading state is posted, so a failed fetch still carries it alongside the
 * error. Clearing the ViewModel cancels the parent job and with it any running fetch.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

/**
 * A View Model for the Invite screen to get the refreshed team challenge details.
 */
class InviteTeamChallengeParticipantsViewModel : ViewModel(), CoroutineScope {
    /**
     * Parent of every fetch launched here, so cancelling it in onCleared stops them all.
     */
    private val parentJob = Job()
    /**
     * Makes the active-job check and the launch one step, so two callers cannot both start a
     * fetch.
     */
    private val lock = ReentrantLock()

    // Properties
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + parentJob

    /**
     * A completed or cancelled job is no longer active, so the next call may start a new fetch.
     */
    private var job: Job? = null
    /**
     * Starts as null, which the observing activity treats as not loading.
     */
    private val detailsLiveData = MutableLiveData<Resource<TeamChallengeDetails>>(null)
    val challengeDetails: LiveData<Resource<TeamChallengeDetails>>
        get() = detailsLiveData

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    /**
     * Loads the team challenge and posts it to [challengeDetails]. Does nothing while a load is still running.
     *
     * @param challengeId The ID of the team challenge to fetch.
     */
    fun loadChallenge(challengeId: String) {
        lock.withLock {
            job?.let {
                if (it.isActive) return
            }

            // Get the old challenge before we post a loading state so we don't lose it
            val old = detailsLiveData.value?.result

            detailsLiveData.postValue(Resource())
            job = launch {
                coroutineScope {
                    try {
                        // A failed request or a null body ends up in the catch below.
                        val challenge = VivokidTeamChallengeApi.getChallenge(challengeId).await()
                            ?: throw IllegalArgumentException("TeamChallenge cannot be null on a successful response.")
                        val id = challenge.id
                        val name = challenge.name
                        val type = challenge.activityType
                        val startDate = challenge.startDate
                        val endDate = challenge.endDate
                        val status = challenge.status
                        val ownerId = challenge.ownerProfileId
                        val teams = challenge.teams
                        // Only name and teams may be null; they are passed on as they are.
                        if (id == null || type == null || startDate == null || endDate == null
                            || status == null || ownerId == null
                        ) {
                            throw IllegalArgumentException("Unable to create team challenge details from response.")
                        }
                        val challengeDetails = TeamChallengeDetails(
                            id, name, type, startDate, endDate,
                            status, ownerId, null, null, teams, emptyList()
                        )
                        detailsLiveData.postValue(Resource(challengeDetails))
                    } catch (e: Exception) {
                        // Posting the old result with the error keeps the list on screen after a
                        // failed refresh.
                        detailsLiveData.postValue(Resource(old, e))
                    }
                }
            }
        }
    }
}
