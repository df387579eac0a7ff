/*
 * Connects the read and write characteristics of a BLE GATT device to a GfdiDevice and reports how
 * the handshake ends through HandshakeBroadcaster. Creator builds one subscriber for each
 * GattDevice. initialize registers a DeviceManager, opens an input stream on the read
 * characteristic and an output stream on the write characteristic, then launches
 * startCommunication in the subscriber's own coroutine scope. startCommunication enables
 * notifications with retries, checks the host configuration and hands the opened device to the
 * DeviceManager. An authentication refusal goes through restartConnection, which disables
 * notifications and starts over, while onDeviceDisconnect cancels the scope and tears down the
 * DeviceManager.
 */
package com.garmin.android.gfdi.framework

import android.content.Context
import com.garmin.device.ble.BleCommunicationException
import com.garmin.gfdi.auth.GarminAuthNotAllowedException
import g.e.a.handshake.ClientConfiguration
import g.e.a.handshake.Gdi
import g.e.a.handshake.HandshakeBroadcaster
import ble.connection.ServiceSubscriber
import g.e.a.b.bluetooth.ObjectDescriber
import ble.connection2.GattDevice
import app.rensalia.device.GfdiDevice
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import org.slf4j.LoggerFactory

class GfdiServiceSubscriber(
    context: Context,
    private val gatt: GattDevice,
    private val service: UUID,
    private val readChar: UUID,
    private val writeChar: UUID
) : ServiceSubscriber {
    private val context = context.applicationContext
    private val coroutineScope = CoroutineScope(CoroutineName("GfdiServiceSubscriber"))
    /**
     * Created in initialize and cleared in onDeviceDisconnect, so null here means teardown has
     * already run or initialize has not.
     */
    private var deviceManager: DeviceManager? = null
    private val logger = LoggerFactory.getLogger(ObjectDescriber.describe("GDI#", "GfdiSubscriber", this, gatt.macAddress))

    companion object {
        // Attempts per notification toggle: with 3, toggleNotifications tries at most three times
        // and logs 2, 1 and then 0 remaining retries.
        const val ENABLE_NOTIFICATION_RETRIES = 3
    }

    override fun initialize(service: UUID, characteristics: Array<UUID>): Boolean {
        val mac = gatt.macAddress
        // An existing manager is kept, so a repeated initialize does not register the address a
        // second time.
        deviceManager = deviceManager ?: DeviceManager.register(context, mac, 1)
        val input: InputStream
        val output: OutputStream
        try {
            input = gatt.openInputStream(this.service, this.readChar)
            output = try {
                gatt.openOutputStream(this.service, this.writeChar)
            } catch (e: IOException) {
                // The input stream is already open at this point, so it is closed before
                // rethrowing; otherwise a failure of only the output would leave it open.
                input.close()
                throw e
            }
        } catch (e: IOException) {
            logger.error("Failed to open characteristics", e)
            // Returning false reports the failure to the caller, and no coroutine is launched.
            return false
        }

        // Launched in this instance's scope so that the work is cancelled together with this
        // subscriber in onDeviceDisconnect.
        coroutineScope.launch {
            coroutineScope {
                startCommunication(mac, input, output)
            }
        }
        return true
    }

    override fun onDeviceDisconnect() {
        coroutineScope.cancel("GfdiServiceSubscriber closed")
        deviceManager?.run {
            // Cleared before terminate, so a second disconnect call finds null and does nothing.
            deviceManager = null
            terminate()
            Gdi.getInstance(context).core.bleHelper.unregister(gatt.macAddress)
        }
    }

    suspend fun restartConnection(
        mac: String,
        input: InputStream,
        output: OutputStream
    ) {
        try {
            // Notifications are switched off first so that startCommunication can enable them
            // afresh on the same streams.
            toggleNotifications(ENABLE_NOTIFICATION_RETRIES, false)
        } catch (e: Exception) {
            logger.error("Failed to disable notifications on retry", e)
            HandshakeBroadcaster.notifyHandshakeFailed(
                mac,
                "Failed to disable notifications on retry"
            )
            return
        }

        startCommunication(mac, input, output)
    }

    suspend fun startCommunication(
        mac: String,
        input: InputStream,
        output: OutputStream
    ) {
        try {
            toggleNotifications(ENABLE_NOTIFICATION_RETRIES, true)
        } catch (e: Exception) {
            // Only a BLE error with an error code other than Int.MIN_VALUE is broadcast as a
            // handshake failure. Any other exception is only traced, and the handshake is
            // abandoned without a broadcast.
            if (e is BleCommunicationException && e.errorCode != Int.MIN_VALUE) {
                HandshakeBroadcaster.notifyHandshakeFailed(mac, (e as Exception).message)
            } else {
                logger.trace("Device disconnected before notifications were enabled.")
            }
            return
        }
        // Reached only after notifications are on.
        HandshakeBroadcaster.stopHandshakeTimer(mac)

        val hostConfig = Gdi.getInstance(context).hostConfig

        if (hostConfig == null) {
            logger.warn("No HostConfiguration has been set")
            HandshakeBroadcaster.notifyHandshakeFailed(
                mac,
                "No HostConfiguration has been set"
            )
            return
        }

        val device: GfdiDevice
        try {
            device = GfdiDevice.openStreams(input, output, mac, hostConfig)
            deviceManager?.setGfdiDevice(device)
            // The completion broadcast is sent only when a manager exists and exposes a profile;
            // otherwise opening succeeds silently.
            deviceManager?.profile?.also {
                HandshakeBroadcaster.notifyHandshakeCompleted(it)
            }
        } catch (e: GarminAuthNotAllowedException) {
            // The device started authentication although it is already bonded; disable
            // notifications and start communication again to recover.
            logger.error("Device started Acme Auth while bonded. Attempting to reset connection")
            restartConnection(mac, input, output)
        } catch (t: Throwable) {
            logger.error("Failed to create GfdiDevice", t)
            HandshakeBroadcaster.notifyHandshakeFailed(mac, "Failed to create GfdiDevice")
        }
    }

    @Throws(BleCommunicationException::class)
    suspend fun toggleNotifications(retryCount: Int, enable: Boolean) {
        val enableString = if (enable) "enabled" else "disabled"
        val onoroff = if (enable) "on" else "off"
        // Counts down from retryCount to 1. A retryCount of zero or less skips the loop and
        // returns without touching notifications or throwing.
        for (i in retryCount downTo 1) {
            logger.trace("Turning $onoroff notifications. Remaining retries: ${i - 1}")
            val future = gatt.setNotificationEnabled(service, readChar, enable)
            try {
                future.await()
                logger.info("Notification successfully $enableString")
                return
            } catch (e: BleCommunicationException) {
                logger.debug("Caught exception turning $onoroff notifications", e)
                // Rethrows on the last attempt, or at once when the code is Int.MIN_VALUE. Any
                // other BLE failure moves on to the next attempt, while non-BLE exceptions from
                // await propagate without a retry.
                if (i - 1 == 0 || e.errorCode == Int.MIN_VALUE) {
                    throw e
                }
            }
        }
    }

    class Creator(
        private val service: UUID,
        private val readChar: UUID,
        private val writeChar: UUID
    ) : ServiceSubscriber.SubscriberFactory {
        override fun create(
            context: Context,
            configuration: ClientConfiguration,
            gatt: GattDevice
        ): ServiceSubscriber {
            // Each call builds a new subscriber with the UUIDs captured by this factory; the
            // configuration argument is not passed on.
            return GfdiServiceSubscriber(context, gatt, service, readChar, writeChar)
        }
    }
}
