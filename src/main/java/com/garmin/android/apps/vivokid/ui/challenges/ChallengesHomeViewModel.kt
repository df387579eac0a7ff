/*
 * Loads active and upcoming challenges page by page, along with pending invites and family
 * connections, and publishes the combined result through LiveData. Each call to loadChallenges
 * launches one coroutine on the view model's own scope. That coroutine fetches the three sources
 * in parallel and appends the new page to the earlier results unless a refresh is forced. It then
 * drops challenges that match an invite and posts the result no sooner than a minimum delay. The
 * offset field carries paging state between calls, and onCleared cancels any running load.
 */
package com.garmin.android.apps.vivokid.ui.challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connections.ConnectionsManager
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gc.VivokidChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.joda.time.LocalDate
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

class ChallengesHomeViewModel : ViewModel(), CoroutineScope {

    /**
     * Parent of every load. A failing child does not cancel it, so later loads can still start
     * until onCleared cancels it.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Makes the active-job check and the launch one step, so two concurrent callers cannot both
     * start a load.
     */
    private val lock = ReentrantLock()

    // Currently running load; a new load is skipped while it is active
    private var job: Job? = null
    /**
     * Start index of the next page. It is reset to 0 on a forced refresh and grows by each page's
     * size, so after two full pages it is 30.
     */
    private var offset = 0

    private val mutableChallenges: MutableLiveData<Resource<ChallengesResult>> = MutableLiveData()
    val challenges: LiveData<Resource<ChallengesResult>>
        get() = mutableChallenges

    /**
     * Loads run off the main thread, which is why results are delivered with postValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + viewModelJob

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    fun loadChallenges(forceRefresh: Boolean) {
        lock.withLock {
            if (job?.isActive == true) {
                return
            }

            job = launch {
                // The delay starts before the fetches and is awaited on both the success and
                // failure paths, so a result is never posted before STANDARD_EXECUTION has passed.
                val minimumWaitDeferred = async { delay(MinimumExecutionCall.STANDARD_EXECUTION) }
                supervisorScope {
                    try {
                        // Previously loaded data is merged so the invite endpoint isn't called on every load
                        val mergeData = mutableChallenges.value?.result.takeIf { !forceRefresh }
                        if (forceRefresh) {
                            offset = 0
                        }
                        val challengesDeferred = VivokidChallengeApi.getActiveAndUpcomingChallenges(
                            offset,
                            FAMILY_CHALLENGES_PAGE_SIZE
                        )
                        // Earlier invites are wrapped in a deferred so both branches can be
                        // awaited the same way.
                        val invitationsDeferred = mergeData?.invites?.let {
                            async { it }
                        } ?: VivokidChallengeApi.getPendingInvites()
                        // The family connections, from the connections cache unless refreshing.
                        val familiesDeferred = async { ConnectionsManager.getFamilyConnections(!forceRefresh) }

                        val newChallenges = challengesDeferred.await() ?: emptyList()
                        val allChallenges = mergeData?.challenges?.toMutableList()
                            ?: mutableListOf()
                        allChallenges.addAll(newChallenges)

                        val invites =
                            invitationsDeferred.await().orEmpty().distinctBy { it.uuid }
                        val invitesIds = invites.map { it.uuid }.toHashSet()
                        allChallenges.removeAll { invitesIds.contains(it.id) }

                        // showMore is true only for a full page: 15 new challenges gives true, 14
                        // gives false.
                        val result = ChallengesResult(
                            allChallenges,
                            invites,
                            newChallenges.size >= FAMILY_CHALLENGES_PAGE_SIZE,
                            LocalDate(),
                            familiesDeferred.await()
                        )

                        // Precalculate next offset
                        offset += newChallenges.size

                        minimumWaitDeferred.await()
                        mutableChallenges.postValue(Resource(result, null))
                    } catch (ex: Exception) {
                        minimumWaitDeferred.await()
                        mutableChallenges.postValue(
                            Resource(mutableChallenges.value?.result.takeIf { !forceRefresh }, ex)
                        )
                    }
                }
            }
        }
    }

    data class ChallengesResult(
        val challenges: List<VivokidChallenge>,
        val invites: List<VivokidChallengePlayerInvite>,
        val showMore: Boolean,
        val requestTime: LocalDate,
        val families: List<FamilyConnection>
    )

    companion object {
        /**
         * Page size, also the threshold for showMore.
         */
        private const val FAMILY_CHALLENGES_PAGE_SIZE = 15
    }
}
