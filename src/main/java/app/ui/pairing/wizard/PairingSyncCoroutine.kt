/*
 * Completes pairing after the first sync by running these steps in order: a database save of the
 * device, the bonding handshake, a one-time first-pair record, a conditional stop of persistent
 * services, and a state update that marks the device saved.
 */
package app.ui.pairing.wizard

import androidx.room.CoroutinesRoom
import app.device.dao.DeviceDataDaoImpl
import app.device.dao.DeviceDataHandleTask
import app.managers.AppStatistics
import app.device.gdi.PersistentServiceManager
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.ui.pairing.wizard.JrPairingData
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel
import app.device.ble.DeviceInfoDto
import app.pairing.handshake.PairingInitializer

class PairingSyncCoroutine(
    private val syncHandler: PairingViewModel.HandshakeDelegate,
    private val device: DeviceData,
    private val deviceInfo: DeviceInfoDto,
    private val pairingData: JrPairingData
) {
    suspend fun onInitialSyncComplete() {
        val deviceDao = AppDatabase.instance.deviceDao() as DeviceDataDaoImpl
        // Suspends until the save task finishes inside a Room transaction, so the handshake is
        // sent only after the device is stored.
        CoroutinesRoom.execute(deviceDao.database, true, DeviceDataHandleTask(deviceDao, device))
        PairingInitializer.getAdapter().sendHandshake(
            deviceInfo.getMacAddress(),
            pairingData.deviceType,
            pairingData.gbleLongTermKey,
            pairingData.gbleEdiv,
            pairingData.gbleRand
        )

        val devices = AppDatabase.instance.deviceDao().getDevicesWithMacAddress()
        // Exactly one device with a MAC address means this is the first pairing, and a zero date
        // keeps that pairing from being recorded twice.
        if (devices.size == 1) {
            if (AppStatistics.getInstance().firstPairDate == 0L) {
                AppStatistics.getInstance().recordFirstPair()
            }
        }

        PersistentServiceManager.instance.let {
            if (it.isBackgroundExecutionEnabled() && it.isServiceEnabled()) {
                it.stopServices()
            }
        }

        syncHandler.viewModel.updatePairingState(
            SyncCompleteStateUpdate
        )
    }
}
