/*
 * For each kid unit ID, looks up the kid in the cache and that kid's device in the database, and
 * starts a concurrent check only when both exist. Each check fetches the device's download queue,
 * picks out any software-update message and stores its version on the device record. All checks
 * run as children of one coroutineScope, and run() returns only after every started check has
 * finished. Each check catches and logs its own exceptions, so a failure there does not reach
 * awaitAll.
 */
package com.garmin.android.apps.vivokid.ui.hub

import android.util.Log
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.manager.DeviceSyncDownloadDataManager
import com.garmin.android.apps.vivokid.network.response.syncdownload.DownloadQueueMessage
import com.google.common.primitives.UnsignedInteger
import app.cache.db.KidCache
import app.concurrent.interop.CoroutineInterop
import core.kid.KidProfile2 as CymeVio2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Check for device updates for a list of kid units
 * @param sourceList - list of kid unit IDs to have their device updates checked for
 */

class CheckForDeviceUpdatesCoroutine(
    private val activity: KidHubActivity,
    private val sourceList: List<UnsignedInteger>
) {
    suspend fun run() = coroutineScope {
        val deferredList = mutableListOf<Deferred<Unit>>()

        sourceList.forEach { unitId ->
            val kidFromCache = KidCache.getInstance().getKid(unitId)

            val deferredDeviceUpdate =
                kidFromCache?.let {
                   // The lookup runs in order in the calling coroutine, before async, so only the
                   // network call and the write run concurrently.
                   val deviceData = AppDatabase.getInstance().deviceDao().findByKidId(unitId)
                   deviceData?.let { data ->
                   async {
                        DeviceUpdateCheckCoroutine(kidFromCache, data).run()
                   }
                 }
            }

            // The value is null when the kid is not cached or has no device row, and such IDs are
            // skipped without logging.
            if(deferredDeviceUpdate != null)
                deferredList.add(deferredDeviceUpdate)
        }
        // With no checks started the list is empty and this returns at once.
        deferredList.awaitAll()
    }

    private inner class DeviceUpdateCheckCoroutine(
        private val kid: CymeVio2,
        private val device: DeviceData
    ) {

        suspend fun run() {
            try {
                val deviceData = CoroutineInterop.futureToAsync(
                        DeviceSyncDownloadDataManager.getMessagesFromDownloadQueue(
                                kid.account.oauthToken,
                                kid.account.oauthSecret,
                                device.unitId
                        ),
                        coroutineContext[Job]
                ).await()

                // Only the first SOFTWARE_UPDATE message counts, and its dots are removed, e.g.
                // "3.10" becomes "310". The value is null if there is no response, no messages or
                // no such message.
                val availableSwVer =
                        deviceData
                                ?.messages
                                ?.find { message ->
                                    DownloadQueueMessage.MessageType.lookupByName[message.messageType] ==
                                            DownloadQueueMessage.MessageType.SOFTWARE_UPDATE
                                }
                                ?.metaData
                                ?.version
                                ?.replace(".", "")


                // The version is written even when it is null.
                AppDatabase.getInstance()
                        .deviceDao()
                        .updateAvailableSoftwareVersion(availableSwVer, device.unitId)
            } catch (e: Exception) {
                Log.e(KidHubActivity::class.java.simpleName, "Failed device update check: $e")
            }
        }
    }
}
