/*
 * Runs a sticky, bound Android service that links the GDI device layer to the device sync manager
 * and accepts sync requests through a binder stub. onCreate registers the manager as a GDI
 * listener, registers two broadcast receivers and hands the shared proxy to the manager, and
 * onDestroy undoes these steps. Work from queueMessage is launched on the main thread inside a
 * supervisor job that flush can swap out. A nested handler turns device payloads into app-wide
 * broadcasts, and the timer receiver registered here listens for one of them.
 */
package com.garmin.android.apps.vivokid.services.device

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.util.UserUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.device.gdi.SyncDeviceProxy
import app.device.gdi.callback.GdiProxyImpl as DefaultGdiProxy
import app.device.gdi.callback.DeviceSyncProxy
import app.device.gdi.callback.SyncCallback
import app.broadcastreceivers.DeviceSyncBroadcastReceiver
import app.broadcastreceivers.TimerBroadcastReceiver
import app.sync.RemoteDeviceSyncService
import app.firmware.message.PayloadHolder
import app.firmware.message.RawPayloadMessage
import app.firmware.message.VivofitJrMessageHandler
import app.util2.DeviceUtil
import app.util2.Logger2
import g.e.a.handshake.Gdi
import g.e.a.b.bluetooth.BroadcastUtils
import sync.device.DeviceSyncManager
import app.rensalia.device.DeviceInfo
import app.rensalia.util.DateTimeUtil
import app.util.CommonUtils
import kotlin.coroutines.CoroutineContext

class DeviceSyncService : Service(), CoroutineScope {

    private val deviceSyncReceiver = DeviceSyncBroadcastReceiver()
    private val timerReceiver = TimerBroadcastReceiver()

    /**
     * The getter reads serviceJob on every access, so launches made after flush replaces the job
     * use the new one. Declaring the field below is harmless because the getter only runs after
     * construction.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + serviceJob
    private var serviceJob = SupervisorJob()

    init {
        // Each new service instance overwrites the shared companion binder, and onBind and the
        // GdiProxyImpl callback both read whichever instance was stored last.
        binder = RemoteDeviceSyncServiceImpl()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()

        Logger2.info("DeviceSyncService", "DeviceSyncService starting.")

        val gdiServiceLink = Gdi.getInstance(applicationContext)

        // The same manager must be removed from these listeners in onDestroy.
        gdiServiceLink.core.listeners.add(this.deviceSyncManager)

        applicationContext
            .registerReceiver(deviceSyncReceiver,
                IntentFilter().apply {
                    // Every action in BROADCASTS is added, and only senders holding the permission
                    // from getBroadcastPermission are accepted.
                    DeviceSyncBroadcastReceiver.BROADCASTS.forEach { action -> addAction(action) }
                },
                BroadcastUtils.getBroadcastPermission(applicationContext), null)

        applicationContext
            .registerReceiver(timerReceiver,
                IntentFilter().apply {
                    // Matches the action sent by RealTimeMessageBroadcaster.onTimerMessage, so
                    // timer payloads from the device reach timerReceiver.
                    addAction("DeviceSyncService.onTimerMessage")
                },
                BroadcastUtils.getBroadcastPermission(applicationContext), null)

        if (UserUtil.isUserSignedIn) {
            // BLE candidates are refreshed only for a signed-in user, but the proxy is set on the
            // manager either way.
            DeviceUtil.updateBleCandidates("DeviceSyncService", gdiProxy)
        }

        deviceSyncManager.setGdiProxy(gdiProxy)
    }

    override fun onDestroy() {
        Logger2.info("DeviceSyncService", "DeviceSyncService finishing.")
        // Teardown roughly reverses onCreate: the proxy is detached before the listener and
        // receivers are removed.
        deviceSyncManager.setGdiProxy(null)

        val gdiServiceLink = Gdi.getInstance(applicationContext)
        gdiServiceLink.core.listeners.remove(deviceSyncManager)

        applicationContext.unregisterReceiver(deviceSyncReceiver)
        applicationContext.unregisterReceiver(timerReceiver)
        // Cancels any queueMessage work still pending.
        serviceJob.cancel()

        super.onDestroy()
    }

    /**
     * Fetched from getInstance() on each access instead of being cached in the service.
     */
    private val deviceSyncManager: DeviceSyncManager
        get() = DeviceSyncManager.getInstance()

    /**
     * Called by the system.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart may deliver a null intent, which is ignored here.
        return START_STICKY // keep the service alive as long as possible
    }

    /**
     * Object instance of our service that implements the interface.
     */
    inner class RemoteDeviceSyncServiceImpl : RemoteDeviceSyncService.Stub() {
        override fun queueMessage(deviceId: Long, macAddress: String) {
            // Binder calls arrive off the main thread, and launch moves the request onto Main
            // under the current serviceJob. Cancelling that job drops requests that have not run
            // yet. The device id is looked up from gdiProxy by MAC address only when the coroutine
            // runs.
            launch {
                Logger2.debug("DeviceSyncService", "requestDeviceSync")
                val manager = deviceSyncManager
                manager.requestSync(gdiProxy, macAddress, deviceId, "Normal", gdiProxy.getDeviceId(macAddress))
            }
        }

        override fun flush() {
            // The new job is installed before the old one is cancelled, so a queueMessage racing
            // with flush lands in the fresh job rather than a cancelled one.
            val oldJob = serviceJob
            serviceJob = SupervisorJob()
            oldJob.cancel()

            deviceSyncManager.shutdown()
        }
    }

    companion object : CoroutineScope {
        lateinit var binder: RemoteDeviceSyncServiceImpl
        private var scopeContext = SupervisorJob()
        /**
         * One proxy is shared by every service instance and outlives onDestroy, which only
         * detaches it from the manager.
         */
        private val gdiProxy = GdiProxyImpl()

        fun getGdiProxy(): SyncDeviceProxy = gdiProxy

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + scopeContext
    }

    /**
     * The lambda reads binder only when DeviceSyncProxy invokes it, so a service instance must
     * exist by then or the lateinit read throws.
     */
    class GdiProxyImpl : SyncDeviceProxy, GdiProxy by DefaultGdiProxy(), SyncCallback by DeviceSyncProxy({ binder })

    class RealTimeMessageBroadcaster : VivofitJrMessageHandler.MessageCallback {
        override fun onActiveTimeMessage(device: DeviceInfo, msg: RawPayloadMessage) {
            val intent = Intent("DeviceSyncService.onRealTimeMessage").apply {
                putExtra("DeviceSyncService.deviceId", device.unitId)
                // Payload offsets 0, 4 and 8 are each read with readUInt32Le. The value at 0 goes
                // through deviceTimeToEpochMillis before being stored as the timestamp.
                putExtra("DeviceSyncService.realTimeActiveSeconds", CommonUtils.readUInt32Le(msg.mPayload, 8))
                putExtra("DeviceSyncService.realTimeSteps", CommonUtils.readUInt32Le(msg.mPayload, 4))
                putExtra("DeviceSyncService.realTimeTimestamp", DateTimeUtil.deviceTimeToEpochMillis(CommonUtils.readUInt32Le(msg.mPayload, 0)))
            }

            VivokidApp.getAppContext().sendBroadcast(intent)
        }

        override fun onTimerMessage(device: DeviceInfo, msg: PayloadHolder) {
            val intent = Intent("DeviceSyncService.onTimerMessage").apply {
                putExtra("DeviceSyncService.deviceId", device.unitId)
                // Bytes 4 and 5 are widened with Byte.toInt, which keeps the sign, so 0xFF arrives
                // as -1. The two bytes at offset 6 are read with readShortLe.
                putExtra("DeviceSyncService.timerAction", msg.mPayload[5].toInt())
                putExtra("DeviceSyncService.timerDuration", CommonUtils.readShortLe(msg.mPayload, 6))
                putExtra("DeviceSyncService.timerType", msg.mPayload[4].toInt())
            }

            // Sent through the application context, where timerReceiver picks it up while the
            // service exists.
            VivokidApp.getAppContext().sendBroadcast(intent)
        }
    }
}
