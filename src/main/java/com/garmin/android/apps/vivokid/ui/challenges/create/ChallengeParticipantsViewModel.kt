/*
 * Holds a challenge team's selected player ids, name and avatar, and loads the family and
 * individual connections to pick from, publishing each result through LiveData. loadConnections
 * runs both requests at once on the Default dispatcher, drops guardians from the individual list,
 * and posts either the new data or the previous data with the error. saveState writes the
 * selections and the last loaded connections into a Bundle, and Factory.fromBundle reads them back
 * under the same keys to rebuild the model. The lock and the active-job check stop a second load
 * from starting while one runs, and onCleared cancels the shared parent job.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.connections.ConnectionsManager
import app.util2.Family2 as Family
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.ui.challenges.details.team.SelectTeamAvatarActivity.TeamAvatar
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext

class ChallengeParticipantsViewModel(
        val selectedPlayers: HashSet<Long>,
        var teamName: String?,
        var teamAvatar: TeamAvatar?,
        savedConnections: ChallengeConnectionsResults?
) : ViewModel(), CoroutineScope {

    var excludedPlayers: HashSet<Long>? = null

    /**
     * The ids of the families marked in the list; null until the list first works them out.
     */
    var familyIds: HashSet<Long>? = null

    private var loadJob: Job? = null


    /**
     * Parent of every load; as a SupervisorJob, one failed child does not cancel the scope, and
     * cancelling it in onCleared stops any load still running.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * A null value means no result yet, either while a load runs or after clearConnections.
     */
    internal val connectionsResult: MutableLiveData<Resource<ChallengeConnectionsResults?>> = MutableLiveData()

    /**
     * The result of a load of connections.
     */
    val connections: LiveData<Resource<ChallengeConnectionsResults?>>
        get() = connectionsResult

    private val loadLock = ReentrantLock()

    @Parcelize
    data class ChallengeConnectionsResults(
            val individualConnections: List<IndividualConnection>,
        val familyConnections: List<FamilyConnection>) : Parcelable

    // Restore non-null values from saved connections
    init {
        if (savedConnections != null) {
            // Set directly rather than posted, so the restored list is already present when
            // observers first attach.
            connectionsResult.value = Resource(savedConnections)
        }
    }

    fun saveState(outState: Bundle?) {
        outState?.let {
            it.putSerializable(PARAM_LOCAL_SELECTED_PLAYERS, selectedPlayers)
            it.putString(PARAM_LOCAL_TEAM_NAME, teamName)
            it.putSerializable(PARAM_LOCAL_TEAM_AVATAR, teamAvatar)
            // While loading or after clearing the data is null, so null is stored and fromBundle
            // restores no connections.
            it.putParcelable(PARAM_LOCAL_CONNECTIONS, connections.value?.data)
        }
    }

    /**
     * Load up the connections list for this team. If a load is already in progress then this does nothing.
     * @param forceServer passed on to the ConnectionsManager loads
     */
    fun loadConnections(forceServer: Boolean) {
        // Holding the lock makes the active-job check and the assignment of loadJob one step, so
        // two callers cannot both launch a load.
        loadLock.lock()
        try {
            if (loadJob?.isActive == true) return
            // Kept so a failed load can still show the last good list alongside its error.
            val previousData = connections.value?.data
            // Posted, so the loading marker reaches observers later on the main thread rather than
            // at once.
            connectionsResult.postValue(null)

            loadJob = launch() {
                // A supervisor scope: a failed request fails only its own async, whose await
                // throws into the catch below, and does not fail the launch after it.
                supervisorScope {
                    try {
                        val deferredFamily = async { ConnectionsManager.getFamilyConnections(forceServer) }
                        val deferredIndividual = async { ConnectionsManager.getIndividualConnections(forceServer) }

                        // Both requests were started before either await, so they run in parallel.
                        val familyConnections = deferredFamily.await()

                        val individualConnections = deferredIndividual.await()

                        // Remove guardians from the individual connections
                        val excludedIds = HashSet<Long>().apply {
                            // For example, family guardians with connect ids 5 and 7 plus an
                            // account id 9 from Family.guardians remove individuals whose userId
                            // is 5, 7 or 9; null ids are skipped by mapNotNull.
                            familyConnections.forEach { family ->
                                family.guardians?.let { addAll(it.mapNotNull { g -> g.connectId }) }
                            }
                            addAll(
                                Family.guardians.mapNotNull { g -> g.account?.id }
                            )
                        }

                        val data = ChallengeConnectionsResults(
                            individualConnections.filter { !excludedIds.contains(it.userId) },
                            familyConnections
                        )
                        connectionsResult.postValue(Resource(data))
                    } catch (e: Exception) {
                        // Any exception from either request lands here, pairing the earlier data
                        // (possibly null) with the error.
                        connectionsResult.postValue(Resource(previousData, e))
                    }
                }
            }
        } finally {
            loadLock.unlock()
        }
    }

    fun clearConnections() {
        // Posted like the loading marker, so observers see the empty state on the main thread.
        connectionsResult.postValue(null)
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    class Factory(
            private val selectedPlayers: HashSet<Long>, private val teamName: String?,
            private val teamAvatar: TeamAvatar?, private val savedConnections: ChallengeConnectionsResults?
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            /**
             * A null or empty bundle gives an empty selection and null name, avatar and
             * connections, the state of a fresh screen.
             */
            @Suppress("UNCHECKED_CAST")
            fun fromBundle(bundle: Bundle?): Factory =
                    Factory(bundle?.getSerializable(PARAM_LOCAL_SELECTED_PLAYERS) as? HashSet<Long>
                            ?: hashSetOf(),
                            bundle?.getString(PARAM_LOCAL_TEAM_NAME),
                            bundle?.getSerializable(PARAM_LOCAL_TEAM_AVATAR) as? TeamAvatar,
                            bundle?.getParcelable(PARAM_LOCAL_CONNECTIONS))
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChallengeParticipantsViewModel(selectedPlayers, teamName, teamAvatar, savedConnections) as T
    }

    /**
     * Each key is prefixed with TAG so these entries cannot clash with other keys in the same
     * Bundle.
     */
    companion object {
        private const val TAG = "ChallengeParticipantsVM"
        private const val PARAM_LOCAL_SELECTED_PLAYERS = "${TAG}_selectedPlayers"
        private const val PARAM_LOCAL_TEAM_NAME = "${TAG}_teamName"
        private const val PARAM_LOCAL_TEAM_AVATAR = "${TAG}_teamAvatar"
        private const val PARAM_LOCAL_CONNECTIONS = "${TAG}_connections"
    }
}
