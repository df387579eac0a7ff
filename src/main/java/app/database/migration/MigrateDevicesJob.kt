package app.database.migration

import app.device.dao.DeviceData
import com.garmin.android.apps.vivokid.data.AppDatabase

/**
 * Inserts every given device row through the shared database's device DAO in one call.
 */
suspend fun migrateDevices(items: List<DeviceData>) {
    val dao = AppDatabase.getInstance().deviceDao
    dao.insert(items)
}
