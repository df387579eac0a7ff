/*
 * Holds the state of one individual's connection profile and runs the network requests that load
 * or change it. Most request methods follow one pattern: return early while their own future is
 * still running, post null to their LiveData, start the call, then post a FutureResult holding
 * either the result or the throwable. Accept, decline, end and request share the operationFuture
 * and endStatusFuture guard, so only one connection operation runs at a time, and their successes
 * move connectionStatus and connectionRequestId forward. Callbacks use directExecutor and so run
 * on whichever thread completes the future, which is why LiveData is updated with postValue.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.family.connection.handlers.IndividualOperationCallback
import app.util2.FutureResult
import app.util.cancelAllFutures
import app.util.withDefaultTimeout
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionBase
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionsResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualProfileConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualPublicProfile
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors.directExecutor
import com.google.common.util.concurrent.Futures

class IndividualConnectionProfileViewModel(individual: IndividualConnectionBase) : ViewModel() {

    // Replacing the individual resets the status and clears the dependent data
    var individualConnection: IndividualConnectionBase = individual
        set(value) {
            // Only profileData, connectionsData and operationData are reset here; familyData keeps
            // whatever family was loaded for the previous individual.
            field = value
            connectionStatus = value.connectionStatus
            profileData.postValue(null)
            connectionsData.postValue(null)
            operationData.postValue(null)
        }
    /**
     * The constructor assigns the backing field directly and skips the setter, so this starts
     * from the individual's own status until the setter runs or an operation completes.
     */
    var connectionStatus: ConnectionStatus = individual.connectionStatus

    /**
     * The individualConnection setter does not touch this; only operation responses and the status
     * lookups change it.
     */
    var connectionRequestId: Int? = individual.connectionRequestId

    /**
     * Each future is kept so its method can refuse to start a second call while one is in flight,
     * and so onCleared can pass it to cancelAllFutures.
     */
    private var profileFuture: ListenableFuture<IndividualPublicProfile>? = null
    private var connectionsFuture: ListenableFuture<IndividualConnectionsResponse>? = null
    private var familyInviteFuture: ListenableFuture<FamilyConnectionOperationResponse>? = null
    private var familySearchFuture: ListenableFuture<FamilySearchResponse>? = null
    private var operationFuture: ListenableFuture<IndividualOperationResponse>? = null
    private var statusFuture: ListenableFuture<IndividualProfileConnectionStatus>? = null
    /**
     * Typed with a star because it holds either the status lookup from endConnection or an already
     * finished future of null.
     */
    private var endStatusFuture: ListenableFuture<*>? = null

    private val connectionsData = MutableLiveData<FutureResult<List<IndividualConnection>>?>()
    private val familyData = MutableLiveData<FutureResult<FamilyConnection>?>()
    private val operationData = MutableLiveData<FutureResult<IndividualOperationResponse>?>()
    private val profileData = MutableLiveData<FutureResult<IndividualPublicProfile>?>()
    /**
     * Exposes the same object as getOperations, but with the mutable type, so code outside the
     * view model can set it.
     */
    val operationResult: MutableLiveData<FutureResult<IndividualOperationResponse>?>
        get() = operationData

    val displayName: String
        get() = individualConnection.displayName.orEmpty()

    fun getConnections(): LiveData<FutureResult<List<IndividualConnection>>?> = connectionsData
    fun getFamilyConnection(): LiveData<FutureResult<FamilyConnection>?> = familyData
    fun getOperations(): LiveData<FutureResult<IndividualOperationResponse>?> = operationData
    fun getProfile(): LiveData<FutureResult<IndividualPublicProfile>?> = profileData

    /**
     * Falls back to 0 until fetchFamilies has delivered a family with an id.
     */
    val familyId: Int
        get() = familyData.value?.result?.familyInfo?.id ?: 0
    val userId: Long
        get() = individualConnection.userId ?: 0L

    fun acceptConnection() {
        // The check is true only for a future that exists and has not finished, so a null future
        // never blocks the call.
        if (operationFuture?.isDone == false || endStatusFuture?.isDone == false) {
            return
        }
        operationData.postValue(null)
        // A null connectionRequestId is sent as 0.
        operationFuture = UserProfileApi.acceptConnection(connectionRequestId?.toLong() ?: 0L).withDefaultTimeout()
        FluentFuture.from(operationFuture!!).addCallback(object : FutureCallback<IndividualOperationResponse?> {
            override fun onSuccess(response: IndividualOperationResponse?) {
                if (response?.id != null) {
                    connectionRequestId = response.id
                }
                // The status is set before the result is posted, so an observer reacting to the
                // result reads the new status.
                connectionStatus = ConnectionStatus.CONNECTED_OVERRIDE
                operationData.postValue(FutureResult(response, null))
            }

            override fun onFailure(t: Throwable) {
                operationData.postValue(FutureResult(null, t))
            }
        }, directExecutor())
    }

    /**
     * Returns an empty list while connectionsData holds null, for example before fetchConnections
     * finishes or just after it restarts.
     */
    fun connectedConnections(): List<IndividualConnection> {
        return connectionsData.value?.result?.filter { c ->
            c.connectionStatus.isConnected()
        }.orEmpty()
    }

    fun declineConnection() {
        if (operationFuture?.isDone == false || endStatusFuture?.isDone == false) {
            return
        }
        operationData.postValue(null)
        operationFuture = UserProfileApi.declineConnection(connectionRequestId?.toLong() ?: 0L).withDefaultTimeout()
        FluentFuture.from(operationFuture!!).addCallback(object : FutureCallback<IndividualOperationResponse?> {
            override fun onSuccess(response: IndividualOperationResponse?) {
                if (response?.id != null) {
                    connectionRequestId = response.id
                }
                // Same flow as acceptConnection except for the status override written on success.
                connectionStatus = ConnectionStatus.DECLINED_OVERRIDE
                operationData.postValue(FutureResult(response, null))
            }

            override fun onFailure(t: Throwable) {
                operationData.postValue(FutureResult(null, t))
            }
        }, directExecutor())
    }

    fun endConnection() {
        if (operationFuture?.isDone == false || endStatusFuture?.isDone == false) {
            return
        }
        operationData.postValue(null)

        // The request id is needed for the end call, so it is looked up by display name only when
        // it is not already known.
        val statusRequest = if (connectionRequestId == null) {
            UserProfileApi.getConnectionStatus(displayName)
        } else {
            // This future is already done, so addCallback with directExecutor runs onSuccess at
            // once on the calling thread and the end call starts before endConnection returns.
            Futures.immediateFuture(null)
        }
        endStatusFuture = statusRequest
        FluentFuture.from(statusRequest).addCallback(object : FutureCallback<IndividualProfileConnectionStatus?> {
            override fun onSuccess(status: IndividualProfileConnectionStatus?) {
                // If the lookup returned null or had no id, the id becomes 0 and the end call is
                // sent with 0.
                if (connectionRequestId == null) connectionRequestId = status?.connectionRequestId ?: 0
                operationFuture =
                    UserProfileApi.endConnection(connectionRequestId?.toLong() ?: 0L).withDefaultTimeout()
                // The outcome of the end call is handed to IndividualOperationCallback; this
                // method itself posts only failures of the status lookup and does not change
                // connectionStatus.
                FluentFuture.from(operationFuture!!).addCallback(
                    IndividualOperationCallback(ViewModelOwner(this@IndividualConnectionProfileViewModel)),
                    directExecutor()
                )
            }

            override fun onFailure(t: Throwable) {
                operationData.postValue(FutureResult(null, t))
            }
        }, directExecutor())
    }

    fun fetchConnections() {
        if (connectionsFuture?.isDone == false) {
            return
        }
        connectionsData.postValue(null)
        connectionsFuture = UserProfileApi.getConnections(displayName)
        FluentFuture.from(connectionsFuture!!).addCallback(
            object : FutureCallback<IndividualConnectionsResponse?> {
                override fun onSuccess(response: IndividualConnectionsResponse?) {
                    // A null response gives a FutureResult whose result and error are both null.
                    connectionsData.postValue(FutureResult(response?.connections, null))
                }

                override fun onFailure(t: Throwable) {
                    connectionsData.postValue(FutureResult(null, t))
                }
            }, directExecutor()
        )
    }

    fun fetchFamilies() {
        if (familySearchFuture?.isDone == false) {
            return
        }
        // Captured before null is posted so a failed search can still report the family that was
        // shown.
        val previousConnection = familyData.value?.result

        familyData.postValue(null)
        familySearchFuture = FamilyApi.getFamiliesWithConnectIds(listOf(userId))
        FluentFuture.from(familySearchFuture!!).addCallback(object : FutureCallback<FamilySearchResponse?> {
            override fun onSuccess(response: FamilySearchResponse?) {
                // Only the first family of the response is kept; an empty or missing list posts a
                // null result with no error.
                familyData.postValue(FutureResult(response?.families?.firstOrNull(), null))
            }

            override fun onFailure(t: Throwable) {
                familyData.postValue(FutureResult(previousConnection, t))
            }
        }, directExecutor())
    }

    fun fetchProfile() {
        if (profileFuture?.isDone == false) {
            return
        }
        profileData.postValue(null)

        profileFuture = UserProfileApi.getConnectionProfile(displayName)
        FluentFuture.from(profileFuture!!).addCallback(
            object : FutureCallback<IndividualPublicProfile?> {
                override fun onSuccess(profile: IndividualPublicProfile?) {
                    profileData.postValue(FutureResult(profile, null))
                }

                override fun onFailure(t: Throwable) {
                    profileData.postValue(FutureResult(null, t))
                }
            }, directExecutor()
        )
    }

    fun inviteFamily() {
        if (familyInviteFuture?.isDone == false) {
            return
        }
        // Unlike the other requests, familyData is not cleared first, so the current family stays
        // visible while the invite runs.
        familyInviteFuture = FamilyApi.inviteFamilyConnection(listOf(familyId)).withDefaultTimeout()
        FluentFuture.from(familyInviteFuture!!).addCallback(
            object : FutureCallback<FamilyConnectionOperationResponse?> {
                override fun onSuccess(response: FamilyConnectionOperationResponse?) {
                    // Only the first entry of the response is read, and its status is written into
                    // the family already held.
                    val connectionStatus = response?.familyConnections?.get(0)?.connectionStatus
                    updateFamilyConnectionStatus(connectionStatus)
                }

                override fun onFailure(t: Throwable) {
                    // Reads the value at completion time, so the error is posted together with
                    // whatever family is current then.
                    val currentConnection = familyData.value?.result
                    familyData.postValue(FutureResult(currentConnection, t))
                }
            }, directExecutor()
        )
    }

    fun refreshConnectionStatus() {
        if (statusFuture?.isDone == false) {
            return
        }
        statusFuture = UserProfileApi.getConnectionStatus(displayName)
        FluentFuture.from(statusFuture!!).addCallback(object : FutureCallback<IndividualProfileConnectionStatus?> {
            override fun onSuccess(response: IndividualProfileConnectionStatus?) {
                // Going through the setter also posts null to the profile, connections and
                // operation data.
                individualConnection = (individualConnection as IndividualConnection).copy(
                    connectionRequestId = response?.connectionRequestId,
                    connectionStatusInt = response?.userConnectionStatus
                )
                connectionStatus = individualConnection.connectionStatus
                // The setter leaves connectionRequestId alone, so the view model's own copy is set
                // here from the same response.
                connectionRequestId = response?.connectionRequestId
                // An empty FutureResult signals that the refresh succeeded; because LiveData
                // delivers only the latest value posted before the main thread runs, observers may
                // see just this one and not the null posted by the setter.
                operationData.postValue(FutureResult(null, null))
            }

            override fun onFailure(t: Throwable) {
                operationData.postValue(FutureResult(null, t))
            }
        }, directExecutor())
    }

    fun requestConnection() {
        if (operationFuture?.isDone == false || endStatusFuture?.isDone == false) {
            return
        }
        operationData.postValue(null)
        // A new request is addressed by display name, so no request id is needed before it.
        operationFuture = UserProfileApi.requestConnection(displayName).withDefaultTimeout()

        FluentFuture.from(operationFuture!!).addCallback(object : FutureCallback<IndividualOperationResponse?> {
            override fun onSuccess(response: IndividualOperationResponse?) {
                if (response?.id != null) {
                    connectionRequestId = response.id
                }
                connectionStatus = ConnectionStatus.PENDING_INVITE_SENT

                operationData.postValue(FutureResult(response, null))
            }

            override fun onFailure(t: Throwable) {
                operationData.postValue(FutureResult(null, t))
            }
        }, directExecutor())
    }

    /**
     * Uses the same connected test as connectedConnections, so the two lists split the loaded
     * connections without overlap.
     */
    fun unconnectedConnections(): List<IndividualConnection> {
        return connectionsData.value?.result?.filter { c ->
            !c.connectionStatus.isConnected()
        }.orEmpty()
    }

    /**
     * The held family object is changed in place and posted again so observers are notified; if no
     * family is loaded, a FutureResult with a null result is posted.
     */
    fun updateFamilyConnectionStatus(connectionStatus: ConnectionStatus?) {
        val currentFamily = familyData.value?.result
        currentFamily?.connectionStatus = connectionStatus
        familyData.postValue(FutureResult(currentFamily, null));
    }

    /**
     * Passes every held future, including ones that already finished or were never started, to
     * cancelAllFutures before the base cleanup.
     */
    override fun onCleared() {
        cancelAllFutures(
            profileFuture,
            operationFuture,
            connectionsFuture,
            familySearchFuture,
            familyInviteFuture,
            statusFuture,
            endStatusFuture
        )
        super.onCleared()
    }

    /**
     * Clears errors on the current FutureResult objects in place without posting, so observers are
     * not notified and any result values stay as they were.
     */
    fun clearValues() {
        profileData.value?.error = null
        operationData.value?.error = null
        familyData.value?.error = null
        connectionsData.value?.error = null
    }

    /**
     * Gives IndividualOperationCallback the view model whose operation it reports.
     */
    class ViewModelOwner(@JvmField val viewModel: IndividualConnectionProfileViewModel)
}
