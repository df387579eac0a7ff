/*
 * Room database with tables for promo details, promo content and device data, at schema version 4.
 * Callers reach one shared instance, which is built on first access with the application context.
 * Any on-disk version from 1 to 3 is upgraded one step at a time through the registered
 * migrations.
 */
package com.garmin.android.apps.vivokid.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.device.dao.DeviceDao
import app.promo.dao.PromoContentDao
import app.promo.dao.PromoDao

import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.network.response.upsell.PromoDetails

/**
 * `version` must equal the end version of the last migration. Otherwise Room finds no path for
 * existing databases when it opens them.
 */
@Database(
  entities = [PromoDetails::class, PromoContent::class, DeviceData::class],
  exportSchema = false,
  version = 4
)
abstract class AppDatabase : RoomDatabase() {

  abstract fun deviceDao(): DeviceDao

  /** Same as deviceDao(). */
  val deviceDao: DeviceDao
    get() = deviceDao()

  abstract fun promoDao(): PromoDao

  abstract fun contentDao(): PromoContentDao

  /**
   * The nested object defers building the database until `InstanceHolder` is first touched, which
   * happens only through `instanceLazy`.
   */
  private object InstanceHolder {
    val database: AppDatabase = Room.databaseBuilder(VivokidApp.getAppContext(), AppDatabase::class.java, "appDatabase")
        .addMigrations(migration1_2, migration2_3, migration3_4)
        .build()
  }

  companion object {
    private val instanceLazy = lazy { InstanceHolder.database }
    /**
     * Java callers see this property as `instance()` rather than `getInstance()`, which avoids a
     * clash with the explicit `getInstance()` below.
     */
    @get:JvmName("instance")
    val instance: AppDatabase by instanceLazy

    /** Same as instance. */
    @JvmStatic
    fun getInstance(): AppDatabase = instance

    /**
     * Adds nullable `startDate` and `endDate` columns, so existing promo content rows keep null
     * there.
     */
    private val migration1_2 = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PromoContent ADD COLUMN 'startDate' VARCHAR")
        database.execSQL("ALTER TABLE PromoContent ADD COLUMN 'endDate' VARCHAR")
      }
    }
    private val migration2_3 = object : Migration(2, 3) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // This table must match the `DeviceData` entity as it stood at version 3. Room validates
        // the schema after migrating and fails to open the database on a mismatch.
        database.execSQL("CREATE TABLE 'DeviceData' ('unitId' INTEGER NOT NULL, 'kidId' INTEGER NOT NULL, 'partNumber' TEXT NOT NULL, 'softwareVersion' TEXT NOT NULL, 'displayName' TEXT NOT NULL, 'sku' TEXT NOT NULL, 'serialNumber' TEXT NOT NULL, 'availableSoftwareVersion' TEXT, 'macAddress' TEXT, 'lastConnectedTimestamp' INTEGER, 'longTermKey' BLOB, 'encryptedDiversifier' BLOB, 'random' BLOB, 'gdxml' BLOB, 'battery_level' TEXT, PRIMARY KEY('unitId'))")
        // The unique index allows at most one device row per `kidId`.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_DeviceData_kidId' ON 'DeviceData' ('kidId')")
      }
    }
    private val migration3_4 = object : Migration(3, 4) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // New column is nullable, so rows migrated from version 3 hold null `applicationKey`.
        database.execSQL("ALTER TABLE DeviceData ADD COLUMN 'applicationKey' TEXT")
      }
    }
  }

}
