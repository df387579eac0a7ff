/*
 * Keeps the device sync service running only while it is wanted, and hands callers a single device
 * proxy. The shared companion flag serviceRunning guards startServices and stopServices, so each
 * start or stop reaches the platform once per change of state. refreshServiceState,
 * resetServiceState and setBackgroundExecutionEnabled choose between the two from the stored
 * background setting and from isServiceEnabled. When a plain service start throws, the manager may
 * fall back to a foreground service broker, whose onConnected callback rechecks the conditions and
 * calls startServices again. getService returns DeviceServiceProxy.DEFAULT, which forwards device
 * calls to a GdiProxyImpl and sync events to a DeviceSyncProxy.
 */
package app.device.gdi

import android.content.Intent
import android.os.RemoteException
import androidx.annotation.UiThread
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.services.device.GdiProxy
import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord
import com.garmin.android.apps.vivokid.sync.messaging.GraphicSetResponseMessage
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.gfdi.file.FileException
import com.google.common.primitives.UnsignedInteger
import app.managers.VivokidSettingManager
import app.notification.ForegroundServiceHelper
import app.notification.NotificationChannelConfiguration
import app.notification.NotificationData
import app.notification.ServiceConfiguration
import app.device.gdi.callback.DeviceSyncProxy
import app.device.gdi.callback.GdiProxyImpl
import app.device.gdi.callback.SyncCallback
import app.file.FileDescriptor
import app.firmware.message.GraphicQueryResponse
import app.util.CommonUtils
import app.util2.Logger2
import app.util2.ResultConsumer
import g.e.a.handshake.PairingKeys as HandshakeRecord
import g.e.a.handshake.HandshakeState
import g.e.a.handshake.callback.DeviceFileService
import g.e.a.handshake.callback.DownloadService
import g.e.a.handshake.callback.PairingCallbacks
import sync.device.RemoteSyncService
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class PersistentServiceManager: ServiceProxyProvider()  {


    override fun getService() : SyncDeviceProxy {
        // Every manager, including the shared instance, returns the same DEFAULT proxy, so all
        // callers share one GdiProxyImpl.
        return DeviceServiceProxy.DEFAULT;
    }

    fun getName(): String {
        return "PersistentServiceManager";
    }

    /**
     * The log tag is the same text as getName and as the companion TAG.
     */
    override fun getLogTag(): String = getName()

    fun isBackgroundExecutionEnabled() : Boolean {
        // A setting that was never stored reads as null and counts as enabled, so background
        // execution is on until it is turned off.
        return VivokidSettingManager.getBooleanOrNull("backgroundExecutionEnabled") ?: true
    }

    /**
     * Both conditions must hold, and the && skips the database query when no user is signed in.
     * runBlocking holds the calling thread until the device query returns, so any() works on the
     * finished collection and is true when at least one device has a MAC address.
     */
    fun isServiceEnabled(): Boolean {
        // a primary user exists
        return UserUtil.isUserSignedIn &&
        // devices exist
        runBlocking { AppDatabase.getInstance().deviceDao().getDevicesWithMacAddress() }.any()
    }

    /**
     * Starts the services unless they are running, then hands the device service to block on a
     * worker thread.
     */
    fun startIfNeeded(block: ResultConsumer<SyncDeviceProxy>) {
        // A failed start is logged rather than thrown, so block is still handed to
        // runOnWorkerThread either way.
        startServices()
        runOnWorkerThread(block)
    }

    fun stopIfNoDevices() {
        // Only the device list is checked, not the sign-in state, so a signed-out user with stored
        // devices does not stop the services here.
        if (!runBlocking { AppDatabase.getInstance().deviceDao().getDevicesWithMacAddress() }.any()) {
            stopServices()
        }
    }

    @UiThread
    fun startForegroundService() {
        Logger2.info(getName(), "Starting Foreground Service");

        val context = VivokidApp.getAppContext();
        // The broker reports back through serviceConnection, whose onConnected calls startServices
        // again once the broker is connected.
        ForegroundServiceHelper.startBroker(
            context,
            NotificationData(),
            NotificationChannelConfiguration(),
            serviceConnection,
            ServiceConfiguration(8)
        )
    }

    fun startServices() {
        // Only the caller that flips the flag from false to true starts the service. If two
        // threads call at once, the first sees false and sets true, and the second sees true and
        // does nothing, so the platform gets one start request.
        val shouldStart = serviceRunning.compareAndSet(false, true)
        if (shouldStart) {

            Logger2.info(getName(), "Starting services.")
            val context = VivokidApp.getAppContext()

            try {
                // startService can throw, for example when the platform does not allow a
                // background app to start a service; the catch below takes any Exception.
                context.startService(Intent(context, DeviceSyncService::class.java))
            } catch (ex: Exception) {
                Logger2.warn(getName(), "Service startup failed.");

                // Restore to stopped state, and start Foreground Service, if enabled.
                serviceRunning.compareAndSet(true, false);

                // The fallback runs only while the app is visible, background execution is enabled
                // and a signed-in user has a device. Otherwise the services stay stopped until the
                // next call to startServices.
                if (VivokidApp.isAppVisible() && isBackgroundExecutionEnabled() && isServiceEnabled()) {
                    startForegroundService();
                }
            }
        }
    }

    internal class DeviceServiceProxy() : SyncDeviceProxy, GdiProxy, SyncCallback {
        private val deviceService: GdiProxyImpl = GdiProxyImpl()
        /**
         * The DeviceSyncProxy gets a lambda that asks the shared manager for its sync service.
         * onProgress and onComplete go there, while every other call goes to deviceService.
         */
        private val eventHandler: DeviceSyncProxy = DeviceSyncProxy { instance.getDeviceSyncService() }

        /**
         * Looks up the paired devices through the shared manager's proxy on each call, which ends
         * in deviceService.getPairedDevices of DEFAULT.
         */
        object DevicesProvider : () -> Collection<DeviceProfile> {
            override fun invoke(): Collection<DeviceProfile> {
                return instance.getService().getPairedDevices();
            }
        }

        companion object {
            /**
             * The one proxy handed out by getService of every manager.
             */
            val DEFAULT = DeviceServiceProxy();
        }

        override fun isReady(): Boolean {
            return deviceService.isReady()
        }

        override fun isPaired(deviceId: String): Boolean {
            return deviceService.isPaired(deviceId);
        }

        /**
         * Gives the same answer as isPaired, by the same call.
         */
        fun isPaired2(deviceId: String): Boolean {
            return deviceService.isPaired(deviceId);
        }

        @Throws(InvalidUnitIDException::class, RemoteGdiServiceDeadException::class)
        override fun registerDevice(deviceId: String?, callback: PairingCallbacks.TimeInfo) {
            deviceService.registerDevice(deviceId, callback)
        }

        override fun getDeviceProfile(mac_address: String): DeviceProfile? {
            return deviceService.getDeviceProfile(mac_address);
        }

        @Throws(RemoteException::class, InvalidUnitIDException::class, FileException::class)
        override suspend fun registerDevice(macAddress: String): List<FileDescriptor> {
            return deviceService.registerDevice(macAddress);
        }

        override fun getDeviceId(macAddress: String?): Long {
            return deviceService.getDeviceId(macAddress);
        }

        @Throws(InvalidUnitIDException::class, RemoteGdiServiceDeadException::class)
        override fun uploadData(
            device_address: String?,
            data: ByteArray?,
            listener: RemoteSyncService.UploadListener?
        ) {
            deviceService.uploadData(device_address, data, listener)
        }

        override fun setPaused(paused: Boolean, serial_no: String) {
            deviceService.setPaused(paused, serial_no)
        }

        override fun notifyProgress(deviceId: String?, progress: HandshakeState?) {
            deviceService.notifyProgress(deviceId, progress);
        }

        override fun onDeviceRemoved(macAddress: String) {
            deviceService.onDeviceRemoved(macAddress)
        }

        override fun disconnectAll() {
            deviceService.disconnectAll()
        }

        override fun release() {
            deviceService.release()
        }

        @Throws(RemoteException::class, InvalidUnitIDException::class)
        override suspend fun getRecordStatus(deviceId: String): GraphicQueryResponse {
            return deviceService.getRecordStatus(deviceId)
        }

        @Throws(RemoteException::class, InvalidUnitIDException::class, FileException::class)
        override suspend fun setUnitSetting(device_address: String, unitSetting: Int) {
            deviceService.setUnitSetting(device_address, unitSetting)
        }

        override fun setActive(active: Boolean, deviceId: String) {
            return deviceService.setActive(active, deviceId);
        }

        override suspend fun showProgress(deviceId: String, processType: Int) {
            deviceService.showProgress(deviceId, processType);
        }

        // GdiProxy's bodies, called through GdiProxy: the Java interface SyncDeviceProxy has none of its own.
        override fun setCoins(unitId: String, coins: Int) = super<GdiProxy>.setCoins(unitId, coins)

        override fun sendJr1Settings(alarms: List<AlarmDto>) = super<GdiProxy>.sendJr1Settings(alarms)

        @Throws(RemoteException::class)
        override fun setFileOperationCallback(
            deviceId: String,
            listener: DeviceFileService.FileOperationCallback
        ) {
            deviceService.setFileOperationCallback(deviceId, listener)
        }

        override fun setProgressRange(deviceId: String, progressType: Int, keyId: Int) {
            deviceService.setProgressRange(deviceId, progressType, keyId);
        }

        /**
         * Progress and completion events go to the sync event handler, not to deviceService like
         * the other methods.
         */
        override fun onProgress(keyId: Long, macAddress: String) {
            eventHandler.onProgress(keyId, macAddress);
        }

        override fun onComplete() {
            eventHandler.onComplete();
        }

        override fun notifyRecords(records: List<HandshakeRecord>, sourceTag: String) {
            deviceService.notifyRecords(records, sourceTag)
        }

        override fun getPairedDevices(): Collection<DeviceProfile> {
            return deviceService.getPairedDevices();
        }

        @Throws(InvalidUnitIDException::class, RemoteGdiServiceDeadException::class)
        override fun scheduleTransfer(
            deviceId: String?,
            fileName: String?,
            courseId: String?,
            entityId: String?,
            fileType: Byte,
            errorActionType: Byte,
            destinationBasePath: String?,
            callback: DownloadService.TransferCallback?
        ) {
            return deviceService.scheduleTransfer(deviceId, fileName, courseId, entityId, fileType, errorActionType, destinationBasePath, callback);
        }

        @Throws(RemoteException::class, InvalidUnitIDException::class)
        override suspend fun sendShortCommand(device_address: String, command: Short) {
            deviceService.sendShortCommand(device_address, command)
        }

        @Throws(InvalidUnitIDException::class, RemoteGdiServiceDeadException::class)
        override fun startSync(
            deviceId: String?,
            filename: String?,
            archiveFileCallback: DeviceFileService.ArchiveCallback?
        ) {
            deviceService.startSync(deviceId, filename, archiveFileCallback);
        }

        @Throws(InvalidUnitIDException::class, RemoteGdiServiceDeadException::class)
        override fun startSyncWithOptions(
            deviceId: String?,
            filename: String?,
            dataType: String?,
            extractFileCallback: DeviceFileService.ExtractCallback?
        ) {
            deviceService.startSyncWithOptions(deviceId, filename, dataType, extractFileCallback);
        }

        override fun getDeviceStatus(kidId: UnsignedInteger): GdiProxy.DeviceStatus {
            return deviceService.getDeviceStatus(kidId);
        }

        override fun unpairDevice(deviceId: String) {
            deviceService.unpairDevice(deviceId);
        }

        @Throws(RemoteException::class, InvalidUnitIDException::class, FileException::class)
        override suspend fun uploadFile(
            deviceId: String,
            data: ByteArray,
            targetDir: File,
            errorActionType: Int,
            filename: String?
        ) {
            deviceService.uploadFile(deviceId, data, targetDir, errorActionType, filename);
        }

        @Throws(RemoteException::class, InvalidUnitIDException::class)
        override suspend fun uploadGraphics(
            serial_no: String,
            records: List<GraphicRecord>
        ): GraphicSetResponseMessage {
            return deviceService.uploadGraphics(serial_no, records)
        }

        override fun lookupName(deviceId: String?, modelKeyId: Byte): String? {
            return deviceService.lookupName(deviceId, modelKeyId);
        }

        override fun setApplicationVisibility(foreground: Boolean) {
            deviceService.setApplicationVisibility(foreground);
        }

        override fun removeDevice(deviceId: String) {
            deviceService.removeDevice(deviceId);
        }
    }

    /**
     * Told by ForegroundServiceHelper when the foreground service broker is connected.
     */
    internal interface PersistentServiceCallback : ForegroundServiceHelper.ForegroundServiceListener {
        fun onConnected()
    }

    companion object {
        const val TAG = "PersistentServiceManager"
        val instance = PersistentServiceManager();

        /** The stored background execution setting of the shared instance. */
        val isBackgroundExecutionEnabled: Boolean
            get() = instance.isBackgroundExecutionEnabled()

        /** True when a signed-in user has a device, the condition for running the services. */
        fun isRunnableFor(manager: PersistentServiceManager): Boolean = manager.isServiceEnabled()

        /** Starts the services of the manager unless they are already running. */
        fun startIfNeeded(manager: PersistentServiceManager) = manager.startServices()
        /**
         * The flag lives in the companion, so every manager object shares it. It reflects what
         * startServices and stopServices have requested, and the catch in startServices resets it
         * when a start throws.
         */
        private val serviceRunning = AtomicBoolean(false);

        /**
         * Unlike the fallback in startServices, which also needs the app to be visible, this
         * restart checks only the background setting and isServiceEnabled.
         */
        private val serviceConnection = object : PersistentServiceCallback {
            override fun onConnected() {
                val c = PersistentServiceManager.instance;

                Logger2.info(c.getName(), "Foreground service connected.");

                if (instance.isBackgroundExecutionEnabled() && instance.isServiceEnabled()) {
                    c.startServices();
                }
            }

        }
    }

    fun stopServices() {
        // Mirrors startServices: only the caller that flips the flag from true to false sends the
        // stop. A second stop, or a stop after a start that failed and reset the flag, does
        // nothing.
        val shouldStop = serviceRunning.compareAndSet(true, false)
        if (shouldStop) {
            Logger2.info(getName(), "Stopping services.")
            val context = VivokidApp.getAppContext()

            context.stopService(Intent(context, DeviceSyncService::class.java))
        }
    }

    /**
     * On moving to the background: the services keep running only while background execution is
     * enabled and a signed-in user has a device; otherwise they stop.
     */
    fun refreshServiceState() {
        if (isBackgroundExecutionEnabled() && isServiceEnabled()) startServices() else stopServices()
    }

    /**
     * On moving to the foreground: the services run whenever a signed-in user has a device,
     * whatever the background setting.
     */
    fun resetServiceState() {
        if (isServiceEnabled()) startServices() else stopServices()
    }

    fun setBackgroundExecutionEnabled(enabled: Boolean) {
        // The value is written before the services change, so the fallback in startServices
        // already reads the new setting if a start below throws.
        VivokidSettingManager.putBooleanOrRemove("backgroundExecutionEnabled", enabled);

        if (enabled) {
            if (isServiceEnabled()) {
                startServices();
            }
        } else {
            // Turning the setting off stops the services even while the app is in the foreground;
            // a later resetServiceState starts them again if a signed-in user has a device.
            stopServices();
        }
    }
}
