package com.garmin.android.apps.vivokid.ui.hub

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.cache.db.KidCache

/**
 * Refreshes the device settings of every cached kid that has stored device data.
 */
internal suspend fun KidHubActivity.refreshDeviceSettingsInfo() = coroutineScope {
    val kidCache = KidCache.getInstance()
    // Kids with no stored device data yield null and are dropped by mapNotNull. The scope returns
    // only after every settings fetch finishes, and a failure in one cancels the others.
    kidCache.getAllKids().mapNotNull { kid ->
        lateinit var deviceData: DeviceData
        AppDatabase.getInstance().deviceDao()
            .findByKidId(kid.kidId)?.let { productData ->
                deviceData = productData
                // retrieve settings info for the current kid concurrently
                async {
                    DeviceSettingsCacheCoroutine(
                        kid,
                        deviceData
                    ).run()
                }
            }
    }.awaitAll()
}
