/*
 * Holds the loaded challenge details and runs rename and delete requests, publishing each one as
 * LiveData of a Resource that carries a result and an error. The two requests share
 * pendingRequest, so a call while another request is still running is ignored. For each request, a
 * null value is posted through the loading Runnable, which the activity shows as progress. The
 * future's callback then posts a success or failure Resource and, on success, sets
 * challengeUpdated for the activity to return. postChallengeDetails turns a network challenge into
 * AdHocChallengeDetails, or keeps the previous details alongside an error when required fields are
 * missing.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.standard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureUtil
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayerInvite
import com.garmin.android.apps.vivokid.ui.challenges.details.AdHocChallengeDetails
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

abstract class AbstractChallengeDetailsViewModel(challengeUpdated: Boolean) : ViewModel() {

    /**
     * Shared by rename and delete, so a running rename also blocks a delete and the other way
     * round.
     */
    private var pendingRequest: ListenableFuture<*>? = null

    var challengeUpdated: Boolean = challengeUpdated

    /**
     * Mutable and public so other code can post details directly; details is the read-only view of
     * it.
     */
    val mutableDetails: MutableLiveData<Resource<AdHocChallengeDetails?>?> = MutableLiveData()
    val details: LiveData<Resource<AdHocChallengeDetails?>?>
        get() = mutableDetails

    private val renameData: MutableLiveData<Resource<String?>?> = MutableLiveData()
    val renameResult: LiveData<Resource<String?>?>
        get() = renameData

    private val deleteData: MutableLiveData<Resource<Unit?>?> = MutableLiveData()
    val deleteResult: LiveData<Resource<Unit?>?>
        get() = deleteData

    fun renameChallenge(newName: String) {
        if (pendingRequest?.isDone == false) {
            return
        }

        // Throws if no details are loaded, since the uuid is needed to build the update.
        val details = mutableDetails.value?.result ?: throw IllegalStateException(
            "Can't rename challenge without details"
        )
        val challenge = AdHocChallenge(details.uuid, newName)
        // The Runnable posts null to renameData, which the activity treats as in progress.
        pendingRequest = FutureUtil.withLoadingDeferral(
            VivokidAdHocChallengeApi.updateChallenge(challenge),
            Runnable { renameData.postValue(null) }
        )

        // The callbacks run on the thread that completes the future, so postValue is used rather
        // than setValue.
        FluentFuture.from(pendingRequest!!).addCallback(
            object : FutureCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    challengeUpdated = true
                    renameData.postValue(Resource(newName, null))
                    // The local details are also updated with the new name, so the screen shows it
                    // without a reload.
                    mutableDetails.postValue(
                        Resource(
                            details.copy(name = newName),
                            null
                        )
                    )
                }

                override fun onFailure(t: Throwable) {
                    // The attempted name is kept in the failed Resource so the error dialog can
                    // retry with it.
                    renameData.postValue(Resource(newName, t))
                }
            },
            MoreExecutors.directExecutor()
        )
    }

    fun updateConversationId(conversationId: String?) {
        // Replaces only conversationId on the current details. If no details are loaded, it posts
        // a Resource with null details.
        mutableDetails.postValue(Resource(mutableDetails.value?.result?.copy(conversationId = conversationId), null))
    }

    fun deleteChallenge() {
        if (pendingRequest != null && !pendingRequest!!.isDone) {
            return
        }

        val details = mutableDetails.value?.result ?: throw IllegalStateException(
            "Can't delete challenge without details"
        )
        pendingRequest = FutureUtil.withLoadingDeferral(
            VivokidAdHocChallengeApi.deleteChallenge(details.uuid),
            Runnable { deleteData.postValue(null) }
        )

        FluentFuture.from(pendingRequest!!).addCallback(
            object : FutureCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    challengeUpdated = true
                    // Success is posted as a Resource with a null result and a null error; the
                    // activity then closes the screen.
                    deleteData.postValue(Resource(null, null))
                }

                override fun onFailure(t: Throwable) {
                    deleteData.postValue(Resource(null, t))
                }
            },
            MoreExecutors.directExecutor()
        )
    }

    /**
     * The owner name comes from the first invite's invitorName and is null when there are no
     * invites; a null invites list becomes an empty list.
     */
    fun postChallengeDetails(
        challenge: AdHocChallenge,
        invites: List<AdHocChallengePlayerInvite>?,
        previousDetails: AdHocChallengeDetails?,
        shareLink: String?
    ) {
        val uuid = challenge.uuid
        val name = challenge.challengeName
        val type = challenge.activityType
        val startTime = challenge.startDate
        val endTime = challenge.endDate
        val status = challenge.status
        val ownerId = challenge.ownerUserProfileId
        val ownerName = invites?.firstOrNull()?.invitorName
        val players = challenge.players

        // If any required field is null, previousDetails are posted again with an error, so the
        // screen can keep showing the last valid data.
        if (uuid == null || name == null || type == null || startTime == null ||
            endTime == null || status == null || ownerId == null || players == null
        ) {
            mutableDetails.postValue(
                Resource(
                    previousDetails,
                    IllegalStateException("Unable to display a challenge without valid details.")
                )
            )
        } else {
            mutableDetails.postValue(
                Resource(
                    AdHocChallengeDetails(
                        uuid,
                        name,
                        type,
                        startTime,
                        endTime,
                        status,
                        ownerId,
                        ownerName,
                        shareLink,
                        players,
                        invites ?: emptyList()
                    ),
                    null
                )
            )
        }
    }
}
