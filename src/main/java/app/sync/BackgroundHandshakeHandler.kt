/*
 * Runs after a device handshake: it may queue a background software-update check for the device's
 * unit ID, then asks for a device sync if the network is connected. The stored device record
 * supplies the descriptor XML when the caller passes none. The `device` field supplies the unit ID
 * and MAC address for the sync request, so it should be set before the check is called.
 */
package app.sync

import android.content.Context
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.services.device.GarminDeviceSwUpdateCheckerService
import app.device.ble.DeviceInfoDto
import app.device.gdi.SyncDeviceProxy
import app.util2.DeviceSyncUtil
import app.util2.FutureUtil
import app.util2.Logger2
import kotlinx.coroutines.runBlocking

class BackgroundHandshakeHandler(private val mContext: Context,
                                 private val mService: SyncDeviceProxy
                                 ) {

    /**
     * Stays null until a caller assigns it; while null, the sync request gets unit ID -1 and a
     * null device ID.
     */
    var device : DeviceInfoDto? = null
    val deviceService: SyncDeviceProxy get() = mService
    fun getDeviceId() : String? = device?.macAddress

    fun checkForDeviceSoftwareUpdate(deviceUnitID : Long, deviceXMLBytes : ByteArray?) {
        if (deviceUnitID <= 0) {
            Logger2.warn(TAG, "checkForDeviceSoftwareUpdate: passed-in deviceUnitID is invalid, aborting")
        } else {
            Logger2.debug(TAG, "checkForDeviceSoftwareUpdate")
            // runBlocking holds the calling thread until the suspend lookup returns.
            val deviceData = runBlocking { AppDatabase.getInstance().deviceDao.findByUnitId(deviceUnitID) }
            if (deviceData?.pairedDeviceData != null) {
                // Passed-in bytes are used only when non-null and non-empty; otherwise the stored
                // descriptor XML is used.
                val xmlBytes = if (deviceXMLBytes?.isEmpty() == false)
                    deviceXMLBytes
                else
                    deviceData.pairedDeviceData.gdxml
                if (xmlBytes.isEmpty()) {
                    Logger2.warn(TAG, "checkForDeviceSoftwareUpdate: deviceXMLBytes read from GCM database is either null or zero length, aborting")
                } else {
                    val intent = GarminDeviceSwUpdateCheckerService.createIntent(
                            mContext, xmlBytes, deviceUnitID)
                    GarminDeviceSwUpdateCheckerService.enqueueWork(mContext, intent)
                }
            }
        }

        // Make sync request, but only if network is connected.
        Logger2.debug(TAG, "requestSync")
        // This runs whatever happened above, even for an invalid unit ID or a missing device
        // record.
        if (FutureUtil.isNetworkConnected(mContext)) {
            DeviceSyncUtil.requestDeviceSync(device?.unitId ?: -1, getDeviceId(), TAG, mService)
        } else {
            // With no network the sync request is skipped.
            Logger2.debug(TAG, "requestSync: network not connected, skipping")
        }
    }

    companion object {
        private const val TAG = "BackgrHandshakeHandler"
    }
}
