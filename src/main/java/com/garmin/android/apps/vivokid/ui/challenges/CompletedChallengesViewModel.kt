/*
 * Loads completed challenges in pages of five on a background coroutine and publishes them through
 * a LiveData read by the activity. Each load posts null first, then the merged list or an error,
 * no sooner than the minimum execution time. Only one load runs at a time.
 */
package com.garmin.android.apps.vivokid.ui.challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.VivokidChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import kotlinx.coroutines.*
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

class CompletedChallengesViewModel : ViewModel(), CoroutineScope {
  data class CompletedChallengesResult(val challenges: List<VivokidChallenge>, val canSearch: Boolean)

  private val supervisorJob = SupervisorJob()
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default + supervisorJob

  private var loadJob: Job? = null
  private val lock = ReentrantLock()

  private val challenges = MutableLiveData<ServerResponse<CompletedChallengesResult>>()
  fun getChallenges(): LiveData<ServerResponse<CompletedChallengesResult>> = challenges

  override fun onCleared() {
    supervisorJob.cancel()
    super.onCleared()
  }

  fun loadChallenges(reload: Boolean) {
    lock.withLock {
      // A call made while a load is running is dropped, even a reload.
      if (loadJob?.isActive == true) {
        return@withLock
      }

      loadJob = launch {
        // Results are posted no earlier than the standard minimum execution time
        val timeCall = async { delay(MinimumExecutionCall.STANDARD_EXECUTION) }
        coroutineScope {
          try {
            // Without reload the held list is kept and the request starts after it: with 5 held,
            // from is 5 and the next 5 are appended, giving 10.
            val listResult = challenges.value?.result.takeIf { reload.not() }
            val from = listResult?.challenges?.size ?: 0
            val maxResults = 5

            challenges.postValue(null)

            val requests = listResult?.challenges?.toMutableList() ?: mutableListOf()
            val newRequests = VivokidChallengeApi.getCompleteChallenges(from, maxResults).await() ?: mutableListOf()
            requests.addAll(newRequests)

            timeCall.await()
            // canSearch is true only when a full page came back; 3 results out of 5 means no
            // further page.
            challenges.postValue(ServerResponse(CompletedChallengesResult(requests, newRequests.size >= maxResults)))
          } catch (e: Exception) {
            // Failures also wait out the minimum delay. The error response has no list, so the
            // held challenges drop out of the LiveData.
            timeCall.await()
            challenges.postValue(ServerResponse(error = e))
          }
        }
      }
    }
  }
}
