/*
 * Returns the device rows from the shared database's device DAO query for MAC addresses.
 */
package app.managers

import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.data.AppDatabase

suspend fun fetchBandCareDevices(): List<DeviceData> {
    return AppDatabase.getInstance().deviceDao.getDevicesWithMacAddress()
}
