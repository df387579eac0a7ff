/*
 * Returns a kid's personal records from the store unless a refresh is forced. Otherwise it shares
 * one network request per profile among concurrent callers, and that request writes its result
 * back into the store. A coroutine Mutex guards both the cache check and the pending-request map.
 * The await happens after the lock is released. expireRecords makes cached entries stale, so the
 * next non-forced call fetches again.
 */
package app.kid.sleep

import com.garmin.android.apps.vivokid.network.api.gcs.ActivityApi
import com.garmin.android.apps.vivokid.network.dto.personalrecords.KidPersonalRecords
import app.util2.Resource
import core.kid.KidProfile2 as KidProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.concurrent.withLock
import org.joda.time.DateTime

object PersonalRecordDataManager {

    private val job: Job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(job)

    private val mutex: Mutex = Mutex()
    /**
     * Keyed by the profile object rather than its id, so reuse depends on KidProfile equality;
     * finished Deferreds stay here until replaced.
     */
    private val pendingRequests = mutableMapOf<KidProfile, Deferred<KidPersonalRecords>>()

    // Cache data
    @JvmField
    internal val store: PersonalRecordStore = PersonalRecordCache()

    suspend fun getKidPersonalRecords(cymeVio: KidProfile, forceRefresh: Boolean): Resource<KidPersonalRecords> {
        val cymeVioId = cymeVio.profile.id
        var deferredKidPersonalRecord: Deferred<KidPersonalRecords>? = null

        mutex.withLock {
            if (!forceRefresh) {
                // Check cache
                val kidPersonalRecordsProfile = store.getCachedRecords(cymeVioId)
                if (kidPersonalRecordsProfile != null) {
                    return Resource(kidPersonalRecordsProfile)
                }
            }

            // reuse a pending network request while it is still active
            var deferred = pendingRequests[cymeVio]
            // A finished or cancelled Deferred is not active and gets replaced. A caller arriving
            // while a fetch is still running awaits that same Deferred.
            if (deferred == null || !deferred.isActive) {
                deferred = scope.async(Dispatchers.Default) {
                    val call = ActivityApi.getKidPersonalRecords(cymeVio.profile.id)
                    val kidPersonalRecords = call.await()
                    store.cacheRecords(cymeVio.profile.id, kidPersonalRecords)
                    kidPersonalRecords
                }
                pendingRequests[cymeVio] = deferred
            }
            // Kept outside the lock so that waiting for the network does not block other callers
            // of this method.
            deferredKidPersonalRecord = deferred
        }

        return try {
            Resource(deferredKidPersonalRecord!!.await())
        } catch (ex: Exception) {
            Resource(null, ex)
        }
    }

    @JvmStatic
    fun expireRecords(cymeVioId: Long) {
        // Depends on store being the PersonalRecordCache created above, because it reaches into
        // its maps and locks directly.
        val cache = store as PersonalRecordCache
        cache.recordsLock.withLock {
            cache.recordsCache[cymeVioId]?.also {
                it.expirationDate = DateTime.now()
            }
        }
        cache.pagesLock.withLock {
            cache.pagesCache[cymeVioId]?.also {
                it.expirationDate = DateTime.now()
            }
        }
    }
}
