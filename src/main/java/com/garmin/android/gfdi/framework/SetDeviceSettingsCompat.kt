/*
 * Runs a device time synchronization in the background and reports the outcome to an optional
 * PairingCallbacks.TimeInfo listener.
 */
package com.garmin.android.gfdi.framework

import g.e.a.b.bluetooth.ObjectDescriber
import g.e.a.handshake.callback.PairingCallbacks
import sync.device.AbstractDeviceSync
import app.rensalia.device.DeviceInfo
import app.sync3.CurrentTimeManager
import com.garmin.gfdi.GfdiException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SetDeviceSettingsCompat(
        deviceInfo: DeviceInfo,
        private val currentTimeManager: CurrentTimeManager?
) {

    /**
     * The logger name comes from ObjectDescriber.describe with the class name, this instance and
     * the connection id, so log lines can be told apart per connection.
     */
    private val logger: Logger = LoggerFactory.getLogger(
            ObjectDescriber.describe("GDI#", SetDeviceSettingsCompat::class.java.simpleName, this, deviceInfo.connectionId)
    )

    fun setCurrentTime(listener: PairingCallbacks.TimeInfo?) {
        logger.info("setCurrentTime")
        GlobalScope.launch {
            try {
                // When currentTimeManager is null, neither listener method is called.
                if(currentTimeManager != null) {
                    currentTimeManager.synchronizeTime()
                    listener?.setSucceeded()
                }
            } catch (e: GfdiException) {
                logger.info("Sync time failed", e)
                listener?.setFailed(AbstractDeviceSync.FailureMessage.TIMED_OUT_WAITING_FOR_RESPONSE.message)
            }
        }
    }
}
