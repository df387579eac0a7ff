/*
 * Saves edits to a team challenge in the background and reports progress through LiveData.
 * updateTeamChallenge runs one update at a time, posts a loading Resource, optionally sends the
 * challenge details and then the teams, and posts success or the caught exception only after a
 * minimum delay has also passed. updateTeams uploads chosen avatar bitmaps first, puts the
 * returned URLs into the matching teams, sends the teams, and only then deletes the replaced
 * images.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.ImageApi
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallenge
import com.garmin.android.apps.vivokid.ui.challenges.details.TeamChallengeDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChallengeEditViewModel: ViewModel(), CoroutineScope {

    private val viewModelJob = Job()
    /**
     * Coroutines run on the Default dispatcher under viewModelJob, so state is posted with
     * postValue, and cancelling the job in onCleared stops any pending update.
     */
    override val coroutineContext = Dispatchers.Default + viewModelJob
    /**
     * Kept so a call made while an update is still active is ignored.
     */
    private var updateJob: Job? = null

    private val mutableUpdateState = MutableLiveData<Resource<Unit>>()

    val updateState: LiveData<Resource<Unit>>
        get() = mutableUpdateState

    suspend fun updateTeams(context: Context, updatedDto: TeamChallenge) {
        // Only teams with a chosen avatar need an upload; if none have one, the DTO is sent
        // unchanged.
        val filteredTeams = updatedDto.teams.filter { it.teamAvatar != null }
        var imgUrls = ArrayList<String>()
        var updatedChallenge = updatedDto
        if (filteredTeams.isNotEmpty()) {
            val images = ArrayList<Pair<String, Bitmap>>(filteredTeams.size)
            filteredTeams.forEach {
                with(it.teamAvatar!!) {
                    images.add(Pair(name, BitmapFactory.decodeResource(context.resources, drawableRes)))
                }
            }
            var postImgRes = ImageApi.postImages(images).await()
            val updatedTeams = ArrayList<Team>()
            updatedDto.teams.forEach {
                // Upload results line up with filteredTeams by position; for teams A, B, C where
                // only B has an avatar, B takes result 0, while A and C get index -1, so getOrNull
                // yields null and they keep their URL.
                val newTeamImgUrl = postImgRes?.getOrNull(filteredTeams.indexOf(it))?.imageUrl
                if (newTeamImgUrl != null) {
                    // Append current image URL to list, we'll delete it later
                    it.profileImgUrl?.let { imgUrl ->
                        imgUrls.add(imgUrl)
                    }
                    updatedTeams.add(it.copy(profileImgUrl = newTeamImgUrl))
                } else {
                    updatedTeams.add(it)
                }
            }
            updatedChallenge = updatedDto.copy(teams = updatedTeams)
        }

        // Old image URLs are deleted only after this call returns, so a failed update throws
        // before any image is removed.
        VivokidTeamChallengeApi.updateTeams(updatedChallenge).await()

        imgUrls.forEach {
            ImageApi.deleteImage(it)
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    fun updateTeamChallenge(context: Context, teamChallenge: TeamChallengeDetails, updateDetails: Boolean, updateTeams: Boolean) {
        if (updateJob?.isActive == true) {
            return
        }
        val updatedDto = TeamChallenge(teamChallenge.uuid, teamChallenge.name, teamChallenge.teams)
        updateJob = launch {
            coroutineScope {
                mutableUpdateState.postValue(Resource())
                // The delay runs alongside the API calls and is awaited on both paths, so the
                // loading state lasts at least SHORT_EXECUTION.
                val minimumExecutionCall = async {
                    // Make the update take at least a minimum amount of time.
                    delay(MinimumExecutionCall.SHORT_EXECUTION)
                }

                try {
                    if (updateDetails) {
                        VivokidTeamChallengeApi.updateChallenge(updatedDto).await()
                    }

                    if (updateTeams) {
                        updateTeams(context, updatedDto)
                    }
                    minimumExecutionCall.await()
                    mutableUpdateState.postValue(Resource(Unit))
                } catch (ex: Exception) {
                    minimumExecutionCall.await()
                    mutableUpdateState.postValue(Resource(error = ex))
                }
            }
        }
    }
}
