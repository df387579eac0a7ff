/*
 * Keeps personal records in memory for each id, each paired with an expiry time 23 hours after it
 * was stored. Each map is guarded by its own ReentrantLock. A read returns the stored records only
 * while that expiry is still in the future. Because the expiry is mutable, other code can make an
 * entry stale early without replacing its data.
 */
package app.kid.sleep

import com.garmin.android.apps.vivokid.network.dto.personalrecords.KidPersonalRecords
import com.garmin.android.apps.vivokid.network.dto.personalrecords.PersonalRecord
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.joda.time.DateTime

internal class PersonalRecordCache : PersonalRecordStore {

    val recordsLock = ReentrantLock()
    val recordsCache = mutableMapOf<Long, CachedData<KidPersonalRecords>>()

    val pagesLock = ReentrantLock()
    val pagesCache = mutableMapOf<Long, CachedData<List<PersonalRecord>>>()

    override fun getCachedRecords(cymeVioId: Long): KidPersonalRecords? {
        recordsLock.withLock {
            return recordsCache[cymeVioId]?.let { cachedData ->
                return@let if (cachedData.expirationDate > DateTime.now()) {
                    cachedData.data
                } else {
                    null
                }
            }
        }
    }

    override fun cacheRecords(cymeVioId: Long, kidPersonalRecords: KidPersonalRecords) {
        recordsLock.withLock {
            // Each write resets the lifetime, so records cached at 10:00 stay valid until 09:00
            // the following day.
            val expirationDate = DateTime.now().plusHours(23)
            recordsCache[cymeVioId] = CachedData(kidPersonalRecords, expirationDate)
        }
    }

    /**
     * expirationDate is a var so that expiring an entry only needs to move this time to now.
     */
    data class CachedData<Data>(val data: Data, var expirationDate: DateTime)

    companion object
}
