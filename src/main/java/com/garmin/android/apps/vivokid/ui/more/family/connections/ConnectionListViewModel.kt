/*
 * Holds the combined family and individual connection lists for one screen and runs accept and
 * decline requests against them. loadConnections fetches three lists in parallel, merges pending
 * and established individual connections, and publishes them through results. fetchProfiles then
 * fills in image URLs for pending rows and caches those URLs by user id. Accept and decline find a
 * row by id, start the matching API call and hand the outcome to one of four callback classes.
 * Those callbacks call updateFamilyStatus or updateIndividualStatus to edit or drop the row. Every
 * read of results.value happens while holding stateLock, and onCleared cancels the requests still
 * tracked.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionsResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualPublicProfile
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Futures
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * List of both family and individual connections.
 */
class ConnectionListViewModel : ViewModel() {

    /**
     * Serialises reads of results.value with the posts and in-place list edits made by fetch
     * callbacks, profile callbacks and the update methods. It is reentrant, so a callback that
     * runs at once on the thread already holding it (for example inside acceptConnection, when the
     * request is already done) can call the update methods, which take it again.
     */
    private val stateLock = ReentrantLock()
    /**
     * Only the most recent family accept or decline request is kept; starting another overwrites
     * it, so onCleared cancels just that one.
     */
    private var familyOperationFuture: ListenableFuture<Unit>? = null
    /**
     * Only the most recent individual accept or decline request is kept, overwritten by each new
     * one.
     */
    private var individualOperationFuture: ListenableFuture<IndividualOperationResponse>? = null
    /**
     * The running or last finished combined fetch; loadConnections starts a new one only when this
     * is null or done.
     */
    private var fetchFuture: ListenableFuture<List<Any>>? = null
    /**
     * The latest profile request per user id started by fetchProfiles; one still running blocks a
     * duplicate for the same user.
     */
    private var profileFutures = mutableMapOf<Long, ListenableFuture<IndividualPublicProfile>>()
    /**
     * Profile image URLs already received, by user id, applied by later fetchProfiles calls
     * without a request; nothing here removes entries.
     */
    private var profileImageUrls = mutableMapOf<Long, String>()

    /**
     * Set true by the Runnable handed to FutureUtil.withLoadingDeferral and back to false by the
     * callback classes when a request ends.
     */
    val actionInProgress = MutableLiveData<Boolean>()
    /**
     * Raised by the callback classes when an accept or decline request fails; clearActionFailed
     * resets it.
     */
    val actionFailed: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Null before the first fetch and while a fetch runs; otherwise holds the merged lists plus
     * the error of the last failed fetch, if any.
     */
    val results = MutableLiveData<FutureResult<ConnectionsResults?>>()

    override fun onCleared() {
        // Cancels the fetch and the most recent family and individual requests; profile requests
        // are cancelled separately from the map below.
        FutureUtil.cancelAllFutures(
            fetchFuture,
            individualOperationFuture,
            familyOperationFuture
        )

        FutureUtil.cancelAllFutures(*profileFutures.values.toTypedArray())

        super.onCleared()
    }

    /**
     * Reset the error flag so subsequent reading this flag will be false.
     */
    fun clearError() {
        stateLock.withLock {
            // Clears the error on the current FutureResult in place; nothing is posted, so
            // observers are not told and only later reads see the change.
            results.value?.error = null
        }
    }

    /**
     * Resets the action failed flag.
     */
    fun clearActionFailed() = actionFailed.postValue(false)

    fun acceptConnection(userId: Long) {
        stateLock.withLock {
            // Family rows are checked first by widening familyId to Long, so if a family and an
            // individual share a number, e.g. 42, only the family row is accepted; no match in
            // either list does nothing.
            val familyConnection = results.value?.result?.familyConnections
                    ?.firstOrNull { it.familyId?.toLong() == userId }
            if (familyConnection != null) {
                acceptFamilyConnection(familyConnection)
                return
            }

            val individualConnection = results.value?.result?.individualConnections
                    ?.firstOrNull { it.userId == userId }

            if (individualConnection != null) {
                acceptIndividualConnection(individualConnection)
            }
        }
    }

    fun declineConnection(userId: Long) {
        stateLock.withLock {
            // Same lookup order as acceptConnection: a family row whose familyId equals userId
            // wins over an individual row.
            val familyConnection = results.value?.result?.familyConnections
                    ?.firstOrNull { it.familyId?.toLong() == userId }
            if (familyConnection != null) {
                declineFamilyConnection(familyConnection)
                return
            }

            val individualConnection = results.value?.result?.individualConnections
                    ?.firstOrNull { it.userId == userId }
            if (individualConnection != null) {
                declineIndividualConnection(individualConnection)
            }
        }
    }

    /**
     * Call to load connections.
     */
    fun loadConnections() {
        // Runs only when no fetch exists or the last one is done; e.g. with no fetch, null?.isDone
        // is null and null != false is true, while a running fetch gives false and the call is
        // ignored.
        if (fetchFuture?.isDone != false) {
            var previousValue: ConnectionsResults? = null

            stateLock.withLock {
                // The last good lists are kept so a failed fetch can republish them with its
                // error.
                previousValue = results.value?.result
                // Observers receive null until this fetch posts its outcome.
                results.postValue(null)
            }

            // allAsList keeps argument order, so the callback reads family connections at index 0,
            // established individual connections at 1 and pending ones at 2; if any of the three
            // fails, the whole fetch fails.
            val fetchAll = Futures.allAsList<Any>(
                FamilyApi.getFamilyConnections(),
                UserProfileApi.getIndividualConnections(),
                UserProfileApi.getIndividualPendingConnections()
            )

            // The stored future is the wrapped one, so the isDone check and onCleared act on it.
            fetchFuture = FutureUtil.withDefaultTimeout(fetchAll)

            // directExecutor runs the callback on whichever thread completes the future, which is
            // why results is updated with postValue.
            FluentFuture.from(fetchFuture!!).addCallback(object : FutureCallback<List<Any>> {
                override fun onSuccess(result: List<Any>?) {
                    // The as? casts give null for a slot of an unexpected type, and that list is
                    // then treated as absent.
                    val familyConnectionsList = result?.get(0) as? List<ThinFamilyConnection>
                    val individualConnectionsResponse =
                        result?.get(1) as? IndividualConnectionsResponse
                    val pendingIndividualConnectionList =
                        result?.get(2) as? List<IndividualConnection>

                    val pendingConnectionList = mutableListOf<IndividualConnection>()

                    val individualConnectionList = mutableListOf<IndividualConnection>()

                    if (pendingIndividualConnectionList?.isNotEmpty() == true) {
                        pendingConnectionList.addAll(pendingIndividualConnectionList)

                        // Cached profile images are applied before the pending connections join the full list
                        fetchProfiles(pendingConnectionList)

                        // Pending rows, possibly now carrying cached image URLs, come first in the
                        // merged list, ahead of established ones.
                        individualConnectionList.addAll(pendingConnectionList)
                    }

                    // If both lists are empty or missing, the individual list is empty rather than
                    // null.
                    if (individualConnectionsResponse?.connections?.isNotEmpty() == true) {
                        individualConnectionList.addAll(individualConnectionsResponse.connections)
                    }

                    stateLock.withLock {
                        val connections = ConnectionsResults(
                            individualConnectionList,
                            familyConnectionsList
                        )
                        // The error is null here, clearing any earlier fetch error.
                        results.postValue(
                            FutureResult(
                                connections,
                                null
                            )
                        )
                    }
                }

                override fun onFailure(t: Throwable) {
                    stateLock.withLock {
                        // The lists from before this fetch are republished with the error, so
                        // earlier rows stay in results; previousValue is null if there were none.
                        results.postValue(FutureResult(previousValue, t))
                    }
                }
            }, MoreExecutors.directExecutor())
        }
    }

    private fun acceptFamilyConnection(familyConnection: ThinFamilyConnection) {
        // Rows missing either id are skipped silently, with no request and no change to
        // actionInProgress.
        if (familyConnection.familyId == null || familyConnection.connectionRequestId == null) {
            return
        }

        // Both ids are smart-cast to non-null after the check above.
        familyOperationFuture = FamilyApi.acceptFamilyConnection(familyConnection.connectionRequestId)
        FluentFuture.from(
            FutureUtil.withLoadingDeferral(familyOperationFuture!!, Runnable {
                actionInProgress.postValue(true)
            })
        ).addCallback(
            FamilyAcceptCallback(
                familyConnection,
                this,
                familyConnection.familyId.toLong()
            ), MoreExecutors.directExecutor()
        )
    }

    private fun declineFamilyConnection(familyConnection: ThinFamilyConnection) {
        if (familyConnection.familyId == null || familyConnection.connectionRequestId == null) {
            return
        }
        // Same guard and flow as acceptFamilyConnection, but FamilyDeclineCallback removes the row
        // on success.
        familyOperationFuture = FamilyApi.declineFamilyConnection(familyConnection.connectionRequestId)
        FluentFuture.from(
            FutureUtil.withLoadingDeferral(familyOperationFuture!!, Runnable {
                actionInProgress.postValue(true)
            })
        ).addCallback(
            FamilyDeclineCallback(
                familyConnection,
                this,
                familyConnection.familyId.toLong()
            ), MoreExecutors.directExecutor()
        )
    }

    private fun acceptIndividualConnection(individualConnection: IndividualConnection) {
        if (individualConnection.userId == null || individualConnection.connectionRequestId == null) {
            return
        }

        // connectionRequestId is converted to Long for the API, and userId goes to the callback.
        individualOperationFuture =
            UserProfileApi.acceptConnection(individualConnection.connectionRequestId.toLong())

        FluentFuture.from(
            FutureUtil.withLoadingDeferral(individualOperationFuture!!, Runnable {
                actionInProgress.postValue(true)
            })
        ).addCallback(
            IndividualAcceptCallback(
                individualConnection,
                this,
                individualConnection.userId
            ), MoreExecutors.directExecutor()
        )
    }

    private fun declineIndividualConnection(individualConnection: IndividualConnection) {
        if (individualConnection.userId == null || individualConnection.connectionRequestId == null) {
            return
        }
        // Mirrors acceptIndividualConnection with the decline endpoint; IndividualDeclineCallback
        // drops the row on success.
        individualOperationFuture =
            UserProfileApi.declineConnection(individualConnection.connectionRequestId.toLong())
        FluentFuture.from(
            FutureUtil.withLoadingDeferral(individualOperationFuture!!, Runnable {
                actionInProgress.postValue(true)
            })
        ).addCallback(
            IndividualDeclineCallback(
                individualConnection,
                this,
                individualConnection.userId
            ), MoreExecutors.directExecutor()
        )
    }

    /**
     * Edits pendingConnections in place: rows whose user already has a cached URL become copies
     * carrying it, and other rows may start a profile request whose result is merged into results
     * later on the main thread.
     */
    fun fetchProfiles(pendingConnections: MutableList<IndividualConnection>) {
        val futureList = mutableListOf<ListenableFuture<IndividualPublicProfile>>()
        for ((index, pendingConnection) in pendingConnections.withIndex()) {
            // Rows without a user id are left as they are.
            val userId = pendingConnection.userId ?: continue

            val profileUrl = profileImageUrls[userId]
            if (profileUrl != null) {
                // Replacing by index during withIndex iteration works because the list size does
                // not change.
                pendingConnections[index] =
                    pendingConnection.copy(profileImageUrlMedium = profileUrl)
                continue
            }

            val future = profileFutures[userId]
            val displayName = pendingConnection.displayName

            // Skips users whose earlier request is still running, and rows without a display name,
            // since the request is made by display name; a finished earlier request that left no
            // cached URL is retried.
            if (future?.isDone == false || displayName == null) continue

            val newFuture = UserProfileApi.getConnectionProfile(displayName)
            profileFutures[userId] = newFuture
            futureList.add(newFuture)
        }

        if (futureList.isNotEmpty()) {
            val allProfilesFuture =
                    Futures.successfulAsList(futureList)

            FluentFuture.from(allProfilesFuture).addCallback(object : FutureCallback<List<IndividualPublicProfile?>?> {
                override fun onSuccess(result: List<IndividualPublicProfile?>?) {
                    result?.let {
                        stateLock.withLock {
                            // On the main thread, results.value is the latest delivered value; if
                            // it has no individual rows, e.g. null during a fetch, nothing is
                            // patched and no URL is cached either.
                            val value = results.value
                            val individualConnectionsList =
                                value?.result?.individualConnections as? MutableList

                            if (individualConnectionsList.isNullOrEmpty()) {
                                return
                            }

                            var hasChanges = false

                            for (profile in result) {
                                val userId = profile?.userId
                                val profileImageUrl = profile?.profileImageUrlMedium
                                if (userId != null && profileImageUrl != null) {
                                    // URLs are cached even for users not currently listed, so a
                                    // later fetch can apply them.
                                    profileImageUrls[userId] = profileImageUrl

                                    val index =
                                        individualConnectionsList.indexOfFirst { it.userId == userId }

                                    if (index >= 0) {
                                        individualConnectionsList[index] =
                                            individualConnectionsList[index].copy(profileImageUrlMedium = profileImageUrl)
                                    }
                                    // hasChanges is set for every usable profile, even when no row
                                    // matched, so such a batch still reposts the current lists.
                                    hasChanges = true
                                }
                            }

                            if (hasChanges) {
                                val updated = ConnectionsResults(
                                    individualConnections = individualConnectionsList,
                                    familyConnections = value?.result?.familyConnections
                                )

                                // Posts a new wrapper around the edited list and keeps any
                                // existing error.
                                results.postValue(
                                    FutureResult(
                                        updated,
                                        value?.error
                                    )
                                )
                            }
                        }
                    }
                }

                // Nothing changes here; finished requests stay in profileFutures, so the next
                // fetchProfiles call for those users starts new ones unless a URL was cached.
                override fun onFailure(t: Throwable) {
                    // Ignored
                }

            }, Executor { Handler(Looper.getMainLooper()).post(it) })
        }
    }

    /**
     * Updates the status of an individual connection.
     */
    fun updateIndividualStatus(
        userId: Long,
        connectionStatus: ConnectionStatus
    ) {
        updateIndividualStatuses(mapOf(userId to connectionStatus))
    }

    /**
     * Updates the status of a family connection.
     */
    fun updateFamilyStatus(userId: Int, connectionStatus: ConnectionStatus) {
        updateFamilyStatuses(mapOf(userId to connectionStatus))
    }

    /**
     * Updates statuses of individual connections. Connections set to a not connected or declined
     * override are removed.
     */
    fun updateIndividualStatuses(
        updates: Map<Long, ConnectionStatus>
    ) {
        stateLock.withLock {
            val value = results.value
            // The current list is cast to MutableList and edited in place; a missing or empty list
            // returns at once without posting.
            val individualConnectionsList =
                value?.result?.individualConnections as? MutableList

            if (individualConnectionsList.isNullOrEmpty()) {
                return
            }

            var hasChanges = false

            for ((userId, connectionStatus) in updates) {
                // Only the first row with that user id is touched; ids with no row are ignored.
                val index =
                    individualConnectionsList.indexOfFirst { it.userId == userId }

                if (index >= 0) {
                    // E.g. {7 to DECLINED_OVERRIDE} drops user 7's row, while {7 to
                    // CONNECTED_OVERRIDE} replaces it with a copy whose connectionStatusOverride
                    // is set and whose other fields are unchanged.
                    if (connectionStatus == ConnectionStatus.NOT_CONNECTED_OVERRIDE ||
                        connectionStatus == ConnectionStatus.DECLINED_OVERRIDE
                    ) {
                        // Removing shifts later indexes, but each update searches the list again,
                        // so the next lookup still finds its row.
                        individualConnectionsList.removeAt(index)
                    } else {
                        individualConnectionsList[index] =
                            individualConnectionsList[index].copy(connectionStatusOverride = connectionStatus)
                    }

                    hasChanges = true
                }
            }

            // Posts only if at least one id matched, carrying the family list and the error over
            // unchanged.
            if (hasChanges) {
                val updated = ConnectionsResults(
                    individualConnections = individualConnectionsList,
                    familyConnections = value?.result?.familyConnections
                )

                results.postValue(
                    FutureResult(
                        updated,
                        value?.error
                    )
                )
            }
        }
    }

    /**
     * Updates statuses of family connections. Connections set to a not connected or declined
     * override are removed.
     */
    fun updateFamilyStatuses(updates: Map<Int, ConnectionStatus>) {
        stateLock.withLock {
            val value = results.value
            val familyConnectionsList =
                value?.result?.familyConnections as? MutableList

            if (familyConnectionsList.isNullOrEmpty()) {
                return
            }

            var hasChanges = false

            for ((familyId, connectionStatus) in updates) {
                val index =
                    familyConnectionsList.indexOfFirst { it.familyId == familyId }

                if (index >= 0) {
                    if (connectionStatus == ConnectionStatus.NOT_CONNECTED_OVERRIDE ||
                        connectionStatus == ConnectionStatus.DECLINED_OVERRIDE
                    ) {
                        familyConnectionsList.removeAt(index)
                    } else {
                        // Unlike individual rows, family rows take the new value in
                        // connectionStatus itself rather than in an override field.
                        familyConnectionsList[index] =
                            familyConnectionsList[index].copy(
                                connectionStatus = connectionStatus
                            )
                    }

                    hasChanges = true
                }
            }

            if (hasChanges) {
                // Carries the individual list and the error over unchanged.
                val updated = ConnectionsResults(
                    individualConnections = value?.result?.individualConnections,
                    familyConnections = familyConnectionsList
                )

                results.postValue(
                    FutureResult(
                        updated,
                        value?.error
                    )
                )
            }
        }
    }

    /**
     * The family list is null when the fetch gave something other than a list at that index; the
     * individual list from a successful fetch is never null.
     */
    data class ConnectionsResults(
        val individualConnections: List<IndividualConnection>?,
        val familyConnections: List<ThinFamilyConnection>?
    )
}
