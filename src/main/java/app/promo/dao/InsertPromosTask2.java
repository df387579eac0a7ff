/*
 * Inserts a list of promos in one transaction through the DAO's insertion adapter, so an OR ABORT
 * conflict on any item rolls back the whole batch.
 */
package app.promo.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertPromosTask2 implements Callable<Unit> {
    public final PromoDetailsDao_Impl dao;

    public final List promos;

    public InsertPromosTask2(final PromoDetailsDao_Impl dao, final List promos) {
        this.dao = dao;
        this.promos = promos;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // Each item is bound as a PromoDetails by the adapter; an empty list inserts nothing
            // and commits an empty transaction.
            this.dao.__insertionAdapterOfPromoDetails.insert(this.promos);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
