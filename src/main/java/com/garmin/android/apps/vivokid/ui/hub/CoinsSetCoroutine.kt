/*
 * Looks up the device for a kid unit and, if it has paired-device data, passes the coin count and
 * the device's MAC address to showProgress on the persistent service. If either lookup gives null,
 * nothing is sent.
 */
package com.garmin.android.apps.vivokid.ui.hub

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.google.common.primitives.UnsignedInteger
import app.device.gdi.PersistentServiceManager

class CoinsSetCoroutine(private val unitId: UnsignedInteger, private val coins: Int) {
    suspend fun run() {
        AppDatabase.getInstance().deviceDao().findByKidId(unitId)?.let { device ->
            device.pairedDeviceData?.let { pairDeviceData ->
                PersistentServiceManager
                        .instance
                        .getService().showProgress(pairDeviceData.macAddress, coins)
            }
        }
    }
}
