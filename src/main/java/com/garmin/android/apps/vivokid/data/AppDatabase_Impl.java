/*
 * Room database implementation over three tables: PromoDetails, PromoContent and DeviceData.
 * createOpenHelper wraps a schema delegate at version 4 in a RoomOpenHelper, which creates, drops
 * and validates the tables and forwards create, open and destructive-migration events to
 * registered callbacks. The factory from the configuration turns that into the helper that opens
 * the file. createInvalidationTracker watches the same three tables, clearAllTables empties them
 * together, and each DAO getter builds its DAO once on first use through double-checked locking on
 * a volatile field.
 */
package com.garmin.android.apps.vivokid.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.device.dao.DeviceDao;
import app.device.dao.DeviceDataDaoImpl;
import app.promo.dao.PromoContentDao;
import app.promo.dao.PromoDao;
import app.promo.dao.PromoDetailsDaoImpl;
import app.promo.dao.PromoDetailsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO set by promoDao(); volatile so that a thread passing the unlocked null check sees
     * a fully constructed object.
     */
    public volatile PromoDao promoDao;

    /**
     * Cached DAO set by contentDao() under the same locking scheme.
     */
    public volatile PromoContentDao contentDao;

    /**
     * Cached DAO set by deviceDao() under the same locking scheme.
     */
    public volatile DeviceDao deviceDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version. RoomOpenHelper compares the identity hash given after the
        // delegate with the one stored in room_master_table and refuses to open on a mismatch, so
        // the schema text here and that hash must change together.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each column name, type and NOT NULL here must match the expected TableInfo built
                // in onValidateSchema, or validation reports the table as invalid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PromoDetails` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT, `userHistoryId` INTEGER, `familyId` INTEGER, `kidId` INTEGER, `promoId` INTEGER, `userType` TEXT, `hasBeenShown` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PromoContent` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT, `contentId` INTEGER, `promoId` INTEGER, `promotionType` TEXT, `country` TEXT, `language` TEXT, `title` TEXT, `body` TEXT, `imageUrl` TEXT, `primaryButtonText` TEXT, `primaryButtonAction` TEXT, `primaryButtonActionType` TEXT, `secondaryButtonText` TEXT, `secondaryButtonAction` TEXT, `secondaryButtonActionType` TEXT, `displayType` TEXT, `startDate` TEXT, `endDate` TEXT)");
                // unitId is the primary key, and the unique index below allows at most one row per
                // kidId, so inserting a second device for the same kid violates the constraint.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceData` (`unitId` INTEGER NOT NULL, `kidId` INTEGER NOT NULL, `partNumber` TEXT NOT NULL, `softwareVersion` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sku` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `applicationKey` TEXT, `availableSoftwareVersion` TEXT, `macAddress` TEXT, `lastConnectedTimestamp` INTEGER, `longTermKey` BLOB, `encryptedDiversifier` BLOB, `random` BLOB, `gdxml` BLOB, `battery_level` TEXT, PRIMARY KEY(`unitId`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceData_kidId` ON `DeviceData` (`kidId`)");
                // The master table holds a single row under the fixed id 42, replaced on every
                // create, recording the identity hash that is checked on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e190221472e5183ea7105237ccc127e7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during a destructive migration; callbacks hear of it only after all three
                // tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `PromoDetails`");
                _db.execSQL("DROP TABLE IF EXISTS `PromoContent`");
                _db.execSQL("DROP TABLE IF EXISTS `DeviceData`");
                if (mCallbacks != null) {
                    // Callbacks are notified in registration order.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Fires only when the database file is first created, after createAllTables has
                // built the tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before user callbacks run, so a
                // callback that queries or observes finds them ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Empty because createAllTables declares no FTS tables whose triggers would need
            // rebuilding.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Checks the three tables in turn and returns invalid at the first one whose live
                // layout, read by TableInfo.read, differs from the expected one. Each Column takes
                // name, type, NOT NULL flag, primary key position and default. Here tableId is
                // nullable with position 1, matching its INTEGER PRIMARY KEY AUTOINCREMENT without
                // NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPromoDetails = new HashMap<String, TableInfo.Column>(7);
                _columnsPromoDetails.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoDetails.put("userHistoryId", new TableInfo.Column("userHistoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoDetails.put("familyId", new TableInfo.Column("familyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoDetails.put("kidId", new TableInfo.Column("kidId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoDetails.put("promoId", new TableInfo.Column("promoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoDetails.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoDetails.put("hasBeenShown", new TableInfo.Column("hasBeenShown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // PromoDetails expects no foreign keys and no indices, so an extra index in the
                // file would fail the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPromoDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPromoDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPromoDetails = new TableInfo("PromoDetails", _columnsPromoDetails, _foreignKeysPromoDetails, _indicesPromoDetails);
                final TableInfo _existingPromoDetails = TableInfo.read(_db, "PromoDetails");
                // A mismatch returns a message naming the entity class, with the expected and
                // found layouts.
                if (! _infoPromoDetails.equals(_existingPromoDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "PromoDetails(com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails).\n"
                            + " Expected:\n" + _infoPromoDetails + "\n"
                            + " Found:\n" + _existingPromoDetails);
                }
                // All 18 PromoContent columns are nullable, and only tableId is in the primary
                // key.
                final HashMap<String, TableInfo.Column> _columnsPromoContent = new HashMap<String, TableInfo.Column>(18);
                _columnsPromoContent.put("tableId", new TableInfo.Column("tableId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("contentId", new TableInfo.Column("contentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("promoId", new TableInfo.Column("promoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("promotionType", new TableInfo.Column("promotionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("primaryButtonText", new TableInfo.Column("primaryButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("primaryButtonAction", new TableInfo.Column("primaryButtonAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("primaryButtonActionType", new TableInfo.Column("primaryButtonActionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("secondaryButtonText", new TableInfo.Column("secondaryButtonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("secondaryButtonAction", new TableInfo.Column("secondaryButtonAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("secondaryButtonActionType", new TableInfo.Column("secondaryButtonActionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("displayType", new TableInfo.Column("displayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPromoContent.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPromoContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPromoContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPromoContent = new TableInfo("PromoContent", _columnsPromoContent, _foreignKeysPromoContent, _indicesPromoContent);
                final TableInfo _existingPromoContent = TableInfo.read(_db, "PromoContent");
                if (! _infoPromoContent.equals(_existingPromoContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "PromoContent(com.garmin.android.apps.vivokid.network.response.upsell.PromoContent).\n"
                            + " Expected:\n" + _infoPromoContent + "\n"
                            + " Found:\n" + _existingPromoContent);
                }
                // The first seven DeviceData columns are NOT NULL, matching the DDL; the rest may
                // be null.
                final HashMap<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(16);
                _columnsDeviceData.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("kidId", new TableInfo.Column("kidId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("partNumber", new TableInfo.Column("partNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("applicationKey", new TableInfo.Column("applicationKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("availableSoftwareVersion", new TableInfo.Column("availableSoftwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("lastConnectedTimestamp", new TableInfo.Column("lastConnectedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("longTermKey", new TableInfo.Column("longTermKey", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("encryptedDiversifier", new TableInfo.Column("encryptedDiversifier", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("random", new TableInfo.Column("random", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("gdxml", new TableInfo.Column("gdxml", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceData.put("battery_level", new TableInfo.Column("battery_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(1);
                // Must match the unique index created in createAllTables by name, uniqueness and
                // column list.
                _indicesDeviceData.add(new TableInfo.Index("index_DeviceData_kidId", true, Arrays.asList("kidId")));
                final TableInfo _infoDeviceData = new TableInfo("DeviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
                final TableInfo _existingDeviceData = TableInfo.read(_db, "DeviceData");
                if (! _infoDeviceData.equals(_existingDeviceData)) {
                    return new RoomOpenHelper.ValidationResult(false, "DeviceData(com.garmin.android.apps.vivokid.data.device.DeviceData).\n"
                            + " Expected:\n" + _infoDeviceData + "\n"
                            + " Found:\n" + _existingDeviceData);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e190221472e5183ea7105237ccc127e7", "dd11e5bca26c9a1e25797036262cf9ff");
        // The database name comes from the Room configuration. The callback is what drives
        // creation, migration and validation when the helper opens the file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory is supplied by the configuration, so the concrete SQLite helper is chosen
        // outside this class; the callback runs when the helper first opens a database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so only the three named tables are tracked for
        // change notification.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to these tables notify observers of live queries.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PromoDetails","PromoContent","DeviceData");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        // The writable handle is taken before the transaction so that the same handle can run the
        // checkpoint and VACUUM after it ends.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PromoDetails`");
            _db.execSQL("DELETE FROM `PromoContent`");
            _db.execSQL("DELETE FROM `DeviceData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint flushes the log and VACUUM then
            // shrinks the file. VACUUM is skipped while a transaction is still open, as when the
            // caller had its own outer transaction, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PromoDao promoDao() {
        // Fast path without locking once the DAO exists.
        if (promoDao != null) {
            return promoDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock so that two racing threads create only one instance.
                if(promoDao == null) {
                    promoDao = new PromoDetailsDaoImpl(this);
                }
                return promoDao;
            }
        }
    }

    @Override
    public PromoContentDao contentDao() {
        // Same lazy, once-only creation as promoDao().
        if (contentDao != null) {
            return contentDao;
        } else {
            synchronized(this) {
                if(contentDao == null) {
                    contentDao = new PromoDetailsDao_Impl(this);
                }
                return contentDao;
            }
        }
    }

    @Override
    public DeviceDao deviceDao() {
        // Same lazy, once-only creation as promoDao().
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized(this) {
                if(deviceDao == null) {
                    deviceDao = new DeviceDataDaoImpl(this);
                }
                return deviceDao;
            }
        }
    }
}
