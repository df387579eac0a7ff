package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.common.util.concurrent.Futures
import app.util2.FutureUtil
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayerInvite
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture

/**
 * Responsible for loading a challenge and any pending invites for a challenge ID, as well as
 * accepting and declining invites.
 */
class PendingChallengeDetailsViewModel(challengeUpdated: Boolean) :
    AbstractChallengeDetailsViewModel(challengeUpdated) {
    private var challengeLoadFuture: ListenableFuture<List<Any>>? = null
    /**
     * Accept and decline share this map keyed by invite ID, so an in-flight accept also blocks a
     * decline of the same invite. Finished entries are only replaced, never removed, and are all
     * cancelled in onCleared.
     */
    private val pendingInviteFutures: MutableMap<Long, ListenableFuture<Void>> = HashMap()

    fun loadChallenge(challengeId: String) {
        // If already loading, do not reload.
        if (challengeLoadFuture?.isDone == false) {
            return
        }
        val future = FutureUtil.withLoadingDeferral(
            Futures.allAsList(
                VivokidAdHocChallengeApi.getChallengeDetails(challengeId),
                VivokidAdHocChallengeApi.getChallengePendingInvites(challengeId),
            ),
        ) { mutableDetails.postValue(null) }
        challengeLoadFuture = future
        // DirectExecutor runs the callback on whichever thread completes the future, which is why
        // every update uses postValue.
        FluentFuture.from(future).addCallback(object : FutureCallback<List<Any>> {
            override fun onSuccess(challengeBatch: List<Any>?) {
                // Results arrive in allAsList order, so index 0 holds the details and index 1 the
                // pending invites. A batch without details is sent to onFailure rather than shown.
                val challenge = challengeBatch?.firstOrNull() as? AdHocChallenge
                if (challenge == null) {
                    onFailure(IllegalStateException("Unable to display a challenge without details."))
                } else {
                    // A missing or non-list second entry shows as no invites instead of failing
                    // the whole load.
                    @Suppress("UNCHECKED_CAST")
                    val invites = (challengeBatch!![1] as? List<AdHocChallengePlayerInvite>) ?: emptyList()
                    postChallengeDetails(challenge, invites, null, null)
                }
            }

            override fun onFailure(t: Throwable) {
                mutableDetails.postValue(Resource(null, t))
            }
        }, MoreExecutors.directExecutor())
    }

    fun acceptInvite(inviteId: Long) {
        val existingRequest = pendingInviteFutures[inviteId]
        // Ignore if another request regarding this invite ID is already in progress.
        if (existingRequest != null && !existingRequest.isDone) {
            return
        }

        val future = VivokidAdHocChallengeApi.acceptChallengeInvite(inviteId)
        pendingInviteFutures[inviteId] = future

        // Optimistically update the view by marking this invite as pending acceptance.
        mutableDetails.postValue(Resource(mutableDetails.value?.result?.updatePlayerInviteFlag(inviteId, true), null))
        FluentFuture.from(future).addCallback(object : FutureCallback<Void> {
            override fun onSuccess(v: Void?) {
                // Set only after the server confirms, never on the optimistic update or on
                // failure.
                challengeUpdated = true

                // Mark the invited player as having accepted.
                mutableDetails.postValue(Resource(mutableDetails.value?.result?.applyInviteResult(inviteId, true), null))
            }

            override fun onFailure(throwable: Throwable) {
                // Report the error and clear the pending flag.
                mutableDetails.postValue(Resource(mutableDetails.value?.result?.updatePlayerInviteFlag(inviteId, false), throwable))
            }
        }, MoreExecutors.directExecutor())
    }

    fun declineInvite(inviteId: Long) {
        val existingRequest = pendingInviteFutures[inviteId]
        // Ignore if another request regarding this invite ID is already in progress.
        if (existingRequest != null && !existingRequest.isDone) {
            return
        }

        val future = VivokidAdHocChallengeApi.declineChallengeInvite(inviteId)

        // Optimistically update the view by marking this invite as pending removal.
        mutableDetails.postValue(Resource(mutableDetails.value?.result?.updatePlayerInviteFlag(inviteId, true), null))
        pendingInviteFutures[inviteId] = future
        FluentFuture.from(future).addCallback(object : FutureCallback<Void> {
            override fun onSuccess(v: Void?) {
                challengeUpdated = true
                // Remove the invited player from the player list.
                mutableDetails.postValue(Resource(mutableDetails.value?.result?.applyInviteResult(inviteId, false), null))
            }

            override fun onFailure(throwable: Throwable) {
                // Report the error and clear the pending flag.
                mutableDetails.postValue(Resource(mutableDetails.value?.result?.updatePlayerInviteFlag(inviteId, false), throwable))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Mark the player associated with the invite as having a pending action.
     *
     * @param inviteId the target invite ID
     * @param isPending true to enable the pending flag, false to disable
     * @return the new updated copy of [AdHocChallengeDetails]
     */
    private fun AdHocChallengeDetails.updatePlayerInviteFlag(inviteId: Long, isPending: Boolean): AdHocChallengeDetails {
        // An unknown invite ID yields an unchanged copy instead of an error.
        val invite = invites.firstOrNull { invite -> invite.inviteId == inviteId }
        return (
            if (invite != null) {
                // Only players whose userProfileId equals the invite's inviteeId change; everyone
                // else is passed through as is.
                copy(players = players.map { player -> player.takeIf { asPlayerItem -> asPlayerItem.userProfileId == invite.inviteeId }?.copy(pendingAction = isPending) ?: player })
            } else {
                // No need to update anything when there is no invite found
                copy()
            }
            )
    }

    /**
     * Apply the result of an accepted or declined invite to the player associated with it.
     *
     * @param inviteId the target invite ID
     * @param isAccepting true if the invite was accepted, false if it was declined
     * @return the new updated copy of [AdHocChallengeDetails]
     */
    private fun AdHocChallengeDetails.applyInviteResult(inviteId: Long, isAccepting: Boolean): AdHocChallengeDetails {
        val invite = invites.firstOrNull { invite -> invite.inviteId == inviteId }
        return (
            if (invite != null) {
                val newPlayers = if (isAccepting) {
                    players.map { player -> player.takeIf { asPlayerItem -> asPlayerItem.userProfileId == invite.inviteeId }?.copy(hasAcceptedChallenge = true) ?: player }
                } else {
                    // A decline removes the invitee from the players entirely, while an accept
                    // keeps them and sets isInviteAccepted.
                    players.filter { player -> player.userProfileId != invite.inviteeId }
                }
                copy(players = newPlayers)
            } else {
                // No need to update anything when there is no invite found
                copy()
            }
            )
    }

    override fun onCleared() {
        // Cancelling stops late callbacks from posting into a cleared view model.
        FutureUtil.cancelAllFutures(challengeLoadFuture)
        FutureUtil.cancelAllFutures(*pendingInviteFutures.values.toTypedArray())
        super.onCleared()
    }

    class PendingViewModelFactory(private val challengeUpdated: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model whatever class is requested, passing challengeUpdated
            // through.
            return PendingChallengeDetailsViewModel(challengeUpdated) as T
        }
    }
}
