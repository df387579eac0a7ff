/*
 * Requests the device settings for a kid's account and device unit, and passes the returned future
 * with the current Job to the interop bridge. It then waits for the future's result and discards
 * it.
 */
package com.garmin.android.apps.vivokid.ui.hub

import android.util.Log
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import app.concurrent.interop.CoroutineInterop
import core.kid.KidProfile2 as CymeVio2
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class DeviceSettingsCacheCoroutine(private val kid: CymeVio2, private val device: DeviceData) {

    suspend fun run() = coroutineScope {
        try {
            val data = DeviceDataManager.getInstance()
                .getDeviceSettings(kid.account, device.unitId)

            CoroutineInterop.futureToAsync(data, coroutineContext[Job]).await()

        } catch (e: Exception) {
            // Any exception, including one from getDeviceSettings itself, is logged and run
            // returns Unit, so the caller never sees the failure.
            Log.e(KidHubActivity::class.java.simpleName, "Failed to load device settings into cache: $e")
            Unit
        }
    }
}
