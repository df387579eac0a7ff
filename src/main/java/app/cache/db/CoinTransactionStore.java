/*
 * Caches coin transactions in one SQLite table, converting FamilyChores.Transaction messages to
 * rows and back through the store's own mapRow. saveTransaction skips a transaction whose stored
 * copy has an equal or later modified date, and otherwise upserts it on the uuid. saveTransactions
 * wraps many such saves in one database transaction. markUpdatesSynced clears the HAS_NEW_CHANGES
 * flag for the uuids listed in an update message.
 */
package app.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;

import family.model.CoinTransaction;

import com.google.common.collect.Lists;

import java.util.List;

public class CoinTransactionStore extends BaseDao implements RowMapper<CoinTransaction> {

    /**
     * Creates the store on first use and returns that same object afterwards, through the public
     * static instance field.
     */
    public static CoinTransactionStore getInstance() {
        if (instance == null) {
            instance = new CoinTransactionStore();
        }

        return instance;
    }

    public boolean deleteAll() {
        return deleteTables(CoinTransactionColumns.TABLE_NAME);
    }

    public void markUpdatesSynced(FamilyChores.ChoreUpdates choreUpdates) {
        ContentValues values = new ContentValues();
        values.put(CoinTransactionColumns.HAS_NEW_CHANGES, 0);
        updateByList(values, Lists.transform(choreUpdates.getTransactionsList(),
                        FamilyChores.Transaction::getUuid), CoinTransactionColumns.UUID,
                CoinTransactionColumns.TABLE_NAME);
    }

    /**
     * Returns true both when it writes and when the incoming modified date is not later than the
     * stored one. For example, with 500 stored, an incoming 500 is skipped and an incoming 501 is
     * written. The store passes itself as the row mapper for the lookup.
     */
    public boolean saveTransaction(FamilyChores.Transaction transaction, boolean newlyUpdated) {
        // Do not save incoming transaction if we have a newer or equal version
        CoinTransaction oldTransaction =
                retrieveFirst(transaction.getUuid(), CoinTransactionColumns.UUID,
                        CoinTransactionColumns.TABLE_NAME, this);
        if (oldTransaction != null &&
                transaction.getModifiedDate() <= oldTransaction.proto.getModifiedDate()) {
            return true;
        }

        // Save transaction
        ContentValues values = new ContentValues();
        values.put(CoinTransactionColumns.MODIFIED_DATE, transaction.getModifiedDate());
        values.put(CoinTransactionColumns.UUID, transaction.getUuid());
        values.put(CoinTransactionColumns.KID_ID, transaction.getKidId());
        values.put(CoinTransactionColumns.COIN_VALUE, transaction.getCoinValue());
        values.put(CoinTransactionColumns.HAS_NEW_CHANGES, newlyUpdated ? 1:0);

        return upsert(values, transaction.getUuid(), CoinTransactionColumns.UUID,
                CoinTransactionColumns.TABLE_NAME);
    }

    /**
     * Skips null entries and stops at the first failed save. Under the begin, set-successful, end
     * pattern, the work commits only when every save succeeded and is rolled back otherwise.
     */
    public boolean saveTransactions(List<FamilyChores.Transaction> transactions,
                                    boolean newlyUpdated) {
        boolean success = true;
        try {
            database.beginTransaction();
            for (FamilyChores.Transaction transaction : transactions) {
                if (transaction != null) {
                    if (!saveTransaction(transaction, newlyUpdated)) {
                        success = false;
                        break;
                    }
                }
            }

            if (success) {
                database.setTransactionSuccessful();
            }
        } finally {
            // endTransaction runs in finally so the transaction is closed even when a save throws;
            // in that case it was never marked successful.
            database.endTransaction();
        }

        return success;
    }

    /**
     * Matches on the string form of the kid id's int value, as the per-kid chore queries do.
     */
    public List<CoinTransaction> getTransactionsForKid(UnsignedInteger kidId) {
        return retrieveByColumn(String.valueOf(kidId.intValue()),
                CoinTransactionColumns.KID_ID, CoinTransactionColumns.TABLE_NAME, this);
    }

    /**
     * Column lookups outside the try throw for a missing column; a failed read inside the try logs
     * a warning and yields null.
     */
    @Override
    public CoinTransaction mapRow(Cursor cursor) {
        int kidCol = cursor.getColumnIndexOrThrow(CoinTransactionColumns.KID_ID);
        int uuidCol = cursor.getColumnIndexOrThrow(CoinTransactionColumns.UUID);
        int coinValCol = cursor.getColumnIndexOrThrow(CoinTransactionColumns.COIN_VALUE);
        int modifiedDateCol = cursor.getColumnIndexOrThrow(CoinTransactionColumns.MODIFIED_DATE);

        FamilyChores.Transaction.Builder proto = FamilyChores.Transaction.newBuilder();
        try {
            proto.setKidId(cursor.getInt(kidCol));
            proto.setCoinValue(cursor.getInt(coinValCol));
            proto.setModifiedDate(cursor.getLong(modifiedDateCol));
            proto.setUuid(cursor.getString(uuidCol));
        } catch (Exception e) {
            Logging.w(this, "Exception reading transaction from database: "
                    + e.getMessage());
            return null;
        }

        return new CoinTransaction(proto.build());
    }

    public static CoinTransactionStore instance;

    public interface CoinTransactionColumns extends BaseColumns {
        String TABLE_NAME = "coin_transactions";
        String MODIFIED_DATE = "ct_modified_date";
        String UUID = "ct_uuid";
        String KID_ID = "ct_kid_id";
        String COIN_VALUE = "ct_coin_value";
        String HAS_NEW_CHANGES = "ct_has_new_changes";

        /**
         * Unlike the chore tables' local keys, ct_uuid has no UNIQUE constraint in this schema;
         * the kid foreign key clause comes from CacheManager.format.
         */
        String createTableSql = "create table if not exists " + TABLE_NAME + " ("
                + _ID + " integer primary key autoincrement, "
                + MODIFIED_DATE + " bigint, "
                + UUID + " text, "
                + KID_ID + " integer, "
                + COIN_VALUE + " integer, "
                + HAS_NEW_CHANGES + " tinyint,"
                + CacheManager.format(KID_ID, " FOREIGN KEY (%s) REFERENCES kid(kid_id) ON DELETE CASCADE") +
                ");";
    }
}
