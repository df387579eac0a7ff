package app.promo.dao;

import androidx.room.Dao;

/**
 * Room DAO that declares no methods; callers need the implementing class for queries.
 */
@Dao
public interface PromoDao {

}
