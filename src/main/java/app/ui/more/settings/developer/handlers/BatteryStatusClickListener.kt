/*
 * Dialog click handler that writes the battery status chosen from a list into the stored record
 * for one device, then closes the dialog.
 */
package app.ui.more.settings.developer.handlers

import android.content.DialogInterface
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import kotlinx.coroutines.runBlocking

class BatteryStatusClickListener(
    private val batteryStatusOptions: Array<WellnessDeviceInfo.BatteryStatus>,
    private val selectedDevice: DeviceData
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The clicked position indexes straight into batteryStatusOptions, so the array must
        // follow the dialog's item order.
        val newStatus = batteryStatusOptions[i]
        // runBlocking holds the click thread until the database write ends, so dismissal comes
        // after the update.
        runBlocking {
            AppDatabase.instance.deviceDao.updateBatteryStatus(
                selectedDevice.unitId,
                newStatus
            )
        }
        di.dismiss()
    }

}
