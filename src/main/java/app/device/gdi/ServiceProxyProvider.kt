/*
 * Binds to DeviceSyncService through the app context and lets callers wait for the connection
 * before taking a SyncDeviceProxy from a subclass. bindService creates a CompletableDeferred gate,
 * and onServiceConnected completes it. getDeviceService suspends on that gate, and
 * runOnWorkerThread, runOnMain and getServiceFuture all reach the proxy through getDeviceService
 * on coroutines under one shared SupervisorJob. unbindService2 cancels and drops the gate, and a
 * failed bind cancels it too. Either way, waiters are released and still receive getService().
 */
package app.device.gdi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import app.sync.RemoteDeviceSyncService
import app.util.CommonUtils
import app.util2.Logger2
import app.util2.ResultConsumer
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Class to handle binding to the [DeviceSyncService] asynchronously.
 */
abstract class ServiceProxyProvider : CoroutineScope {
    /**
     * Coroutines launched here run under parentJob, which is a SupervisorJob, so one failing block
     * does not cancel its siblings; launch calls below override the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + parentJob

    private val parentJob: CompletableJob = SupervisorJob()
    /**
     * When this is null (nothing bound yet, or after unbind), getDeviceService returns at once
     * without waiting.
     */
    private var connectionWaiter: CompletableDeferred<Unit>? = null

    private var deviceSyncService: RemoteDeviceSyncService? = null

    /**
     * A connection stores the binder interface and opens the gate; a disconnect only clears the
     * reference and leaves the gate as it is.
     */
    private val serviceConnection: ServiceConnection =
        object : ServiceConnection {

            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                try {
                    deviceSyncService = RemoteDeviceSyncService.Stub.asInterface(service)
                    connectionWaiter?.complete(Unit)
                } catch (e: RemoteException) {
                    Logger2.warn(this@ServiceProxyProvider.getLogTag(), "failed to bind DeviceSyncService: ${e.message}")
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                deviceSyncService = null
            }

        }

    internal abstract fun getLogTag(): String

    abstract fun getService(): SyncDeviceProxy

    /**
     * A cancelled gate makes await throw CancellationException, which is caught, so callers still
     * get getService() even when the bind failed or was undone.
     */
    suspend fun getDeviceService(): SyncDeviceProxy {
        coroutineScope {
            try {
                connectionWaiter?.await()
            } catch (e: CancellationException) {
                // Waiting was cancelled; go on with the service as it is.
            }
        }
        return getService()
    }

    fun runOnWorkerThread(block: ResultConsumer<SyncDeviceProxy>) {
        launch(Dispatchers.Default) {
            val deviceService = getDeviceService()
            block.run(deviceService)
        }
    }

    fun runOnMain(block: ResultConsumer<SyncDeviceProxy>) {
        launch(Dispatchers.Main) {
            val deviceService = getDeviceService()
            block.run(deviceService)
        }
    }

    fun getDeviceSyncService(): RemoteDeviceSyncService? {
        return deviceSyncService
    }

    fun getServiceFuture(): ListenableFuture<SyncDeviceProxy> {
        return CommonUtils.asyncToFuture(this) { getDeviceService() }
    }

    fun unbindService2() {
        connectionWaiter?.cancel()
        connectionWaiter = null
        VivokidApp.getAppContext().unbindService(serviceConnection)
    }

    fun bindService() {
        val context = VivokidApp.getAppContext()
        val intent = Intent(context, DeviceSyncService::class.java)
        // A new gate is made only when not connected and no gate is still pending, so repeated
        // calls during one bind share a single gate.
        if (deviceSyncService == null && connectionWaiter?.isActive != true) {
            connectionWaiter = CompletableDeferred()
        }
        // When bindService returns false, onServiceConnected will not run to complete the gate, so
        // it is cancelled here to free the waiters.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            connectionWaiter?.cancel()
        }
    }
}
