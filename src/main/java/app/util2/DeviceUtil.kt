package app.util2

import app.device.dao.LegacyDeviceDataDao
import app.managers.VivokidSettingManager
import com.garmin.android.apps.vivokid.models.device.DeviceConnectionState
import com.garmin.android.apps.vivokid.services.device.GdiProxy
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.google.common.primitives.UnsignedInteger

/**
 * Band helpers: the band type of a kid, part numbers, the connection state of each band as the
 * app last saw it (1 connected, 2 syncing), and the timer that keeps a kid's data link open.
 */
object DeviceUtil {

    private const val TAG = "DeviceUtil"

    /** Saved connection states, "unitId:state" pairs joined by commas. */
    private const val KEY_CONNECTED_DEVICES = "keyConnectedDevices"

    private const val KEY_NEW_DEVICE_PAIRED = "keyNewDeviceWasPaired"

    /** How long a kid's data link is kept open, and how often it is renewed meanwhile. */
    private const val CONNECTION_LIVE_MILLIS = 5 * 60 * 1000L
    private const val CONNECTION_TICK_MILLIS = 30 * 1000L

    private val PART_NUMBER = Regex("""^\d{3}-[A-Z](\d{4})-\d{2}$""")

    private val timers = HashMap<String, KidConnectionTimer>()

    /**
     * The type of the band paired for the kid, null when the kid has none or its part number is
     * not one the app knows.
     */
    @JvmStatic
    fun findDeviceType(kidId: UnsignedInteger): GarminDeviceType? =
        LegacyDeviceDataDao.getDeviceByKidId(kidId)?.garminDeviceType

    @JvmStatic
    fun findDeviceType(kidId: Long): GarminDeviceType? = findDeviceType(UnsignedInteger.valueOf(kidId))

    /**
     * As findDeviceType, the first vívofit jr. when nothing is known.
     */
    @JvmStatic
    fun getDeviceTypeOrDefault(kidId: UnsignedInteger): GarminDeviceType = findDeviceType(kidId) ?: GarminDeviceType.VivofitJr

    /**
     * The product number inside a full part number: "006-B2606-00" gives "2606". Null when the
     * text has another form.
     */
    @JvmStatic
    fun extractPartSuffix(partNumber: String?): String? =
        partNumber?.trim()?.let { PART_NUMBER.matchEntire(it)?.groupValues?.get(1) }

    @JvmStatic
    fun formatPartNumber(partNumber: String?): String? = extractPartSuffix(partNumber)

    /**
     * A newer software version is waiting for the band.
     */
    @JvmStatic
    fun isUpdateAvailable(unitId: Long): Boolean {
        val device = LegacyDeviceDataDao.getDeviceByDeviceId(unitId) ?: return false
        val available = device.availableSoftwareVersion
        return !available.isNullOrEmpty() && available != device.softwareVersion
    }

    @JvmStatic
    fun hasNewDevicePaired(): Boolean = VivokidSettingManager.getBooleanOrNull(KEY_NEW_DEVICE_PAIRED) == true

    //region Connection states

    @JvmStatic
    @Synchronized
    fun loadConnectedDevices(): List<DeviceConnectionState> {
        val saved = VivokidSettingManager.getStringOrNull(KEY_CONNECTED_DEVICES).orEmpty()
        return saved.split(',').mapNotNull { entry ->
            val parts = entry.split(':')
            val unitId = parts.getOrNull(0)?.toLongOrNull()
            val state = parts.getOrNull(1)?.toIntOrNull()
            if (parts.size == 2 && unitId != null && state != null) DeviceConnectionState(state, unitId) else null
        }
    }

    @Synchronized
    private fun storeConnectedDevices(states: List<DeviceConnectionState>) {
        if (states.isEmpty()) {
            VivokidSettingManager.removeKey(KEY_CONNECTED_DEVICES)
        } else {
            VivokidSettingManager.putString2(KEY_CONNECTED_DEVICES,
                states.joinToString(",") { "${it.deviceId}:${it.connectionState}" })
        }
    }

    /**
     * Replaces the saved state of that band.
     */
    @JvmStatic
    @Synchronized
    fun saveConnectionState(state: DeviceConnectionState) {
        storeConnectedDevices(loadConnectedDevices().filter { it.deviceId != state.deviceId } + state)
    }

    @JvmStatic
    @Synchronized
    fun removeConnectionState(unitId: Long) {
        storeConnectedDevices(loadConnectedDevices().filter { it.deviceId != unitId })
    }

    /**
     * The saved state of the band, 0 when none is saved.
     */
    @JvmStatic
    fun getConnectionState(unitId: Long): Int =
        loadConnectedDevices().firstOrNull { it.deviceId == unitId }?.connectionState ?: 0

    @JvmStatic
    fun clearConnectedDevices() = VivokidSettingManager.removeKey(KEY_CONNECTED_DEVICES)

    //endregion

    /**
     * Forgets the kid's band: the device service unpairs it (when it was paired and a proxy is
     * given), then its record and saved connection state leave the app. Blocks on the database.
     */
    @JvmStatic
    fun removeDevice(kidId: UnsignedInteger, proxy: GdiProxy?) {
        val dao = com.garmin.android.apps.vivokid.data.AppDatabase.getInstance().deviceDao()
        val device = kotlinx.coroutines.runBlocking { dao.findByKidId(kidId) } ?: return
        device.pairedDeviceData?.macAddress?.let { proxy?.unpairDevice(it) }
        kotlinx.coroutines.runBlocking { dao.deleteDevices(listOf(device)) }
        removeConnectionState(device.unitId)
    }

    /**
     * Clears the kid's band slot before a new band is paired for the kid: the old band is forgotten.
     */
    @JvmStatic
    fun emptyGdiFile(kidId: UnsignedInteger, proxy: GdiProxy?) = removeDevice(kidId, proxy)

    /**
     * Hands the bonding keys of every stored band to the proxy, so it can connect to them; tag names the
     * caller.
     */
    @JvmStatic
    fun updateBleCandidates(tag: String, proxy: GdiProxy) {
        proxy.notifyRecords(LegacyDeviceDataDao.bleCandidates, tag)
    }

    //region Connection timers

    /**
     * Keeps the kid data link to the band open for a while, renewing it on every tick; a timer
     * already running for the band starts over. The timer ticks on the main thread's looper, from
     * whichever thread this is called.
     */
    @JvmStatic
    fun startConnectionTimer(macAddress: String, proxy: GdiProxy) {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            synchronized(this) {
                timers.remove(macAddress)?.cancel()
                val timer = KidConnectionTimer(CONNECTION_LIVE_MILLIS, CONNECTION_TICK_MILLIS, proxy, macAddress)
                timers[macAddress] = timer
                timer.start()
                Logger2.debug(TAG, "Connection timer started for: $macAddress")
            }
        }
    }

    /**
     * Stops every connection timer, each band's link left paused or not as given.
     */
    @JvmStatic
    @Synchronized
    fun cancelScanTimer(paused: Boolean, proxy: GdiProxy) {
        timers.values.forEach {
            it.cancel()
            proxy.setPaused(paused, it.deviceName)
        }
        timers.clear()
    }

    /**
     * Stops every connection timer, as when the app goes to the background.
     */
    @JvmStatic
    @Synchronized
    fun stopBackgroundTimers() {
        timers.values.forEach { it.cancel() }
        timers.clear()
    }

    //endregion
}
