package app.database.migration

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData

/**
 * Saves every given device row through the shared database's device DAO in one call.
 */
suspend fun migrateDevices(items: List<DeviceData>) {
    val dao = AppDatabase.getInstance().deviceDao
    dao.updateDevices(items.toTypedArray())
}
