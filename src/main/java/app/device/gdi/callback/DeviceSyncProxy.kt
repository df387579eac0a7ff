/*
 * Forwards sync events to the remote DeviceSyncService: progress queues a message for the unit ID
 * and MAC address, and completion flushes. If no service is connected, or the remote call throws
 * RemoteException, the event is logged and dropped.
 */
package app.device.gdi.callback

import android.os.RemoteException
import app.sync.RemoteDeviceSyncService
import app.util2.Logger2

/**
 * The service is fetched through the function at each call, not held, so a connection made or lost
 * after construction is seen.
 */
class DeviceSyncProxy(
        private val deviceSyncService: () -> RemoteDeviceSyncService?
) : SyncCallback {

    override fun onProgress(unitId: Long, macAddress: String) {
        val localDeviceSyncService = deviceSyncService.invoke()
        if (localDeviceSyncService != null) {
            try {
                localDeviceSyncService.queueMessage(unitId, macAddress)
            } catch (e: RemoteException) {
                Logger2.warn(TAG, e.message)
            }
        } else {
            Logger2.warn(TAG, "Trying to act on DeviceSyncService without a connection.")
        }
    }

    override fun onComplete() {
        val localDeviceSyncService = deviceSyncService.invoke()
        if (localDeviceSyncService != null) {
            try {
                localDeviceSyncService.flush()
            } catch (e: RemoteException) {
                Logger2.warn(TAG, e.message)
            }
        } else {
            Logger2.warn(TAG, "Trying to act on DeviceSyncService without a connection.")
        }
    }

    companion object {
        private const val TAG = "GdiProxy"
    }
}
