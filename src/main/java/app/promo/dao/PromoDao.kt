/*
 * Reads and writes PromoContent rows through Room from coroutines. Lookups and deletes find rows
 * by promoId.
 */
package app.promo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent

/**
 * Room DAO of the PromoContent table; PromoDetailsDaoImpl implements it.
 */
@Dao
interface PromoDao {

    /**
     * Returns null when no row has the id. When several rows share it, LIMIT 1 returns one of
     * them.
     */
    @Query("SELECT * FROM PromoContent WHERE promoId = :promoId LIMIT 1")
    suspend fun getPromoById(promoId: Int): PromoContent?

    @Query("SELECT * FROM PromoContent ORDER BY tableId")
    suspend fun getAllPromos(): List<PromoContent>

    @Insert
    suspend fun insertPromos(promos: List<PromoContent>)

    @Query("DELETE FROM PromoContent WHERE promoId = :promoId")
    suspend fun deletePromo(promoId: Int)

    @Query("DELETE FROM PromoContent")
    suspend fun deleteAll()
}
