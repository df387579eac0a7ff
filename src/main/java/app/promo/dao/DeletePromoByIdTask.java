/*
 * Deletes the PromoContent rows whose promoId equals one given id, packaged as a Callable that
 * Room's coroutine executor runs. It takes the DAO's shared delete-by-id statement, binds the id,
 * executes the delete inside a transaction and returns Unit.INSTANCE, and it releases the
 * statement in finally.
 */
package app.promo.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeletePromoByIdTask implements Callable {

    public final PromoDetailsDaoImpl dao;
    public final int promoId;

    public DeletePromoByIdTask(PromoDetailsDaoImpl dao, int promoId) {
        this.dao = dao;
        this.promoId = promoId;
    }

    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeletePromo.acquire();
        // SQLite placeholders are 1-based, and index 1 is the only placeholder in the DELETE. For
        // example, promoId 7 deletes every row whose promoId is 7, and an id with no rows deletes
        // nothing without error.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, promoId);
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeletePromo.release(_stmt);
        }
    }
}
