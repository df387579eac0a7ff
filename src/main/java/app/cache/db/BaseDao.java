package app.cache.db;

import com.google.common.base.Verify;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.garmin.android.apps.vivokid.util.Logging;
import com.google.common.base.Joiner;


import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared functionality to implement a data access object.
 */
public abstract class BaseDao {
    public interface Transaction{
        boolean execute();
    }

    public final SQLiteDatabase database;

    public BaseDao() {
        this.database = CacheManager.getInstance().database;
    }

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens a transaction. The work is committed only if execute() returns true. Returning false
     * or throwing makes endTransaction roll back everything done inside it.
     */
    public boolean runInTransaction(Transaction transaction) {
        try {
            database.beginTransaction();
            boolean success = transaction.execute();
            if (success) {
                database.setTransactionSuccessful();
                return true;
            }
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Determines whether a given row exists in the database.
     *
     * @param whereArgs   An array of arguments for the WHERE parameters.
     * @param whereParams An array of parameters for the WHERE clause.
     * @param table       The table name.
     * @return Returns the row id. Returns -1 if row does not exist.
     * @throws SQLException when an error is found.
     */
    public long findRecordId(String[] whereArgs, String[] whereParams, String table) throws SQLException {
        Verify.verify(hasMatchingArgs(whereArgs, whereParams));
        String selection = buildWhereClause(whereParams);
        Cursor cursor = null;
        try {
            cursor = database.query(table, null, selection, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Reads column 0 of an all-columns query, so this assumes the table's first column
                // is its row id. upsert depends on this because it then updates by _ID.
                return cursor.getLong(0);
            }
        } catch (final SQLException exception) {
            Logging.w(this, table + ".recordExists(): " + exception.getMessage());
            // The exception is logged and then rethrown, so upsert also propagates it. The other
            // lookups swallow it instead.
            throw exception;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also returned when nothing matches. Callers treat -1 as "no row", never as an id.
        return -1;
    }

    /**
     * Updates values in the cache.
     *
     * @param values      The content values.
     * @param whereArgs   An array of arguments for regarding the WHERE parameters.
     * @param whereParams An array of parameters for the WHERE clause.
     * @param table       The table name.
     * @return Returns true if successful.
     */
    public boolean update(ContentValues values, String[] whereArgs, String[] whereParams, String table) {
        Verify.verify(hasMatchingArgs(whereArgs, whereParams));

        try {
            // Returns true only if at least one row changed, so an update that matches no rows
            // reports false. Null or empty whereParams produce a null clause, which updates every
            // row.
            return database.update(table, values, buildWhereClause(whereParams), whereArgs) > 0;
        } catch (final SQLException exception) {
            Logging.w(this, table + ".update(): " + exception.getMessage());
            return false;
        }
    }

    /** Convenience method for update */
    public boolean update(ContentValues values, String whereArg, String whereParam, String table) {
        return update(values, new String[]{whereArg}, new String[]{whereParam}, table);
    }

    /**
     * Updates values in the cache to the items specified by the given list.
     *
     * @param values      The content values.
     * @param list        The list of items to be used by the "IN" clause.
     * @param whereParam  The parameter for the WHERE clause.
     * @param table       The table name.
     * @return Returns true if successful.
     */
    public boolean updateByList(ContentValues values, List<String> list,
            String whereParam, String table) {
        // Check to make sure whereParam is not null
        Verify.verify(whereParam != null && list != null);

        try {
            // No selection args are bound because buildInClause writes the values into the SQL
            // text itself.
            int updateCount  = database.update(table, values, buildInClause(whereParam,list), null);
            return updateCount > 0;
        } catch (final SQLException exception) {
            Logging.w(this, table + ".update(list) " + exception.getMessage());
            return false;
        }
    }

    /**
     * Inserts or updates a record in the cache.
     *
     * @param values      The content values to insert or update.
     * @param whereArgs   An array of arguments regarding the parameters specified in whereParams.
     * @param whereParams An array of parameters for the WHERE clause.
     * @param table       The table name.
     * @return Returns true if successful.
     */
    public boolean upsert(ContentValues values, String[] whereArgs, String[] whereParams, String table) {
        // Check to make sure whereArgs match whereParams
        Verify.verify(hasMatchingArgs(whereArgs, whereParams));

        // The lookup and the insert/update run as separate statements. A SQLException from the
        // lookup or the update propagates, while a failed insert reports -1 and gives false.
        long recordId = findRecordId(whereArgs, whereParams, table);

        boolean success = false;
        if (recordId == -1) {
            // Nothing exists. Create a new record.
            long resultId = database.insert(table, null, values);
            success = resultId != -1;
        } else {
            // Update an existing record.
            success = database.update(table, values, BaseColumns._ID + "=?", new String[]{String.valueOf(recordId)}) > 0;
        }
        return success;
    }

    /** Convenience method for upsert */
    public boolean upsert(ContentValues values, String whereArg, String whereParam, String table) {
        return upsert(values, new String[]{whereArg}, new String[]{whereParam}, table);
    }

    /**
     * Deletes all records from a table with matching values in a given column.
     *
     * @param targetId     The row values to use for deleting.
     * @param targetColumn The column name to search for rows to be deleted.
     * @param table        The table name.
     * @return Returns true if successful or the record doesn't exist.
     */
    public boolean deleteByColumn(String targetId, String targetColumn, String table) {
        String where = targetColumn + "=?";
        boolean success = true;
        String whereArguments[] = new String[]{
            targetId
        };
        try {
            // The number of deleted rows is ignored, so deleting nothing still counts as success.
            database.delete(table, where, whereArguments);
        } catch (final Exception ex) {
            Logging.w(this, table + ".deleteByColumn(): " + ex.getMessage());
            success = false;
        }
        return success;
    }

    /** Deletes all records from tables  */
    public boolean deleteTables(final String... tables) {
        return
            runInTransaction(() -> {
                for (String table : tables) {
                    try {
                        database.delete(table, null, null);
                    } catch (final Exception ex) {
                        Logging.w(this, "Failed to delete table " + table + ": " + ex.getMessage());
                        return false;
                    }
                }
                return true;
            });
    }

    /**
     * Retrieves the first record matching the given columns.
     *
     * @param whereArgs   The WHERE arguments to use.
     * @param whereParams An array of parameters for the WHERE clause.
     * @param table       The table name.
     * @return Returns the first record matching the given parameter.
     */
    public <T> T retrieveFirst(
        String[] whereArgs,
        String[] whereParams,
        String table,
        RowMapper<T> rowMapper) {

        Verify.verify(hasMatchingArgs(whereArgs, whereParams));

        Cursor cursor = null;
        T result = null;
        try {
            // LIMIT is appended to the ORDER BY text because this query overload has no limit
            // parameter. The result is the matching row with the lowest _ID, so the table needs an
            // _ID column.
            final String sortOrder = BaseColumns._ID + " ASC LIMIT 1";
            cursor =
                database.query(table, null,
                    buildWhereClause(whereParams),
                    whereArgs,
                    null,
                    null,
                    sortOrder);

            if (cursor != null && cursor.moveToFirst()) {
                result = rowMapper.mapRow(cursor);
            }
        } catch (final SQLException exception) {
            // A failed query returns null, the same as when no row matches.
            Logging.w(this, table + ".retrieveFirst(): " + exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /** Convenience method for retrieveFirst */
    public <T> T retrieveFirst(
        String whereArg,
        String whereParam,
        String table,
        RowMapper<T> rowMapper) {

        // Skips the query and returns null instead of binding a null argument.
        return (whereArg == null || whereParam == null) ? null :
            retrieveFirst(new String[]{whereArg}, new String[]{whereParam}, table, rowMapper);
    }

    /**
     * Retrieves records matching the given column name and value.
     *
     * @param whereArg   The column value to use for retrieving records.
     * @param columnName The column name.
     * @param table      The table name.
     * @return Returns a list of records matching the given column.
     */
    public <T> List<T> retrieveByColumn(
        String whereArg,
        String columnName,
        String table,
        RowMapper<T> rowMapper) {
        return (whereArg == null || columnName == null) ?
            new ArrayList<>() :
            retrieveByColumns(
                new String[]{whereArg},
                new String[]{columnName}, table,
                rowMapper
            );
    }

    /** Retrieves records matching the given columns and values */
    public <T> List<T> retrieveByColumns(
        String[] whereArgs,
        String[] whereParams,
        String table,
        RowMapper<T> rowMapper) {

        Verify.verify(hasMatchingArgs(whereArgs, whereParams));

        Cursor cursor = null;
        List<T> resultList = null;
        T item = null;
        try {
            cursor =
                database.query(
                    table,
                    null,
                    buildWhereClause(whereParams),
                    whereArgs,
                    null,
                    null,
                    null
                );

            if (cursor != null && cursor.moveToFirst()) {
                resultList = new ArrayList<>(cursor.getCount());
                item = rowMapper.mapRow(cursor);
                resultList.add(item);
                // Walks the cursor until the last row. moveToFirst above already returned false
                // for an empty result.
                while (cursor.isLast() == false) {
                    cursor.moveToNext();
                    item = rowMapper.mapRow(cursor);
                    resultList.add(item);
                }
            }
        } catch (final SQLException exception) {
            // An error during mapping returns the rows mapped so far, not an empty list. Non-SQL
            // exceptions from rowMapper propagate once the cursor is closed.
            Logging.w(this, table + ".retrieveByColumns(): " + exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Never returns null. Both no match and a failed query give an empty list.
        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        return resultList;
    }
    /** Retrieves all records from a table */
    public <T> List<T> retrieveAll(String table, RowMapper<T> rowMapper) {
        // A null/null pair passes hasMatchingArgs and builds a null clause, so every row is
        // returned.
        return retrieveByColumns((String[]) null, (String[]) null, table, rowMapper);
    }

    /**
     * Queries a table in the cache.
     *
     * @param table         The table to query.
     * @param columns       Columns to return (null returns all).
     * @param selection     A filter declaring rows to return (null returns all rows).
     * @param selectionArgs Values for the "where" clause.
     * @param sortOrder     The order of the returned rows.
     * @return Returns the record in a list.
     */
    public <T> List<T> queryList(
        String table,
        String[] columns,
        String selection,
        String[] selectionArgs,
        String sortOrder,
        RowMapper<T> rowMapper) {
        Cursor cursor = null;
        List<T> resultList = null;
        T item;
        try {
            cursor =
                database.query(
                    table, columns, selection, selectionArgs,
                    null, // do not group
                    null, // do not filter
                    sortOrder
                );

            if (cursor != null && cursor.moveToFirst()) {
                resultList = new ArrayList<>(cursor.getCount());
                item = rowMapper.mapRow(cursor);
                resultList.add(item);
                // Same iteration as retrieveByColumns: a partial list survives a SQLException
                // thrown mid-loop.
                while (cursor.isLast() == false) {
                    cursor.moveToNext();
                    item = rowMapper.mapRow(cursor);
                    resultList.add(item);
                }
            }
        } catch (final SQLException exception) {
            Logging.w(this, table + ".query(): " + exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (resultList == null) {
            resultList = new ArrayList<>();
        }

        return resultList;
    }

    /**
     * Retrieves records as a map of TValues keyed by TKeys.
     */
    public <TKey, TValue> HashMap<TKey, TValue> retrieveMapByColumns(
        String[] whereArgs,
        String[] whereParams,
        String table,
        KeyExtractor<TKey, TValue> keyExtractor) {

        Verify.verify(hasMatchingArgs(whereArgs, whereParams));

        Cursor cursor = null;
        HashMap<TKey, TValue> resultMap = null;
        TValue item = null;
        try {
            cursor =
                database.query(
                    table,
                    null,
                    buildWhereClause(whereParams),
                    whereArgs,
                    null,
                    null,
                    null
                );

            if (cursor != null && cursor.moveToFirst()) {
                resultMap = new HashMap<>(cursor.getCount());
                item = keyExtractor.mapRow(cursor);
                // Rows that share a key overwrite each other, so the last row read wins and the
                // map can hold fewer entries than the cursor.
                resultMap.put(keyExtractor.extractKey(item), item);
                while (cursor.isLast() == false) {
                    cursor.moveToNext();
                    item = keyExtractor.mapRow(cursor);
                    resultMap.put(keyExtractor.extractKey(item), item);
                }
            }
        } catch (final SQLException exception) {
            Logging.w(this, table + ".retrieveByColumns(): " + exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (resultMap == null) {
            resultMap = new HashMap<>();
        }

        return resultMap;
    }

    public String readString(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        } else {
            return cursor.getString(index);
        }
    }

    public byte[] readBlob(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        } else {
            return cursor.getBlob(index);
        }
    }

    /**
     * SQL NULL reads as -1, which cannot be told apart from a stored -1.
     */
    public int readInt(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return -1;
        } else {
            return cursor.getInt(index);
        }
    }

    /**
     * SQL NULL reads as -1L, which cannot be told apart from a stored -1.
     */
    public long readLong(Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return -1L;
        } else {
            return cursor.getLong(index);
        }
    }

    /** Builds a SQL WHERE clause from an array of columns to match. Values are expected to be ?'s */
    public final String buildWhereClause(String[] columns) {
        String clause = null;
        if (columns != null && columns.length > 0) {
            clause = columns[0] + "=?";
            for (int i = 1; i < columns.length; i++) {
                clause += " AND " + columns[i] + "=?";
            }
        }
        return clause;
    }

    /** Builds a SQL IN clause. Values are surrounded with quotes, inner quotes are doubled. */
    public final String buildInClause(String column, List<String> keys) {
        // Keys are embedded as quoted text rather than bound. Example: keys a and b"c give column
        // IN ("a", "b""c"). An empty list gives column IN (), which SQLite accepts and which
        // matches nothing.
        return column
            + " IN ("
            + Joiner.on(", ").skipNulls().join(Lists.transform(keys, s -> "\"" + String.valueOf(s).replace("\"", "\"\"") + "\""))
            + ")";
    }

    /** Checks to make sure the args match the params */
    public final boolean hasMatchingArgs(String[] whereArgs, String[] whereParams) {
        // Both null counts as a match and means no filter. Exactly one null never matches. Two
        // empty arrays also match and likewise produce no filter.
        boolean hasMatch =
            (whereArgs == null && whereParams == null) ||
            (whereArgs != null && whereParams != null && whereArgs.length == whereParams.length);
        return hasMatch;
    }
}
