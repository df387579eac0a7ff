package com.garmin.android.apps.vivokid.services.device

import android.os.RemoteException
import app.device.gdi.PersistentServiceManager
import app.file.FileDescriptor
import app.firmware.message.GraphicQueryResponse
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord
import com.garmin.android.apps.vivokid.sync.messaging.GraphicSetResponseMessage
import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.gfdi.file.FileException
import com.google.common.primitives.UnsignedInteger
import g.e.a.handshake.PairingKeys
import g.e.a.handshake.callback.DeviceFileService as FileService
import java.io.File
import kotlinx.coroutines.runBlocking
import app.util2.Logger2
import sync.device.DeviceSyncHost
import sync.device.DeviceSyncManager

interface GdiProxy : DeviceSyncHost {

    enum class DeviceStatus {
        PAIRED, NOT_PAIRED, NOT_SETUP
    }

    @Throws(RemoteException::class, InvalidUnitIDException::class)
    suspend fun uploadGraphics(unitId: String, records: List<GraphicRecord>): GraphicSetResponseMessage

    /**
     * Unlike the other members, this one takes the unit ID as an UnsignedInteger rather than a
     * String.
     */
    fun getDeviceStatus(unitId: UnsignedInteger): DeviceStatus

    @Throws(InvalidUnitIDException::class, RemoteException::class, FileException::class)
    suspend fun registerDevice(unitId: String): List<FileDescriptor>

    fun release()

    override fun isPaired(s: String): Boolean

    fun unpairDevice(unitId: String)

    suspend fun setUnitSetting(unitId: String, value: Int)

    fun setProgressRange(unitId: String, total: Int, step: Int)

    fun onDeviceRemoved(unitId: String)

    fun disconnectAll()

    fun setApplicationVisibility(foreground: Boolean)

    @Throws(InvalidUnitIDException::class, RemoteException::class, FileException::class)
    suspend fun showProgress(unitId: String, progress: Int)

    /**
     * Sends the kid's coin balance to the band (as showProgress does), blocking the calling thread
     * until it is sent; for callers that cannot suspend.
     */
    fun setCoins(unitId: String, coins: Int) = runBlocking { showProgress(unitId, coins) }

    @Throws(RemoteException::class)
    fun setFileOperationCallback(s: String, callback: FileService.FileOperationCallback)

    @Throws(RemoteException::class, InvalidUnitIDException::class)
    suspend fun sendShortCommand(unitId: String, cmd: Short)

    fun notifyRecords(list: List<PairingKeys>, unitId: String)

    @Throws(RemoteException::class, InvalidUnitIDException::class)
    suspend fun getRecordStatus(unitId: String): GraphicQueryResponse

    fun setPaused(paused: Boolean, unitId: String)

    fun setActive(active: Boolean, unitId: String)

    fun getPairedDevices(): Collection<DeviceProfile>

    /**
     * reviveDir may be null; the other arguments are required.
     */
    @Throws(InvalidUnitIDException::class, RemoteException::class, FileException::class)
    suspend fun uploadFile(unitId: String, payload: ByteArray, tmpFile: File, arrayArg: Int, reviveDir: String?)

    /**
     * A Jr1 band takes its settings and alarms, as saved on the server, when it syncs: each paired
     * band is asked to sync now, so the given alarms reach it.
     */
    fun sendJr1Settings(alarms: List<AlarmDto>) {
        getPairedDevices().forEach { profile ->
            Logger2.info("GdiProxy", "Sending ${alarms.size} alarms with the settings of ${profile.unitId}")
            DeviceSyncManager.getInstance().requestSyncWithMode(this, profile.macAddress, profile.unitId, false)
        }
    }

    companion object {
        /** The proxy of the app's connection to the device sync service. */
        fun getInstance(): GdiProxy = PersistentServiceManager.instance.getService()
    }
}
