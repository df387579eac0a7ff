/*
 * Handles the outcome of a firmware update check for one unit. On success it stores the payload
 * given at construction as that unit's BLOB in the device table. On failure it only logs a
 * warning, and cancellation does nothing.
 */
package app.device.gdi.callback

import app.sync.FirmwareUpdateTask
import app.util2.Logger2
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.response.DeviceFirmwareStatusDto
import com.garmin.android.apps.vivokid.services.device.GarminDeviceSwUpdateCheckerService
import com.garmin.android.apps.vivokid.util.enums.SetupFailureType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirmwareCheckCallback(
        private val unitId: Long,
        private val payload: ByteArray
) : FirmwareUpdateTask.FirmwareUpdateListener {

    override fun onFailed(type: SetupFailureType?) {
        val TAG = GarminDeviceSwUpdateCheckerService.TAG
        Logger2.warn(TAG, "Failed to get check for firmware updates.")
    }

    override fun onSucceed(deviceFirmwareStatusDTO: DeviceFirmwareStatusDto) {
        // The database write runs in GlobalScope, so onSucceed returns before the write finishes,
        // and the write is not tied to any caller's lifecycle.
        GlobalScope.launch {
            AppDatabase.getInstance().deviceDao().setBLOB(payload, unitId)
        }
    }

    override fun onCancelled() {

    }
}
