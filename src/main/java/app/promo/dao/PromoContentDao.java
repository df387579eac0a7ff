package app.promo.dao;

import androidx.room.Dao;

/**
 * Room DAO interface that declares no query methods of its own.
 */
@Dao
public interface PromoContentDao {

}
