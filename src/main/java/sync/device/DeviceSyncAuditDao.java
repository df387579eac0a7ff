/*
 * Opens a SQLite database for device sync audit records and makes sure its single table exists.
 * The constructor builds the nested helper and opens a writable database straight away, so
 * creating this object is what creates the file and table on first use. The helper creates the
 * `device_sync_audit` table inside a transaction.
 */
package sync.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.logger.Glogger;

public class DeviceSyncAuditDao {

    public static DeviceSyncAuditDao instance = null;
    public Context context = null;
    public AuditDbHelper dbHelper = null;
    public SQLiteDatabase database = null;

    private static final int DB_VERSION = 1;
    private static final String DB_FILE = "sync_cache.db";

    public final org.slf4j.Logger log;

    public DeviceSyncAuditDao(Context context){
        this.context = context;
        dbHelper = new AuditDbHelper(this.context);
        // getWritableDatabase opens the file, creating it first if needed; on first creation
        // SQLiteOpenHelper calls onCreate before returning, so the table exists once the
        // constructor finishes.
        database = dbHelper.getWritableDatabase();
        log = Glogger.getLogger("SYNC#DeviceSyncAuditDAO");
    }

    public static class AuditDbHelper extends SQLiteOpenHelper {

        public org.slf4j.Logger log = Glogger.getLogger("SYNC#DeviceSyncAuditDBHelper");

        public AuditDbHelper(Context context) {
            // A null cursor factory selects SQLite's default cursor; the file name and version
            // come from the outer class constants.
            super(context, DB_FILE, null, DB_VERSION);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            log.info("CacheHelper:onCreate **** BEGIN");
            db.beginTransaction();
            try {

                // The "if not exists" clause makes the statement do nothing when the table is
                // already present, instead of failing.
                String sqlString = "create table if not exists device_sync_audit (_id integer primary key autoincrement, device_info text, audit_text text, app_version text,created_timestamp integer);";

                db.execSQL(sqlString);
                // Marking success before endTransaction commits the create; if execSQL throws,
                // this is skipped and the finally block rolls the transaction back.
                db.setTransactionSuccessful();
                log.error("CacheHelper:onCreate: database ["+DB_FILE+"], version [" + DB_VERSION+"]");
            } finally {
                db.endTransaction();
            }
            log.info("CacheHelper:onCreate **** END");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            log.error("CacheHelper:onUpgrade: from version [" + oldVersion + "] to [" + newVersion + "]");


            log.error("CacheHelper:onUpgrade: upgrade from version [" + oldVersion + "] to [" + newVersion + "] successful");
        }
    }
}
