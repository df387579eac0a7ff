/*
 * Caches the family and individual connection lists fetched over the network. Each list is held as
 * a shared Deferred plus the time it last completed. Callers suspend in the getters, which reuse a
 * result up to 60 minutes old; otherwise they join an in-flight request or start one under a
 * per-list lock and await it outside the lock. Requests run in this object's scope on
 * Dispatchers.Default under a SupervisorJob, so one failed child does not cancel the others.
 * refreshConnections forces both fetches in the background.
 */
package app.connections

import android.util.Log
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import app.concurrent.interop.CoroutineInterop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Minutes
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

private val CONTACTS_TAG = "ConnectionsManager"
object ConnectionsManager : CoroutineScope {

    /**
     * The getter reads scope on each access, so launches made after scope is reassigned use the
     * new job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scope

    var scope = SupervisorJob()

    /**
     * Guards only swapping familyConnectionsDeferred; CachedIndividualConnectionsLock plays the
     * same role for the individual list.
     */
    internal val CachedUserLock = ReentrantLock()
    internal val CachedIndividualConnectionsLock = ReentrantLock()

    internal var familyConnectionsDeferred: Deferred<List<FamilyConnection>>? = null
    internal var lastFamilyFetch: DateTime? = null

    internal var individualConnectionsDeferred: Deferred<List<IndividualConnection>>? = null
    internal var lastIndividualFetch: DateTime? = null

    suspend fun getFamilyConnections(shouldUseCachedUser: Boolean): List<FamilyConnection> {
        // Get the cached users if we can
        var fetchedFamilyConnections: List<FamilyConnection>? = null
        if (shouldUseCachedUser) {
            // Awaiting a Deferred that failed rethrows its exception; that exception is caught
            // here, so the call then behaves as a cache miss.
            fetchedFamilyConnections = try { familyConnectionsDeferred?.await() } catch (e: Exception) { null }
        }
        // A null lastFamilyFetch counts as stale, so the first call always fetches even when a
        // Deferred already exists.
        val shouldUseCacheData = fetchedFamilyConnections != null && isCacheFresh(lastFamilyFetch)
        if (!shouldUseCacheData) {
            CachedUserLock.withLock {
                // Joining a still-active Deferred means concurrent callers that all miss share one
                // network request instead of starting several.
                familyConnectionsDeferred = if (familyConnectionsDeferred?.isActive == true) {
                    familyConnectionsDeferred
                } else {
                    requestFamilyConnectionsAsync()
                }
            }
            // Awaited outside the lock; a null result keeps the cached values
            val freshFamilyConnections = familyConnectionsDeferred?.await()
            if (freshFamilyConnections != null) {
                fetchedFamilyConnections = freshFamilyConnections
                // Records when this await finished, not when the request started.
                lastFamilyFetch = DateTime.now()
            }
        }
        // Return the collected cached/fetched values or failing that empty list
        return fetchedFamilyConnections ?: emptyList()
    }

    suspend fun getIndividualConnections(shouldUseCachedUser: Boolean): List<IndividualConnection> {
        // Get the cached users if we can
        var individualConnections: List<IndividualConnection>? = null
        if (shouldUseCachedUser) {
            individualConnections = try { individualConnectionsDeferred?.await() } catch (e: Exception) { null }
        }
        val shouldUseCacheData = individualConnections != null && isCacheFresh(lastIndividualFetch)
        if (!shouldUseCacheData) {
            CachedIndividualConnectionsLock.withLock {
                individualConnectionsDeferred = if (individualConnectionsDeferred?.isActive == true) {
                    individualConnectionsDeferred
                } else {
                    requestIndividualConnectionsAsync()
                }
            }
            // Awaited outside the lock; a null result keeps the cached values
            val freshIndividualConnections = individualConnectionsDeferred?.await()
            if (freshIndividualConnections != null) {
                individualConnections = freshIndividualConnections
                lastIndividualFetch = DateTime.now()
            }
        }
        // Return the collected cached/fetched values or failing that empty list
        return individualConnections ?: emptyList()
    }

    /**
     * Fetch a fresh set of data
     */
    fun refreshConnections() {
        // Runs in this object's scope, so the caller does not wait; failures are only logged.
        launch {
            coroutineScope {
                try {
                    // The fetches run one after the other, so if the family fetch throws, the
                    // individual fetch is skipped.
                    getFamilyConnections(false)
                    getIndividualConnections(false)
                } catch (e: Exception) {
                    Log.e(CONTACTS_TAG, "Failed to refresh connections: ${e.message}")
                }
            }
        }
    }

    fun requestFamilyConnectionsAsync(): Deferred<List<FamilyConnection>> {
        return async {
            // A null response becomes an empty list, which then yields an empty result.
            val familyResponse = CoroutineInterop.futureToAsync(FamilyApi.getFamilyConnections(), scope).await() ?: emptyList()
            // Only connected entries with a non-null familyId get a details request, and all the
            // detail requests are started before any is awaited.
            val familyConnectionDetailsRequests = familyResponse.filter { it.getConnectionStatus().isConnected() }.mapNotNull { familyConnection ->
                familyConnection.familyId?.let {
                    CoroutineInterop.futureToAsync(FamilyApi.getFamilyConnectionDetails(it), scope)
                }
            }
            // awaitAll fails if any detail request fails; null responses and entries without
            // connectionInfo are dropped.
            familyConnectionDetailsRequests.awaitAll().mapNotNull { familyDetailsResponse ->
                familyDetailsResponse?.connectionInfo
            }
        }
    }

    fun requestIndividualConnectionsAsync(): Deferred<List<IndividualConnection>> {
        return async {
            // A null response or null connections list gives an empty list; only connected entries
            // are kept.
            CoroutineInterop.futureToAsync(UserProfileApi.getIndividualConnections(), scope).await()?.connections?.filter { it.connectionStatus.isConnected() } ?: emptyList()
        }
    }

    fun isCacheFresh(lastFetchTime: DateTime?): Boolean {
        if (lastFetchTime == null) return false
        // minutesBetween counts whole minutes, so 60 min 59 s gives 60 and is still fresh, while
        // 61 min is stale.
        val timeSinceFetch = Minutes.minutesBetween(lastFetchTime, DateTime.now()).minutes
        return timeSinceFetch <= 60
    }

}
