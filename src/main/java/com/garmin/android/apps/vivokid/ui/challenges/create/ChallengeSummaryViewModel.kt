/*
 * Submits new ad hoc and team challenges to the server and publishes each outcome as a Resource
 * through one LiveData. Each submit takes a lock and starts a job only if the previous one is no
 * longer active; a call made while a job is running is ignored. Jobs run on the default dispatcher
 * under a supervisor job that is cancelled when the view model is cleared. Each job waits out a
 * minimum delay before posting either the response or the caught exception. Team submits first
 * upload avatar bitmaps, then send the challenge with the returned image URLs merged in.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.ImageApi
import com.garmin.android.apps.vivokid.network.api.gc.VivokidAdHocChallengeApi
import com.garmin.android.apps.vivokid.network.api.gc.VivokidTeamChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallenge
import com.garmin.android.apps.vivokid.network.dto.images.PersistentImage
import app.util2.Resource
import app.concurrent.interop.CoroutineInterop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

class ChallengeSummaryViewModel : ViewModel(), CoroutineScope {
    /**
     * Parent of every launched job, so cancelling it in onCleared stops any submit still in
     * flight.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get () = Dispatchers.Default + supervisorJob

    /**
     * Guards the check-and-set of currentJob so that two quick calls from different threads cannot
     * both start a job.
     */
    private val lock = ReentrantLock()

    override fun onCleared() {
        supervisorJob.cancel()
        super.onCleared()
    }

    /**
     * Shared by both submit methods, so an active ad hoc submit also blocks a team submit, and the
     * other way round.
     */
    private var currentJob: Job? = null

    /**
     * Written with postValue because the jobs run on Dispatchers.Default, off the main thread.
     */
    private val result = MutableLiveData<Resource<Any>>()

    fun getResult(): LiveData<Resource<Any>> = result

    fun submitAdHocChallenge(request: AdHocChallenge) {
        lock.withLock {
            // Returning here leaves withLock, which still releases the lock.
            if (currentJob?.isActive == true) return
                currentJob = launch {
                    // Started before the request so the delay runs alongside it. Both branches
                    // await it, so even a quick failure is posted only after the delay ends.
                    val timeoutJob = async {
                        // Keeps the request running for at least MinimumExecutionCall.STANDARD_EXECUTION
                        delay(MinimumExecutionCall.STANDARD_EXECUTION)
                    }
                    coroutineScope {
                        try {
                            val response = VivokidAdHocChallengeApi.createChallenge(request)
                            // Bridges the returned future into an awaitable value, passing it this
                            // coroutine's Job.
                            val responseResult = CoroutineInterop.futureToAsync(response, coroutineContext[Job]!!).await()
                            timeoutJob.await()
                            result.postValue(Resource(responseResult))
                        } catch (e: Exception) {
                            timeoutJob.await()
                            result.postValue(Resource(error = e))
                        }
                    }
                }
            }
        }

    // Sets each team's image URL from the uploaded image at the same index, if there is one
    fun attachTeamAvatars(challenge: TeamChallenge, images: List<PersistentImage>?): TeamChallenge {
        // Matching is by position. For example, with three teams and two images, the third team is
        // kept unchanged, and a null list leaves every team unchanged.
        return challenge.copy(
                teams = ArrayList<Team>().apply {
                    challenge.teams.forEachIndexed { index, team ->
                        val imageUrl = images?.getOrNull(index)?.imageUrl
                        add(if (imageUrl != null) team.copy(profileImgUrl = imageUrl) else team)
                    }
                })
    }

    fun submitTeamChallenge(request: TeamChallenge, context: Context) {
        lock.withLock {
            if (currentJob?.isActive == true) return

            currentJob = launch {
                val timeoutJob = async {
                    // Keeps the request running for at least MinimumExecutionCall.STANDARD_EXECUTION
                    delay(MinimumExecutionCall.STANDARD_EXECUTION)
                }
                coroutineScope {
                    try {
                        // Builds one name-and-bitmap pair per team. A team without an avatar
                        // throws before any upload, and that exception is posted as the error
                        // below.
                        val images = ImageApi.postImages(request.teams.map { team ->
                            val teamAvatar = team.teamAvatar
                                    ?: throw IllegalStateException("Team Avatar must not be null during creation")
                            Pair(
                                    teamAvatar.name,
                                    BitmapFactory.decodeResource(context.resources, teamAvatar.drawableRes)
                            )
                        }).await()
                        // Because images are matched to teams by index, the order of the returned
                        // list decides which team gets which URL.
                        val requestWithImages = attachTeamAvatars(request, images)

                        val response = VivokidTeamChallengeApi.createChallenge(requestWithImages).await()
                        timeoutJob.await()
                        result.postValue(Resource(response))
                    } catch (e: Exception) {
                        timeoutJob.await()
                        // Reached for a failed upload, a failed create or a missing avatar alike,
                        // each after the minimum delay.
                        result.postValue(Resource(error = e))
                    }
                }
            }
        }
    }
}
