/*
 * Wraps the app database's device queries in `runBlocking`, so callers outside coroutines, such as
 * Java code, can read and write device rows synchronously and block until each query finishes. No
 * state is kept here: every member looks up the shared database instance and its device DAO on
 * each call.
 */
package app.device.dao

import g.e.a.handshake.PairingKeys
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import com.google.common.primitives.UnsignedInteger
import kotlinx.coroutines.runBlocking

class LegacyDeviceDataDao {
    companion object {
        @JvmStatic
        fun getDeviceByKidId(kidId: UnsignedInteger): DeviceData? = runBlocking {
            AppDatabase.getInstance().deviceDao().findByKidId(kidId)
        }

        @JvmStatic
        fun getDeviceByDeviceId(deviceId: Long): DeviceData? = runBlocking {
            AppDatabase.getInstance().deviceDao().findByUnitId(deviceId)
        }

        fun getDevices(): List<DeviceData> = runBlocking {
            AppDatabase.getInstance().deviceDao().getAllDevices()
        }

        // Bonding keys of every device that has paired device data
        val bleCandidates: List<PairingKeys>
            get() = runBlocking {
                // `mapNotNull` drops devices whose `pairedDeviceData` is null, and every kept
                // entry gets the fixed `true` flag.
                AppDatabase.getInstance().deviceDao().getDevicesWithMacAddress().mapNotNull {
                    it.pairedDeviceData?.let { p ->
                        PairingKeys(p.macAddress, p.longTermKey, p.encryptedDiversifier,
                                p.random, true) }
                }
            }

        fun addDevices(devices: List<DeviceData>): Unit = runBlocking {
            AppDatabase.getInstance().deviceDao().insertDevices(devices)
        }

        fun deleteDevice(device: DeviceData): Unit = runBlocking {
            AppDatabase.getInstance().deviceDao().deleteDevices(listOf(device))
        }

        /**
         * Only writes the given object back unchanged, so the caller must already have cleared its
         * pairing fields.
         */
        fun unpairDevice(device: DeviceData): Unit = runBlocking {
            AppDatabase.getInstance().deviceDao().update(device)
        }

        fun updateSoftwareVersion(deviceId: Long, version: String): Unit = runBlocking {
            // The DAO takes the version before the id, the reverse of this method's parameters.
            AppDatabase.getInstance().deviceDao().updateSoftwareVersion(version, deviceId)
        }

        fun updateBatteryStatus(kidId: Long, batteryLevel: WellnessDeviceInfo.BatteryStatus): Unit = runBlocking {
            AppDatabase.getInstance().deviceDao().updateBatteryStatus(kidId, batteryLevel)
        }
    }
}
