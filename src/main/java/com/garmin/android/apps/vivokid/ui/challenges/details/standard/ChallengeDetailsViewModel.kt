/*
 * Loads one ad hoc challenge's details and its conversation in parallel, combines them and posts
 * the outcome as a Resource into mutableDetails. Only one load runs at a time, and any pending
 * load is cancelled when the view model is cleared.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util2.FutureUtil
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.garmin.android.apps.vivokid.network.api.gc.VivokidChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversation
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Futures

class ChallengeDetailsViewModel(challengeUpdated: Boolean) : AbstractChallengeDetailsViewModel(challengeUpdated) {

    private var loadFuture: ListenableFuture<*>? = null

    /**
     * Calls made while a load is still running are dropped and do not queue.
     */
    fun loadChallenge(uuid: String) {
        if (loadFuture != null && loadFuture?.isDone == false) {
            return
        }
        val resource = mutableDetails.value
        // Captured before loading so that a failure can re-post the old result next to the error.
        val currentValue = resource?.result

        // Load challenge details & conversation.
        val detailsFuture = VivokidAdHocChallengeApi.getChallengeDetails(uuid)
        // Both requests start at once. The conversation request runs while details are fetched.
        val conversationFuture = VivokidChallengeApi.getConversation(uuid, SocialChallengeType.Individual)

        // The Runnable posts null to clear the shown details. FutureUtil.withLoadingDeferral
        // decides when it runs.
        val future = FutureUtil.withLoadingDeferral(FluentFuture.from(detailsFuture).transformAsync(
            CombineFunction(detailsFuture, conversationFuture), MoreExecutors.directExecutor()
        ), Runnable {
            // Clear the current details.
            mutableDetails.postValue(null)
        })
        loadFuture = future
        FluentFuture.from(future).addCallback(
            object : FutureCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    // successfulAsList puts null in place of a failed input. A failed conversation
                    // therefore still yields details, just without a conversation ID. A failed
                    // details request fails the transform itself and goes straight to onFailure.
                    val list = result as List<*>?
                    val challenge = list?.get(0) as? AdHocChallenge
                    val conversation = list?.get(1) as? ChallengeConversation
                    if (challenge != null) {
                        postChallengeDetails(challenge, null, currentValue, conversation?.conversationId)
                    } else {
                        // Reached when details succeed with no usable challenge. The activity
                        // shows this exception as "not found".
                        onFailure(IllegalStateException("Unable to display a challenge without details."))
                    }
                }

                override fun onFailure(t: Throwable) {
                    // Keeps the previous result so the activity can go on showing it next to the
                    // error.
                    mutableDetails.postValue(Resource(currentValue, t))
                }

            }, MoreExecutors.directExecutor())
    }

    override fun onCleared() {
        FutureUtil.cancelFuture(loadFuture)
        super.onCleared()
    }

    /**
     * Ignores its input and waits for both original futures. Results come in order details then
     * conversation, matching indexes 0 and 1 in onSuccess.
     */
    private class CombineFunction(
        private val challengeFuture: ListenableFuture<*>,
        private val conversationFuture: ListenableFuture<*>)
        : AsyncFunction<AdHocChallenge?, List<Any?>> {
        override fun apply(challenge: AdHocChallenge?): ListenableFuture<List<Any?>> {
            return Futures.successfulAsList(challengeFuture, conversationFuture)
        }
    }

    /**
     * Carries the restored challengeUpdated flag into the view model, whatever model class is
     * requested.
     */
    class Factory(private val challengeUpdated: Boolean) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChallengeDetailsViewModel(challengeUpdated) as T
        }
    }
}
