/*
 * Processes a completed background handshake. The unit is looked up in the database, and only
 * devices already paired from within the app are handled further. For a paired device, the handler
 * receives the device info, the device is marked active and handshakeCompletedCoroutine runs. The
 * reported software version is then compared with the paired device's gdxml. If that finds new
 * firmware, a ContentDownloadCallback is registered as the file operation callback; otherwise a
 * device software update check starts.
 */
package app.device.gdi.callback

import app.device.ble.DeviceInfoDto
import app.sync.BackgroundHandshakeHandler
import app.sync.ContentDownloadCallback
import app.sync.handshakeCompletedCoroutine
import app.util2.DeviceUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.services.device.GarminDeviceService
import kotlinx.coroutines.runBlocking

internal suspend fun handleHandshakeCompleted(service: GarminDeviceService, deviceInfo: DeviceInfoDto) {
    val TAG = "BackgrHandshakeHandler"
    val backgrHandShakeHandler = BackgroundHandshakeHandler(service, DeviceSyncService.getGdiProxy())
    Logger2.debug(TAG, "handleHandshakeCompleted")

    val unitId = deviceInfo.unitId

    val deviceData: DeviceData?
    deviceData = runBlocking {
        AppDatabase.getInstance().deviceDao().findByUnitId(unitId)
    }

    if (deviceData == null) {
        Logger2.warn(TAG, "Unrecognized device: $unitId")
    } else if (deviceData.pairedDeviceData == null) {
        val macAddress = deviceInfo.macAddress.toString()
        Logger2.warn(
                TAG,
                "Ignoring handshake completed for unit ID [$unitId], mac address [$macAddress]. Device needs to be paired from within the app first."
        )
    } else {
        backgrHandShakeHandler.device = deviceInfo

        Logger2.debug(TAG, "saveAutoUploadPermission(true)")
        backgrHandShakeHandler.deviceService.setActive(true, backgrHandShakeHandler.getDeviceId()!!)

        // The stored software version is updated before the reported one is compared with the gdxml.
        runBlocking {
            handshakeCompletedCoroutine(unitId, deviceInfo)
        }

        val bIsSoftwareUpdate = device.broadcast.DeviceXmlUtil.hasNewDeviceFirmware(
                deviceInfo.softwareVersion,
                deviceData.pairedDeviceData.gdxml,
                unitId
        )

        // The download callback is registered under the same device ID that was just marked
        // active.
        if (bIsSoftwareUpdate) {
            backgrHandShakeHandler.deviceService.setFileOperationCallback(
                    backgrHandShakeHandler.getDeviceId()!!,
                    ContentDownloadCallback(backgrHandShakeHandler, unitId)
            )
            Logger2.debug("BackgrHandshakeHandler", ".retrieveDeviceXML, Updated device xml required")
        } else {
            backgrHandShakeHandler.checkForDeviceSoftwareUpdate(unitId, null)
        }
    }
}
