/*
 * Loads a pending team challenge with the invites addressed to the current user or to a cached
 * kid, and lets the user accept or decline each invite. Every request runs as a coroutine on the
 * default dispatcher under one parent job, which onCleared cancels. The current details snapshot
 * is shared state guarded by a reentrant lock. Each change replaces the snapshot with a new copy
 * and hands it, wrapped in a Resource, to detailsLiveData, which also feeds challengeEditableFlow.
 * Accept and decline first mark the invite as pending. On success they fold the answer into the
 * teams and drop the invite; on failure they clear the pending mark.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cache.db.KidCache
import app.util2.MergedLiveData
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import com.garmin.android.apps.vivokid.util.UserUtil
import app.util.postSuspended
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

class PendingTeamChallengeViewModel(challengeUpdated: Boolean) : BaseTeamChallengeDetailsViewModel(challengeUpdated), CoroutineScope {
    /**
     * Every coroutine launched here is a child of job, so cancelling job stops all loads and
     * invite requests at once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    private val job = Job()
    private val lock = ReentrantLock()
    /**
     * Holds one job per invite id and is used only to refuse a second request for an invite whose
     * request is still active. Entries are overwritten, never removed, and stop blocking once
     * their job finishes.
     */
    private val pendingJobs = mutableMapOf<Long, Job>()

    private val detailsLiveData = MutableLiveData<Resource<TeamChallengeDetails>>(null)
    val detailsLiveDataReal: LiveData<Resource<TeamChallengeDetails>>
    get() = detailsLiveData

    /**
     * Holds the latest fetch job; loadChallenge and loadChallengeIfNeeded skip their work while it
     * is active.
     */
    private var loadJob: Job? = null
    /**
     * Holds the last built snapshot, read and replaced under lock. It stays null until the first
     * fetch succeeds, and accept and decline do nothing while it is null.
     */
    private var details: TeamChallengeDetails? = null

    @Suppress("UNCHECKED_CAST")
    override val challengeEditableFlow: MergedLiveData<Boolean> = MergedLiveData(*getLiveDataSources().toList().toTypedArray(), detailsLiveData) {
                // Loading while a delete is pending, or while details are not complete, which
                // includes before the first value arrives.
                isLoaded || detailsLiveData.value?.isComplete != true
            }

    /**
     * Fetches at most once: it returns when a fetch is running or details already exist, so a call
     * after a successful load does nothing.
     */
    fun loadChallengeIfNeeded(challengeId: String) {
        lock.withLock {
            if (loadJob?.isActive == true || details != null) {
                return
            }

            fetchChallenge(challengeId)
        }
    }

    /**
     * Refetches even when details exist, but never starts a second fetch while one is still
     * active.
     */
    fun loadChallenge(challengeId: String) {
        lock.withLock {
            if (loadJob?.isActive == true) {
                return
            }

            fetchChallenge(challengeId)
        }
    }

    /**
     * Posts the current details as a not-complete Resource first, so observers keep the old data
     * while loading. It checks no running job itself; that guard lives in its two callers.
     */
    fun fetchChallenge(challengeId: String) {
        lock.withLock {
            detailsLiveData.postValue(Resource(details, null, false))
            loadJob = launch {
                coroutineScope {
                    try {
                        // Both requests are started before either one is awaited
                        val challengeRequest = VivokidTeamChallengeApi.getChallenge(challengeId)
                        val invitesRequest = VivokidTeamChallengeApi.getChallengeInvites(challengeId)
                        val challenge = challengeRequest.await()
                                ?: throw IllegalArgumentException("TeamChallenge cannot be null on a successful response.")
                        val currentUser = UserUtil.userProfile?.profileId ?: ""
                        // Keeps only invites whose inviteeId is the current user or a kid found in
                        // KidCache; a null invite list becomes empty.
                        val currentInvites = invitesRequest.await()
                                ?.filter {
                                    it.inviteeId == currentUser.toLong()
                                            || KidCache.getInstance().findKidByConnectId(it.inviteeId) != null }
                                ?: listOf()

                        // Builds from the previous details under the lock, so an invite change
                        // made meanwhile is the base for the new snapshot.
                        lock.withLock {
                            details = buildTeamChallengeDetails(details, challenge, currentInvites, null)
                                    ?: throw IllegalArgumentException("Unable to create team challenge details from response.")
                        }
                        detailsLiveData.postValue(Resource(details))
                    } catch (e: Exception) {
                        // On failure the last good details are kept alongside the error, so the
                        // screen can still show them.
                        detailsLiveData.postValue(Resource(details, e))
                    }
                }
            }
        }
    }

    fun acceptInvite(inviteId: Long) {
        lock.withLock {
            // Ignored before details load or while this invite already has an active request. For
            // example, a double tap on accept for invite 7 sends only one request.
            if (pendingJobs[inviteId]?.isActive == true || details == null) {
                return
            }

            // Sets pendingAction to true before the request. The catch below sets it back to false
            // if the request fails.
            details = details?.updateInviteStatus(inviteId, true)

            pendingJobs[inviteId] = launch {
                detailsLiveData.postSuspended(Resource(details)) {
                    coroutineScope {
                        try {
                            // Suspends until the server answers. Any exception, cancellation
                            // included, goes to the catch below.
                            VivokidTeamChallengeApi.acceptInvite(inviteId).await()

                            lock.withLock {
                                details = details?.applyAcceptedInvite(inviteId, true)
                            }

                            // challengeUpdated is raised once the last remaining invite has been
                            // answered and the list is empty.
                            if (details?.invites?.isEmpty() == true) {
                                challengeUpdated = true
                            }

                            Resource(details)
                        } catch (e: Exception) {
                            lock.withLock {
                                details = details?.updateInviteStatus(inviteId, false)
                            }
                            Resource(details, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as acceptInvite, except that success removes the invitee's player from
     * every team instead of marking them accepted.
     */
    fun declineInvite(inviteId: Long) {
        lock.withLock {
            if (pendingJobs[inviteId]?.isActive == true || details == null) {
                return
            }

            details = details?.updateInviteStatus(inviteId, true)

            pendingJobs[inviteId] = launch {
                detailsLiveData.postSuspended(Resource(details)) {
                    coroutineScope {
                        try {
                            VivokidTeamChallengeApi.declineInvite(inviteId).await()

                            lock.withLock {
                                details = details?.applyAcceptedInvite(inviteId, false)
                            }

                            if (details?.invites?.isEmpty() == true) {
                                challengeUpdated = true
                            }

                            Resource(details)
                        } catch (e: Exception) {
                            lock.withLock {
                                details = details?.updateInviteStatus(inviteId, false)
                            }
                            Resource(details, e)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling the parent job stops every fetch and invite request still running.
        job.cancel()
        super.onCleared()
    }

    fun TeamChallengeDetails.applyAcceptedInvite(
        inviteId: Long,
        playerIsAccepted: Boolean
    ): TeamChallengeDetails {
        // Splits the invites into those with this id and the rest; the rest become the new list.
        val (matchingInvites, updatedInvites) = invites.partition { it.inviteId == inviteId }
        val invite = matchingInvites.firstOrNull()
        // The player is matched by userProfileId against inviteeId across all teams. For example,
        // for invite 7 to invitee 42, accepting sets hasAcceptedChallenge on player 42 and drops
        // invite 7, while declining removes player 42.
        if (invite != null) {
            return copy(
                teams = teams.map { team ->
                    team.copy(mPlayers = team.players.mapNotNull { player ->
                        if (player.userProfileId == invite.inviteeId) {
                            // A player whose invite was declined is removed from the team
                            if (playerIsAccepted) player.copy(hasAcceptedChallenge = true) else null
                        } else {
                            player
                        }
                    })
                },
                invites = updatedInvites
            )
        }
        // With no matching invite it returns an unchanged copy, so an id that is no longer in the
        // list has no effect.
        return copy()
    }

    /**
     * Changes only pendingAction on the matching invite: it is true while a request runs and false
     * after a failure.
     */
    fun TeamChallengeDetails.updateInviteStatus(
        inviteId: Long,
        playerIsDeclined: Boolean
    ): TeamChallengeDetails {
        val newInviteList = invites.map { invite ->
            if (invite.inviteId == inviteId) {
                invite.copy(pendingAction = playerIsDeclined)
            } else {
                invite
            }
        }
        return copy(invites = newInviteList)
    }

    /**
     * Passes challengeUpdated to the view model's constructor. The unchecked cast holds only when
     * modelClass is this view model.
     */
    class Factory(private val challengeUpdated: Boolean) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PendingTeamChallengeViewModel(challengeUpdated) as T
        }
    }
}
