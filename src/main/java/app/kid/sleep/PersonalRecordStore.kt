package app.kid.sleep

import com.garmin.android.apps.vivokid.network.dto.personalrecords.KidPersonalRecords

/**
 * Where PersonalRecordDataManager keeps the personal records it fetched, per kid.
 */
internal interface PersonalRecordStore {

    /**
     * The kid's records while they are still fresh, else null.
     */
    fun getCachedRecords(cymeVioId: Long): KidPersonalRecords?

    fun cacheRecords(cymeVioId: Long, kidPersonalRecords: KidPersonalRecords)
}
