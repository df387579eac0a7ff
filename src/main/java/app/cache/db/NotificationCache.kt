/*
 * Stores records of notifications in the "notification" table. insertNotification writes one row
 * stamped with the current time, deleteNotification removes rows by notification id, and
 * getAllNotifications reads every row back through mapRow. NotificationColumns holds the table and
 * column names and the SQL to create or drop the table. Its getter properties only return those
 * constants. getInstance keeps one shared instance on CacheManager's database, while the
 * constructor accepts another database.
 */
package app.cache.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

/**
 * With no database given, the shared database from CacheManager is used.
 */
class NotificationCache(db: SQLiteDatabase? = null) : BaseDao(db ?: CacheManager.getInstance().database),
                                                       RowMapper<SavedNotification> {

    /**
     * Implementing BaseColumns brings in _ID, which the create SQL uses as the autoincrement key
     * kept separate from notification_id.
     */
    object NotificationColumns : BaseColumns {
        const val TABLE_NAME = "notification"
        const val COLUMN_NOTIFICATION_ID = "notification_id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_ITEM_ID = "item_id"
        const val COLUMN_KID_ID = "kid_id"
        const val COLUMN_DATE = "date"

        /**
         * "if not exists" lets the statement run again without error when the table already
         * exists. notification_id has no unique constraint, so inserting the same id twice gives
         * two rows. date holds epoch milliseconds.
         */
        const val CREATE_TABLE_SQL =
                "create table if not exists $TABLE_NAME (${BaseColumns._ID} integer primary key autoincrement, " + "$COLUMN_NOTIFICATION_ID integer, $COLUMN_TYPE text, $COLUMN_ITEM_ID text, $COLUMN_KID_ID text, $COLUMN_DATE bigInt);"

        const val DROP_TABLE_SQL = "drop table if exists $TABLE_NAME"


        val createTableSql: String
            get() = CREATE_TABLE_SQL
        val dropTableSql: String
            get() = DROP_TABLE_SQL
        val notificationIdColumn: String
            get() = COLUMN_NOTIFICATION_ID
        val typeColumn: String
            get() = COLUMN_TYPE
        val itemIdColumn: String
            get() = COLUMN_ITEM_ID
        val kidIdColumn: String
            get() = COLUMN_KID_ID
        val dateColumn: String
            get() = COLUMN_DATE
        val tableName: String
            get() = TABLE_NAME
    }

    /**
     * The date column is always stamped with the wall-clock time at insert. itemId and kidId may
     * be null and are then stored as null.
     */
    fun insertNotification(notificationId: Int, type: String, itemId: String?, kidId: String?) {
        val cv = ContentValues()
        cv.put(NotificationColumns.notificationIdColumn, notificationId)
        cv.put(NotificationColumns.typeColumn, type)
        cv.put(NotificationColumns.itemIdColumn, itemId)
        cv.put(NotificationColumns.kidIdColumn, kidId)

        cv.put(NotificationColumns.dateColumn, System.currentTimeMillis())

        // The row id returned by insert is discarded, so the caller cannot tell whether the insert
        // took place.
        database.insert(NotificationColumns.tableName, null, cv)
    }

    fun deleteNotification(notificationId: Int) {
        // The notification id is matched as a string against the notification_id column.
        deleteByColumn(notificationId.toString(), NotificationColumns.notificationIdColumn, NotificationColumns.tableName)
    }

    fun getAllNotifications(): List<SavedNotification> {
        // No column or value is given, so all rows are read through this mapper.
        return retrieveByColumns(null, null, NotificationColumns.tableName, this)
    }

    /**
     * A null cursor maps to null. The arguments follow SavedNotification's constructor order, with
     * date read as a long to hold milliseconds.
     */
    override fun mapRow(cursor: Cursor?): SavedNotification? {
        return cursor?.let {
            val notificationIdCol = it.getColumnIndexOrThrow(NotificationColumns.notificationIdColumn)
            val typeCol = it.getColumnIndexOrThrow(NotificationColumns.typeColumn)
            val itemIdCol = it.getColumnIndexOrThrow(NotificationColumns.itemIdColumn)
            val kidIdCol = it.getColumnIndexOrThrow(NotificationColumns.kidIdColumn)
            val dateCol = it.getColumnIndexOrThrow(NotificationColumns.dateColumn)

            SavedNotification(cursor.getInt(notificationIdCol),
                              cursor.getString(typeCol),
                              cursor.getString(itemIdCol),
                              cursor.getString(kidIdCol),
                              cursor.getLong(dateCol))
        }
    }

    companion object {

        @JvmStatic
        private var instance: NotificationCache? = null

        /**
         * Creates the instance with the default database on the first call, then returns the same
         * object on every later call.
         */
        fun getInstance(): NotificationCache {
            instance = instance ?: NotificationCache()
            return instance!!
        }
    }

}
