/*
 * Cancels the scan timer on the persistent service, passing false and the service itself, then
 * calls release on that same service.
 */
package com.garmin.android.apps.vivokid.ui.hub

import app.device.gdi.PersistentServiceManager
import app.util2.DeviceUtil

class StartDeviceProxyCoroutine {
    suspend fun run() {
        with(PersistentServiceManager
                .instance.getService()) {
            DeviceUtil.cancelScanTimer(false, this)
            release()
        }
    }
}
