/*
 * Suspends to load the stored device record for a unit ID, giving null when none is found.
 */
package app.sync

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData

internal suspend fun handshakeCompletedDeviceCoroutine(deviceUnitId: Long): DeviceData? {
    return AppDatabase.getInstance().deviceDao.findByUnitId(deviceUnitId)
}
