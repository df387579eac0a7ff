/*
 * Deletes every PromoContent row, packaged as a Callable that the DAO passes to Room's coroutine
 * executor. It borrows the DAO's shared delete-all statement, runs it inside a transaction, and
 * returns Unit.INSTANCE so that the suspending caller completes with Unit.
 */
package app.promo.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllPromosTask implements Callable {

    public final PromoDetailsDaoImpl dao;

    public DeleteAllPromosTask(PromoDetailsDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // When the delete throws, setTransactionSuccessful is skipped and ending the
            // transaction rolls it back; the shared statement is released only after the
            // transaction has ended, on both paths.
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
