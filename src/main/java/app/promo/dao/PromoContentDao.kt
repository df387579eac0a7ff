/*
 * Reads and writes PromoDetails rows through Room. Each function suspends, so callers run it from
 * a coroutine. Lists come back ordered by tableId, filtered by kid, by family or not at all.
 */
package app.promo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails

/**
 * Room DAO of the PromoDetails table; PromoDetailsDao_Impl implements it.
 */
@Dao
interface PromoContentDao {

    /**
     * Room's default conflict strategy aborts, so a row that clashes with an existing key throws.
     */
    @Insert
    suspend fun insertPromos(promos: List<PromoDetails>)

    /**
     * Flags every row with that history id, not just one.
     */
    @Query("UPDATE PromoDetails SET hasBeenShown = 1 WHERE userHistoryId = :userHistoryId")
    suspend fun markAsShown(userHistoryId: Long)

    @Query("DELETE FROM PromoDetails WHERE promoId = :promoId")
    suspend fun deleteByPromoId(promoId: Int)

    @Query("DELETE FROM PromoDetails")
    suspend fun deleteAll()

    @Query("SELECT * FROM PromoDetails WHERE kidId = :kidId ORDER BY tableId")
    suspend fun getPromosByKid(kidId: Int): List<PromoDetails>

    @Query("SELECT * FROM PromoDetails WHERE familyId = :familyId ORDER BY tableId")
    suspend fun getPromosByFamily(familyId: Int): List<PromoDetails>

    @Query("SELECT * FROM PromoDetails ORDER BY tableId")
    suspend fun getAllPromos(): List<PromoDetails>
}
