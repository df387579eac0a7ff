/*
 * Deletes every PromoDetails row in one transaction through the DAO's shared delete-all statement,
 * and returns Unit so Kotlin code can take it as a Callable result.
 */
package app.promo.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllPromosTask2 implements Callable<Unit> {
    public final PromoDetailsDao_Impl dao;

    public DeleteAllPromosTask2(final PromoDetailsDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was skipped because the delete threw, this rolls the
            // delete back; the statement is released only after that.
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
