/*
 * Inserts a whole list of PromoContent rows in one transaction through the DAO's insertion
 * adapter, packaged as a Callable that Room's coroutine executor runs. If any row fails,
 * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
 */
package app.promo.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertPromosTask implements Callable {

    public final PromoDetailsDaoImpl dao;
    public final List promos;

    public InsertPromosTask(PromoDetailsDaoImpl dao, List promos) {
        this.dao = dao;
        this.promos = promos;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfPromoContent.insert(promos);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
