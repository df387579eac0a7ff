/*
 * Implements the promo DAO over a Room database. The constructor builds one insertion adapter and
 * three reusable SQL statements, and each method wraps its SQL work in a Callable that it hands to
 * CoroutinesRoom.execute along with the caller's Continuation. Writes pass true, which marks them
 * as transactional, and each also opens its own beginTransaction, setTransactionSuccessful and
 * endTransaction block, so a thrown error rolls the change back. Reads pass false, bind their
 * parameters on the calling thread, and map every cursor row into a PromoDetails. The fields are
 * public, so other classes in the package reach them to run the same statements.
 */
package app.promo.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method returns Object rather than a typed value because, like any Kotlin suspend function
 * called from Java, it yields either the finished result or a suspension marker and later resumes
 * $completion.
 */
public final class PromoDetailsDao_Impl implements PromoContentDao {
    /**
     * The database that every statement and query runs against, and on which the transactions are
     * opened.
     */
    public final RoomDatabase __db;

    /**
     * Turns each PromoDetails into one INSERT OR ABORT row; used by insertPromos and by the
     * separate insert task class.
     */
    public final EntityInsertionAdapter<PromoDetails> __insertionAdapterOfPromoDetails;

    /**
     * Shared statements hand out a compiled statement on acquire; every acquire must be matched by
     * a release, which is why every caller releases in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkAsShown;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByPromoId;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only creates the adapter and statement objects; no SQL runs here, so constructing the DAO
     * changes no rows.
     */
    public PromoDetailsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPromoDetails = new EntityInsertionAdapter<PromoDetails>(__db) {
            @Override
            public String createQuery() {
                // The seven columns in this order fix bind positions 1 to 7 below. tableId is
                // written too, so a null tableId binds NULL. OR ABORT makes a constraint conflict
                // throw, which stops the batch and rolls it back inside the callers' transactions.
                return "INSERT OR ABORT INTO `PromoDetails` (`tableId`,`userHistoryId`,`familyId`,`kidId`,`promoId`,`userType`,`hasBeenShown`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PromoDetails value) {
                // Each nullable field binds SQL NULL when it is null, instead of unboxing, which
                // would throw; for example, a PromoDetails with kidId null stores NULL at position
                // 4.
                if (value.getTableId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTableId());
                }
                if (value.getUserHistoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserHistoryId());
                }
                if (value.getFamilyId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFamilyId());
                }
                if (value.getKidId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getKidId());
                }
                if (value.getPromoId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getPromoId());
                }
                // userType is stored as the text returned by stringValue; if that text is null,
                // the column gets NULL.
                final String _tmp = PromoDetails.UserType.stringValue(value.getUserType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final Integer _tmp_1;
                // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays NULL. This matches the read side, which treats any nonzero value as true.
                if (value.getHasBeenShown() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getHasBeenShown() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfMarkAsShown = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks every row that shares the given userHistoryId as shown; rows already at 1
                // stay 1, and an id with no rows changes nothing.
                return "UPDATE PromoDetails SET hasBeenShown = 1 WHERE userHistoryId = ?";
            }
        };
        this.__preparedStmtOfDeleteByPromoId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes all rows for one promoId, whichever family or kid they belong to.
                return "DELETE FROM PromoDetails WHERE promoId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this clears the whole table.
                return "DELETE FROM PromoDetails";
            }
        };
    }

    /**
     * The adapter inserts the promos one after another inside the single transaction opened below.
     * If any insert throws, setTransactionSuccessful is skipped and endTransaction discards the
     * rows already written. Example: with three promos where the second conflicts, none of the
     * three remain.
     */
    @Override
    public Object insertPromos(final List<PromoDetails> promos,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPromoDetails.insert(promos);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether or not the insert succeeded, and commits only if
                    // setTransactionSuccessful was reached.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The id is bound before the transaction starts. The count of changed rows from
     * executeUpdateDelete is dropped, so callers cannot tell whether any row matched.
     */
    @Override
    public Object markAsShown(final long userHistoryId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsShown.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userHistoryId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release runs after endTransaction and inside finally, so the shared
                    // statement goes back even when the update throws.
                    __preparedStmtOfMarkAsShown.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * promoId is an int bound with bindLong, which widens it without loss; for example, 42 binds
     * as 42L.
     */
    @Override
    public Object deleteByPromoId(final int promoId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPromoId.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, promoId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByPromoId.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Follows the same acquire, transaction and release order as the other writes, but has nothing
     * to bind because the statement has no placeholder.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Builds and binds the query right away, outside the Callable. The Callable runs it later on
     * the dispatcher that CoroutinesRoom picks and releases _statement in its own finally, so the
     * query object is given back only after the rows are read.
     */
    @Override
    public Object getPromosByKid(final int kidId,
            final Continuation<? super List<PromoDetails>> $completion) {
        final String _sql = "SELECT * FROM PromoDetails WHERE kidId = ? ORDER BY tableId";
        // The 1 is the number of ? placeholders; acquire returns a query object sized for that
        // many arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, kidId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<PromoDetails>>() {
            @Override
            public List<PromoDetails> call() throws Exception {
                // The cursor must be closed in the finally block below before _statement is
                // released.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the SELECT * column order does not matter;
                    // a missing column throws before any row is read.
                    final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
                    final int _cursorIndexOfUserHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "userHistoryId");
                    final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
                    final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
                    final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
                    // Presized to the row count; a kid with no promos gives an empty list, never
                    // null.
                    final List<PromoDetails> _result = new ArrayList<PromoDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PromoDetails _item;
                        final Long _tmpTableId;
                        // isNull is checked first so that a NULL column becomes a null field
                        // rather than a number.
                        if (_cursor.isNull(_cursorIndexOfTableId)) {
                            _tmpTableId = null;
                        } else {
                            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
                        }
                        final Long _tmpUserHistoryId;
                        if (_cursor.isNull(_cursorIndexOfUserHistoryId)) {
                            _tmpUserHistoryId = null;
                        } else {
                            _tmpUserHistoryId = _cursor.getLong(_cursorIndexOfUserHistoryId);
                        }
                        final Integer _tmpFamilyId;
                        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
                            _tmpFamilyId = null;
                        } else {
                            // familyId, kidId and promoId are read with getInt, so they are
                            // expected to fit in 32 bits, while tableId and userHistoryId are read
                            // as long.
                            _tmpFamilyId = _cursor.getInt(_cursorIndexOfFamilyId);
                        }
                        final Integer _tmpKidId;
                        if (_cursor.isNull(_cursorIndexOfKidId)) {
                            _tmpKidId = null;
                        } else {
                            _tmpKidId = _cursor.getInt(_cursorIndexOfKidId);
                        }
                        final Integer _tmpPromoId;
                        if (_cursor.isNull(_cursorIndexOfPromoId)) {
                            _tmpPromoId = null;
                        } else {
                            _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
                        }
                        // userType is read as text without an isNull check and decoded by
                        // fromString, which pairs with the stringValue call used on insert.
                        final PromoDetails.UserType _tmpUserType = PromoDetails.UserType.fromString(_cursor.getString(_cursorIndexOfUserType));
                        final Boolean _tmpHasBeenShown;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHasBeenShown)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHasBeenShown);
                        }
                        // Any nonzero value reads as true: a stored 1 gives true, 0 gives false,
                        // and NULL gives null.
                        _tmpHasBeenShown = _tmp == null ? null : _tmp != 0;
                        // The constructor arguments follow the same column order as the INSERT
                        // text above.
                        _item = new PromoDetails(_tmpTableId,_tmpUserHistoryId,_tmpFamilyId,_tmpKidId,_tmpPromoId,_tmpUserType,_tmpHasBeenShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes before the query object is released, on success or on
                    // failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Uses the same row mapping as getPromosByKid but filters on familyId; rows come back sorted
     * by tableId in ascending order.
     */
    @Override
    public Object getPromosByFamily(final int familyId,
            final Continuation<? super List<PromoDetails>> $completion) {
        final String _sql = "SELECT * FROM PromoDetails WHERE familyId = ? ORDER BY tableId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // familyId is bound to the single placeholder before the Callable is created, so the bound
        // value is fixed when execute runs.
        _statement.bindLong(_argIndex, familyId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<PromoDetails>>() {
            @Override
            public List<PromoDetails> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
                    final int _cursorIndexOfUserHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "userHistoryId");
                    final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
                    final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
                    final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
                    // Presized to the row count; a family with no rows gives an empty list.
                    final List<PromoDetails> _result = new ArrayList<PromoDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PromoDetails _item;
                        final Long _tmpTableId;
                        if (_cursor.isNull(_cursorIndexOfTableId)) {
                            _tmpTableId = null;
                        } else {
                            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
                        }
                        final Long _tmpUserHistoryId;
                        if (_cursor.isNull(_cursorIndexOfUserHistoryId)) {
                            _tmpUserHistoryId = null;
                        } else {
                            _tmpUserHistoryId = _cursor.getLong(_cursorIndexOfUserHistoryId);
                        }
                        final Integer _tmpFamilyId;
                        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
                            _tmpFamilyId = null;
                        } else {
                            _tmpFamilyId = _cursor.getInt(_cursorIndexOfFamilyId);
                        }
                        final Integer _tmpKidId;
                        if (_cursor.isNull(_cursorIndexOfKidId)) {
                            _tmpKidId = null;
                        } else {
                            _tmpKidId = _cursor.getInt(_cursorIndexOfKidId);
                        }
                        final Integer _tmpPromoId;
                        if (_cursor.isNull(_cursorIndexOfPromoId)) {
                            _tmpPromoId = null;
                        } else {
                            _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
                        }
                        // userType goes through fromString as in getPromosByKid, so both reads
                        // decode rows the same way.
                        final PromoDetails.UserType _tmpUserType = PromoDetails.UserType.fromString(_cursor.getString(_cursorIndexOfUserType));
                        final Boolean _tmpHasBeenShown;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHasBeenShown)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHasBeenShown);
                        }
                        _tmpHasBeenShown = _tmp == null ? null : _tmp != 0;
                        // A row whose columns are all NULL still becomes a PromoDetails with null
                        // fields rather than being skipped.
                        _item = new PromoDetails(_tmpTableId,_tmpUserHistoryId,_tmpFamilyId,_tmpKidId,_tmpPromoId,_tmpUserType,_tmpHasBeenShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing comes first, then release, matching the other reads.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row regardless of family or kid, so the result grows with the table.
     */
    @Override
    public Object getAllPromos(final Continuation<? super List<PromoDetails>> $completion) {
        final String _sql = "SELECT * FROM PromoDetails ORDER BY tableId";
        // 0 arguments, because this SQL has no placeholders, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<PromoDetails>>() {
            @Override
            public List<PromoDetails> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
                    final int _cursorIndexOfUserHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "userHistoryId");
                    final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(_cursor, "familyId");
                    final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kidId");
                    final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    final int _cursorIndexOfHasBeenShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShown");
                    // An empty table yields an empty list.
                    final List<PromoDetails> _result = new ArrayList<PromoDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PromoDetails _item;
                        final Long _tmpTableId;
                        if (_cursor.isNull(_cursorIndexOfTableId)) {
                            _tmpTableId = null;
                        } else {
                            _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
                        }
                        final Long _tmpUserHistoryId;
                        if (_cursor.isNull(_cursorIndexOfUserHistoryId)) {
                            _tmpUserHistoryId = null;
                        } else {
                            _tmpUserHistoryId = _cursor.getLong(_cursorIndexOfUserHistoryId);
                        }
                        final Integer _tmpFamilyId;
                        if (_cursor.isNull(_cursorIndexOfFamilyId)) {
                            _tmpFamilyId = null;
                        } else {
                            _tmpFamilyId = _cursor.getInt(_cursorIndexOfFamilyId);
                        }
                        final Integer _tmpKidId;
                        if (_cursor.isNull(_cursorIndexOfKidId)) {
                            _tmpKidId = null;
                        } else {
                            _tmpKidId = _cursor.getInt(_cursorIndexOfKidId);
                        }
                        final Integer _tmpPromoId;
                        if (_cursor.isNull(_cursorIndexOfPromoId)) {
                            _tmpPromoId = null;
                        } else {
                            _tmpPromoId = _cursor.getInt(_cursorIndexOfPromoId);
                        }
                        final PromoDetails.UserType _tmpUserType = PromoDetails.UserType.fromString(_cursor.getString(_cursorIndexOfUserType));
                        final Boolean _tmpHasBeenShown;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfHasBeenShown)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfHasBeenShown);
                        }
                        _tmpHasBeenShown = _tmp == null ? null : _tmp != 0;
                        _item = new PromoDetails(_tmpTableId,_tmpUserHistoryId,_tmpFamilyId,_tmpKidId,_tmpPromoId,_tmpUserType,_tmpHasBeenShown);
                        // Rows are added in cursor order, so the list keeps the ascending tableId
                        // order from the SQL.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Returns the query object even when reading a row threw, so later reads can
                    // acquire it again.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
