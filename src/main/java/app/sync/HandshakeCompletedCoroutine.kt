/*
 * Writes the handshaken device's software version, as text, to the stored record for this unit ID.
 */
package app.sync

import com.garmin.android.apps.vivokid.data.AppDatabase
import app.device.ble.DeviceInfoDto

internal suspend fun handshakeCompletedCoroutine(deviceUnitId: Long, device: DeviceInfoDto) {
    val dao = AppDatabase.getInstance().deviceDao
    dao.updateSoftwareVersion(device.softwareVersion.toString(), deviceUnitId)
}
