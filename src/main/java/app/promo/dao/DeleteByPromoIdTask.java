/*
 * Deletes the PromoDetails rows whose promoId equals the given id, in one transaction on the DAO's
 * shared statement; an id that matches no row deletes nothing and raises no error.
 */
package app.promo.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteByPromoIdTask implements Callable<Unit> {
    public final PromoDetailsDao_Impl dao;

    public final int promoId;

    public DeleteByPromoIdTask(final PromoDetailsDao_Impl dao, final int promoId) {
        this.dao = dao;
        this.promoId = promoId;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteByPromoId.acquire();
        // Position 1 is the only placeholder in the DAO's DELETE ... WHERE promoId = ? text, and
        // it is bound before the transaction opens.
        _stmt.bindLong(1, this.promoId);
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteByPromoId.release(_stmt);
        }
    }
}
