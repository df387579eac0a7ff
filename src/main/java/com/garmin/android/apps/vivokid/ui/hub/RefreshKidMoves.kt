/*
 * Starts a concurrent moves refresh for each kid that is in kidItems and whose device status is
 * not NOT_SETUP, then suspends until all of them finish.
 */
package com.garmin.android.apps.vivokid.ui.hub

import com.garmin.android.apps.vivokid.services.device.GdiProxy
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.device.gdi.PersistentServiceManager
import core.kid.KidProfile2

/**
 * Refreshes the available moves of every listed kid that is shown in the hub and whose device is set up.
 */
internal suspend fun KidHubActivity.refreshKidMoves(
    kids: Array<KidProfile2>,
    allowCache: Boolean
) = coroutineScope {
    PersistentServiceManager.instance.getDeviceService()
        .let { deviceProxy ->
            kids.mapNotNull { kid ->
                if (kidItems.containsKey(kid.kidId) &&
                    deviceProxy.getDeviceStatus(kid.kidId) != GdiProxy.DeviceStatus.NOT_SETUP
                ) {
                    // Each async child runs inside this coroutineScope, so the function returns
                    // only after every refresh ends.
                    async {
                        refreshKidMovesForKid(
                            kid,
                            allowCache,
                        )
                    }
                } else {
                    // Null drops this kid, as mapNotNull keeps only the started Deferreds.
                    null
                }
            }.awaitAll()
        }
}
