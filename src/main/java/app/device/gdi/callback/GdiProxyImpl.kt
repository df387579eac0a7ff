/*
 * Bridges the app's device-proxy interface to a shared Gdi instance, reached through the mGdi
 * getter from the context that init stores. Each per-device call first rejects a null or empty MAC
 * address, then asks Gdi for a capability object of a given class and forwards one request to it.
 * Suspend methods log failures and rethrow them, except InvalidUnitIDException, which is already
 * logged by logInvalidMacAddress. Most non-suspend methods log and swallow failures instead.
 * setActive is the only method that runs its work on the private coroutine scope rather than on
 * the caller's thread.
 */
package app.device.gdi.callback

import android.os.RemoteException
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.services.device.GdiProxy
import com.garmin.android.apps.vivokid.sync.ConnectivityCapability
import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord
import com.garmin.android.apps.vivokid.sync.messaging.GraphicSetResponseMessage
import com.garmin.android.gfdi.AuthRegistry
import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException
import com.garmin.device.datatypes.DeviceProfile
import com.google.common.primitives.UnsignedInteger
import app.firmware.message.GraphicQueryResponse
import app.firmware.message.GraphicUpdateMessage
import app.firmware.message.DeviceLevelMessage
import app.firmware.message.SyncMarker
import app.firmware.message.VivofitJrMessageHandler
import app.firmware.message.CoinsMessage
import app.firmware.message.ChoreStatusMessage
import app.firmware.message.EmptySyncMessage
import app.util2.Logger2
import app.util2.DeviceUtil
import app.file.FileManager
import app.file.FileFilter
import app.file.FileDescriptor
import g.e.g.settings.SetDeviceSettingsManager
import g.e.a.handshake.Gdi
import g.e.a.handshake.HandshakeState
import g.e.a.handshake.PairingKeys
import g.e.a.handshake.callback.PairingCallbacks
import g.e.a.handshake.callback.DeviceFileService as SyncCapability
import sync.device.GdiProxy2 as BaseDeviceProxy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GdiProxyImpl : BaseDeviceProxy(), GdiProxy {

    init {
        // Must be set before mGdi is first read, because that getter passes context to
        // Gdi.getInstance on every access.
        context = VivokidApp.getAppContext()
        connected = true
    }

    /**
     * Parent job of scope; setActive launches its coroutines under it.
     */
    private val job = Job()
    private val scope = CoroutineScope(job)

    /**
     * Disconnects all connected GDI devices.
     */
    override fun disconnectAll() {
        try {
            // BLE and Classic are handled separately, and both are handled when both flags are on.
            // An exception in either skips whatever comes after it, including clearing
            // AuthRegistry.
            mGdi.core.apply {
                if (useBle) {
                    bleManager?.closeAll()
                }

                if (useClassic) {
                    classicManager.disconnectAll()
                }
            }

            // Runs only after the transport managers have been closed without throwing.
            AuthRegistry.getInstance().clear()
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }


    /**
     * Makes sure the system is no longer connected to the device.
     *
     * @param macAddress The MAC Address of the connection to remove.
     */
    override fun removeDevice(macAddress: String) {
        // isPaired returns false for an empty address as well, so such an address also ends here
        // and is reported as finished with success.
        if (!isPaired(macAddress)) {
            // A device whose profile lacks the flag gets a success notice at once, with no
            // connection touched.
            notifyProgress(macAddress, HandshakeState.FINISHED_WITH_SUCCESS)
            return
        }

        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        try {
            mGdi.core.apply {
                if (useBle) {
                    // Only BLE connections are reset here; Classic links are left as they are.
                    bleManager?.reset(macAddress)
                }
            }
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    /**
     * Tells active capabilities about the visibility of our app.
     *
     * @param foreground The visibility of our app.
     */
    override fun setApplicationVisibility(foreground: Boolean) {
        try {
            // If getPairedDevices fails, it returns an empty list, so no device is updated. A
            // failure on one device is logged inside setPaused, and the loop goes on to the next
            // device.
            getPairedDevices().forEach { profile -> setPaused(foreground, profile.macAddress) }
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    /**
     * Disconnects the device.
     *
     * @param macAddress The MAC Address of the device.
     */
    override fun onDeviceRemoved(macAddress: String) {
        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        try {
            // Unlike removeDevice, this call goes through the core disconnect for the address and
            // does not depend on the BLE or Classic flags.
            mGdi.core.disconnect(macAddress)
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    /**
     * Fetches a collection of information on devices that have previously paired.
     *
     * @return Collection of device profiles that have been paired.
     */
    override fun getPairedDevices(): Collection<DeviceProfile> {
        return try {
            // Copies the helper's profiles into a new list. Any exception gives an empty list
            // rather than an error.
            mGdi.core.bleHelper.allProfiles.toList()
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
            emptyList()
        }
    }

    /**
     * Logs a warning for null or empty MAC addresses.
     */
    fun logInvalidMacAddress() =
        Logger2.warn(
            TAG,
            "Unable to execute function ${Thread.currentThread().stackTrace[3].methodName}(), invalid MAC address."
        )


    override suspend fun getRecordStatus(macAddress: String): GraphicQueryResponse {

        try {
            if (macAddress.isNullOrEmpty()) {
                logInvalidMacAddress()
                throw InvalidUnitIDException()
            }

            // Fetched once into a local so the getter's Gdi.getInstance lookup runs a single time
            // in this method.
            val s = mGdi
            val syncCapability = s.getCapability(macAddress, SyncMarker::class.java)
                ?: throw RemoteException("Unable to get capability to query graphics.")

            // The capability found under SyncMarker is cast to VivofitJrMessageHandler. If the
            // object is of another type, the ClassCastException is logged and rethrown like any
            // other failure.
            return (syncCapability as VivofitJrMessageHandler).queryGraphicUsage(EmptySyncMessage())
        } catch (ex: Exception) {
            // This exception was already logged by logInvalidMacAddress, so it is rethrown without
            // a second warning. The same pattern recurs in every suspend method here.
            if (ex !is InvalidUnitIDException) {
                Logger2.warn(TAG, ex.message)
            }

            throw ex
        }
    }


    override suspend fun registerDevice(macAddress: String): List<FileDescriptor> {
        try {
            if (macAddress.isNullOrEmpty()) {
                logInvalidMacAddress()
                throw InvalidUnitIDException()
            }

            val fileManager = mGdi.getCapability(macAddress, FileManager::class.java)
                ?: throw RemoteException("Unable to get capability for file listing.")

            // Returns every file the device's FileManager lists, because NO_FILTER is passed.
            return fileManager.listFiles(FileFilter.NO_FILTER)
        } catch (ex: Exception) {
            if (ex !is InvalidUnitIDException) {
                Logger2.warn(TAG, ex.message)
            }

            throw ex
        }
    }

    override suspend fun uploadFile(macAddress: String, version: ByteArray, file: File, type: Int, key: String?) {
        try {
            if (macAddress.isNullOrEmpty()) {
                logInvalidMacAddress()
                throw InvalidUnitIDException()
            }

            val fileManager = mGdi.getCapability(macAddress, FileManager::class.java)
                ?: throw RemoteException("Unable to get capability to save file.")

            // Passes the file, type, version bytes and optional key unchanged to the device's
            // FileManager.
            fileManager.writeFile(file, type, version, key)
        } catch (ex: Exception) {
            if (ex !is InvalidUnitIDException) {
                Logger2.warn(TAG, ex.message)
            }

            throw ex
        }
    }

    override suspend fun setUnitSetting(macAddress: String, value: Int) {
        try {
            if (macAddress.isNullOrEmpty()) {
                logInvalidMacAddress()
                throw InvalidUnitIDException()
            }

            val fileManager = mGdi.getCapability(macAddress, FileManager::class.java)
                ?: throw RemoteException("Unable to get capability to delete file.")

            // value is used as the identifier of the file that FileManager deletes.
            fileManager.deleteFile(value)
        } catch (ex: Exception) {
            if (ex !is InvalidUnitIDException) {
                Logger2.warn(TAG, ex.message)
            }

            throw ex
        }
    }

    override suspend fun showProgress(macAddress: String, progress: Int) {
        // A negative amount returns silently, before the address check and without a log entry.
        // Zero is still sent.
        if (progress < 0) {
            return
        }

        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        try {
            val syncService = mGdi.getCapability(macAddress, SyncMarker::class.java)
                ?: throw RemoteException("Unable to get capability to send coins.")

            (syncService as VivofitJrMessageHandler).sendMessage(
                CoinsMessage(progress),
                "Failed to send coins to device"
            )
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    /**
     * Example: max 5, current 3 sends ChoreStatusMessage(5, 3). If either value is negative,
     * nothing is sent and nothing is logged.
     */
    override fun setProgressRange(macAddress: String, max: Int, current: Int) {
        if (max < 0 || current < 0) {
            return
        }

        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        try {
            val syncService = mGdi.getCapability(macAddress, SyncMarker::class.java)
                ?: throw RemoteException("Unable to get capability to send chores.")

            (syncService as VivofitJrMessageHandler).sendMessage(
                ChoreStatusMessage(max, current),
                "Failed to send chores to device"
            )
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }


    /**
     * Checks whether the profile of the device carries the
     * DeviceInitiatesSync configuration flag.
     *
     * @param macAddress The MAC Address of the device.
     *
     * @return A boolean indicating whether or not the flag is set.
     */
    override fun isPaired(macAddress: String): Boolean {
        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return false
        }


        try {
            // bleHelper is accessed null-safely here, so a missing helper or an unknown address
            // gives a null profile.
            val profile = mGdi.core.bleHelper?.getProfileByMac(macAddress)

            // The == true comparison turns a null profile or null flag set into false.
            return profile?.configurationFlags?.contains(ConnectivityCapability.DeviceInitiatesSync.flagIndex) == true
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }

        return false
    }

    /**
     * Signals to a device that it may sync by completing the handshake.
     *
     * @param macAddress The MAC Address of the device.
     */
    override fun unpairDevice(macAddress: String) {
        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        try {
            // Returns without error only if a PairingCallbacks capability exists for the address.
            // Otherwise the RemoteException is logged and the handshake is not completed.
            val callbacks = mGdi.getCapability(macAddress, PairingCallbacks::class.java)
                ?: throw RemoteException("Unable to signal sync ready.")

            callbacks.completeHandshake()
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    /**
     * Changes if a device should auto-sync or not.
     *
     * @param active The auto-sync state.
     * @param macAddress The MAC Address of the device.
     */
    override fun setActive(active: Boolean, macAddress: String) {
        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        // Returns to the caller at once. Errors, including a missing capability, are logged inside
        // the coroutine and never reach the caller.
        scope.launch(Dispatchers.Default) {
            coroutineScope {
                try {
                    val capability = mGdi.getCapability(macAddress, SetDeviceSettingsManager::class.java)
                        ?: throw RemoteException("Unable to change auto-upload state.")

                    // Only the first argument depends on the caller. The other four are always
                    // false.
                    capability.sendSettings(active, false, false, false, false)
                } catch (ex: Exception) {
                    Logger2.warn(TAG, ex.message)
                }

            }
        }
    }

    override suspend fun sendShortCommand(macAddress: String, level: Short) {

        try {
            if (macAddress.isNullOrEmpty()) {
                logInvalidMacAddress()
                throw InvalidUnitIDException()
            }

            val s = mGdi
            val capability = s.getCapability(macAddress, SyncMarker::class.java)
                ?: throw RemoteException("Unable to get capability to set game level.")

            (capability as VivofitJrMessageHandler).setGameLevel(DeviceLevelMessage(level))
        } catch (ex: Exception) {
            if (ex !is InvalidUnitIDException) {
                Logger2.warn(TAG, ex.message)
            }

            throw ex
        }
    }

    override suspend fun uploadGraphics(macAddress: String, graphics: List<GraphicRecord>): GraphicSetResponseMessage {
        try {
            if (macAddress.isNullOrEmpty()) {
                logInvalidMacAddress()
                throw InvalidUnitIDException()
            }

            val s = mGdi
            val capability = s.getCapability(macAddress, SyncMarker::class.java)
                ?: throw RemoteException("Unable to get capability to set graphics.")

            // The device's reply is returned to the caller as a GraphicSetResponseMessage.
            return (capability as VivofitJrMessageHandler).setGraphicUsage(GraphicUpdateMessage(graphics))
        } catch (ex: Exception) {
            if (ex !is InvalidUnitIDException) {
                Logger2.warn(TAG, ex.message)
            }

            throw ex
        }
    }

    override fun setFileOperationCallback(macAddress: String, listener: SyncCapability.FileOperationCallback) {
        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        val gdi = mGdi
        // This method has no try block, so a missing capability reaches the caller as a
        // RemoteException instead of being logged.
        val syncCapability = gdi.getCapability(macAddress, SyncCapability::class.java)
            ?: throw RemoteException("Unable to get sync capability.")

        // The listener is passed on, so results arrive through its callbacks rather than through a
        // return value.
        syncCapability.readGarminDeviceXml(listener)
    }

    /**
     * Removes the stored connection state of every device that is not paired with GDI.
     */
    override fun release() {
        val connectedDevices = DeviceUtil.loadConnectedDevices()
        // runBlocking holds the calling thread until the database query finishes.
        val devices = runBlocking {AppDatabase.instance.deviceDao.getDevicesWithMacAddress()}

        for(prefDevice in connectedDevices) {
            // Stored devices are matched to database rows by unitId. A stored device with no
            // matching row, or a row with no paired MAC address, counts as not paired.
            val device = devices.find { it.unitId == prefDevice.deviceId }

            val mac = device?.pairedDeviceData?.macAddress
            // Pairing here means that getDeviceProfile returns a non-null profile for the MAC
            // address.
            val isPairedWithGdi = mac != null && getDeviceProfile(mac) != null

            // Remove the connection state if it isn't paired with GDI
            if(!isPairedWithGdi) {
                DeviceUtil.removeConnectionState(prefDevice.deviceId)
            }
        }
    }

    override fun setPaused(visible: Boolean, macAddress: String) {
        if (macAddress.isNullOrEmpty()) {
            logInvalidMacAddress()
            return
        }

        try {
            // Visibility is delivered per device through the PairingCallbacks capability.
            // setApplicationVisibility calls this method once for each paired profile.
            val sbm = mGdi.getCapability(macAddress, PairingCallbacks::class.java)
                ?: throw RemoteException("Unable to get capability to set application visibility.")

            sbm.setApplicationVisibility(visible)
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    val mGdi: Gdi
        get() = Gdi.getInstance(context)

    override fun getDeviceStatus(kidId: UnsignedInteger): GdiProxy.DeviceStatus {
        // Blocks the calling thread on the database lookup. No row gives NOT_SETUP, a row without
        // pairedDeviceData gives NOT_PAIRED, and any other row gives PAIRED.
        val device = runBlocking { AppDatabase.instance.deviceDao.findByKidId(kidId) }

        return if (device == null) {
            GdiProxy.DeviceStatus.NOT_SETUP
        } else if (device.pairedDeviceData == null){
            GdiProxy.DeviceStatus.NOT_PAIRED
        } else {
            GdiProxy.DeviceStatus.PAIRED
        }
    }

    override fun notifyRecords(
        updatedList: List<PairingKeys>,
        sourceTag: String
    ) {
        try {
            updatedList?.let {
                // Each entry is passed to core.connect in list order. If one connect throws, the
                // entries after it are skipped and nothing is logged at debug level.
                for(linkInfo in it) mGdi.core.connect(linkInfo)
            }

            if (updatedList == null) {
                Logger2.debug(
                    TAG + "#updateBleConnectionCandidates",
                    "updated BLE connection candidates to NULL (called from $sourceTag)"
                )
            } else if (updatedList.isEmpty()) {
                Logger2.debug(
                    TAG + "#updateBleConnectionCandidates",
                    "updated BLE connection candidates to EMPTY (called from $sourceTag)"
                )
            } else {
                val builder = StringBuilder("**************").apply {
                    append("\nupdated BLE connection candidates (called from $sourceTag)")
                    var i = 1
                    // Numbering starts at 1 because i is incremented after use. For two entries a
                    // and b this appends "1. a" and "2. b" on separate lines, between the star
                    // lines.
                    for (u in updatedList) append("\n${i++}. $u")
                }

                builder.append("\n**************")

                Logger2.debug(
                    TAG + "#updateBleConnectionCandidates",
                    builder.toString()
                )
            }
        } catch (ex: Exception) {
            Logger2.warn(TAG, ex.message)
        }
    }

    companion object {
        private const val TAG = "GdiProxy"
    }
}
