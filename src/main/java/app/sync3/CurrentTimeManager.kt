/*
 * Keeps a device's clock in step with the phone, either by pushing time settings or by answering
 * the device's own time request. onDeviceReady must run first: it sets up the logger and messenger
 * and registers this object for incoming message 5052. synchronizeTime picks a path by
 * configuration flag 71. On that path it parks a CompletableDeferred under lock, sends an event
 * and waits until handleMessage answers the device's request and completes the deferred, or
 * onConnectionClosed fails it. Both paths encode the current time, UTC offset and daylight-saving
 * transitions, all in seconds since the device epoch, using getTransitionTimes.
 */
package app.sync3

import android.text.TextUtils
import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2 as Messenger
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.device.SessionHandler
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.ResponseStatusException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeout
import app.util.launchAndRespondDefaults as launchAndRespond
import app.util.writeUInt32
import org.joda.time.DateTimeZone
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import java.util.TimeZone

class CurrentTimeManager : SessionHandler, MessageHandler {
    private val scope = CoroutineScope(CoroutineName("CurrentTimeManager"))
    private val lock = Object()
    /**
     * Shared by synchronizeTime, handleMessage and onConnectionClosed and only read or swapped
     * while holding lock; null when no flag-71 sync is waiting.
     */
    private var pendingResult: CompletableDeferred<Unit>? = null

    private lateinit var deviceInfo: DeviceInfo
    private lateinit var messenger: Messenger
    private lateinit var logger: org.slf4j.Logger

    /**
     * Builds a per-instance logger name from the class name and this object's hash in hex, adding
     * the connection id in brackets when it is non-empty, e.g. "GFDI#CurrentTimeManager@1b2c3d
     * [conn7]".
     */
    override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger) {
        var connId = deviceInfo.connectionId
        var idBuilder = java.lang.StringBuilder(String.format("GFDI#%s", "CurrentTimeManager"))
        idBuilder.append('@')
        idBuilder.append(java.lang.Long.toHexString(hashCode().toLong()))
        if (!TextUtils.isEmpty(connId) || -1L > -1L) {
            val separator = if (!TextUtils.isEmpty(connId) && -1L > -1L) "/" else ""
            idBuilder.append(" [")
            if (!TextUtils.isEmpty(connId)) {
                idBuilder.append(connId)
            }
            idBuilder.append(separator)
            if (-1L > -1L) {
                idBuilder.append(-1L)
            }
            idBuilder.append(']')
        }
        logger = org.slf4j.LoggerFactory.getLogger(idBuilder.toString())
        this.messenger = messenger
        this.deviceInfo = deviceInfo
        // Registration comes after logger and messenger are assigned, because handleMessage uses
        // both once the device can reach it.
        messenger.registerHandler(5052, this)
    }

    /**
     * Synchronize the current time with the device.
     *
     * Devices with configuration flag 71 are notified that the time was updated and are
     * expected to request the current time; other devices are sent the time settings directly.
     */
    suspend fun synchronizeTime() {
        if (deviceInfo.configurationFlags.contains(71)) {
            try {
                // Reuses a still-active deferred so overlapping calls wait on the same device
                // request; handleMessage or onConnectionClosed completes it. It is in place before
                // the event is sent, so a request the device makes at once finds it.
                val result = synchronized(lock) { pendingResult?.takeIf { it.isActive } ?: CompletableDeferred<Unit>().also { pendingResult = it } }
                messenger.sendRequest(
                    5030, byteArrayOf(SyncEvent2.TIME_UPDATED.code, 0)
                )
                // If the device has not asked for the time within 5000 ms, the timeout is rethrown
                // as GfdiException; the deferred stays in pendingResult and a later call reuses it
                // while it is active.
                withTimeout(Companion.SEND_SYNC_EVENT_TIMEOUT_MS) {
                    result.await()
                }
                return;
            } catch (e: TimeoutCancellationException) {
                throw GfdiException("Timed out waiting for device to request time", e)
            } catch (e: ResponseStatusException) {
                throw GfdiException("Failed to send time updated system event", e)
            } catch (e: IOException) {
                throw GfdiException("Failed to send time updated system event", e)
            }
        } else {
            // Payload is a leading 5 followed by five entries, each a tag byte (1 to 5), a length
            // byte of 4 and a uint32 value.
            val baos = ByteArrayOutputStream()
            baos.write(5)
            val tz = TimeZone.getDefault()
            val curTimeInMillis: Long = System.currentTimeMillis()
            baos.write(1)
            baos.write(Int.SIZE_BYTES)

            // Example: 1,000,000,000,000 ms gives 1,000,000,000 s, minus 631,065,600 gives
            // 368,934,400.
            baos.writeUInt32(
                curTimeInMillis / 1000 - EPOCH_OFFSET_SECONDS
            )
            // dstSavings is in milliseconds, so a one-hour shift gives 3600 while daylight time is
            // in effect and 0 otherwise.
            val dst = if (tz.inDaylightTime(Date(curTimeInMillis))) tz.dstSavings / 1000 else 0
            baos.write(2)
            baos.write(Int.SIZE_BYTES)
            baos.writeUInt32(dst.toLong())
            baos.write(3)
            baos.write(Int.SIZE_BYTES)
            // getOffset includes any daylight shift, so UTC+1 in summer gives 7200.
            baos.writeUInt32(
                (tz.getOffset(curTimeInMillis) / 1000).toLong()
            )
            val dstTimes: Pair<Long, Long> = getTransitionTimes(tz, curTimeInMillis)
            baos.write(4)
            baos.write(Int.SIZE_BYTES)
            baos.writeUInt32(dstTimes.first)
            baos.write(5)
            baos.write(Int.SIZE_BYTES)
            baos.writeUInt32(dstTimes.second)
            try {
                val requestData = baos.toByteArray()
                messenger.sendRequest(SET_CONTROLLING_CLIENT_SETTINGS, requestData)
            } catch (e: ResponseStatusException) {
                // A device that reports the request as unknown or unsupported is only logged;
                // every other status fails the sync.
                if (e.status === ResponseStatus.UNKNOWN_OR_NOT_SUPPORTED) logger.info("Device does not support synchronizing time.") else throw GfdiException(
                    "Failed to send time settings",
                    e
                )
            } catch (e: IOException) {
                throw GfdiException("Failed to send time settings", e)
            }
        }
    }

    /**
     * Returns the daylight-saving start and end, in device-epoch seconds, with the start always
     * first. Joda's nextTransition returns its input when the zone has no later transition, and
     * that case gives (0, 0).
     */
    private fun getTransitionTimes(tz: TimeZone, timeMillis: Long): Pair<Long, Long> {
        val dtTz: DateTimeZone = DateTimeZone.forTimeZone(tz)
        val nextTransition: Long = dtTz.nextTransition(timeMillis)
        var prevTransition = nextTransition
        if (timeMillis != nextTransition) {
            // When daylight time holds at the next transition, that transition is the start, and
            // the end is the transition found from a day after it.
            if (tz.inDaylightTime(Date(prevTransition))) {
                val nextTransition = dtTz.nextTransition(prevTransition + 24 * 60 * 60 * 1000)
                return Pair(
                    prevTransition / 1000 - EPOCH_OFFSET_SECONDS,
                    nextTransition / 1000 - EPOCH_OFFSET_SECONDS
                )
            } else {
                // Otherwise the next transition is the end, so the start is the one found from a
                // day after it, and the pair is (later start, nearer end).
                prevTransition = dtTz.nextTransition(prevTransition + 24 * 60 * 60 * 1000)
                return Pair(
                    prevTransition / 1000 - EPOCH_OFFSET_SECONDS,
                    nextTransition / 1000 - EPOCH_OFFSET_SECONDS
                )
            }
        }
        return Pair(0L, 0L)
    }

    /**
     * Fails any waiting synchronizeTime with "Connection closed", then cancels the scope that
     * responses are launched in.
     */
    override fun onConnectionClosed(connectionId: String) {
        val result = synchronized(lock) {
            pendingResult.also { pendingResult = null }
        }
        result?.completeExceptionally(GfdiException("Connection closed"))
        scope.cancel("CurrentTimeManager closed")
    }

    /**
     * Advertises the same flag synchronizeTime checks to pick the request-driven path.
     */
    override fun getSupportedFlags(): Set<Int> = setOf(71)
    override fun handleMessage(msgType: Int, payload: ByteArray, responder: Responder) {
        // The device's first four bytes are echoed back, so shorter payloads are refused with
        // LENGTH_ERROR.
        if (payload.size < Int.SIZE_BYTES) {
            logger.error("Invalid current time payload")
            responder.launchAndRespond(scope, ResponseStatus.LENGTH_ERROR)
            return
        }
        val timeMillis: Long = System.currentTimeMillis()
        val tz = TimeZone.getDefault()
        // Reply is 20 bytes: the echoed four bytes, then current time, UTC offset, daylight start
        // and daylight end as uint32s.
        val w = ByteArrayOutputStream(20)
        w.write(payload, 0, Int.SIZE_BYTES)
        w.writeUInt32(timeMillis / 1000 - EPOCH_OFFSET_SECONDS)
        w.writeUInt32((tz.getOffset(timeMillis) / 1000.toLong()))
        val dstTimes = getTransitionTimes(tz, timeMillis)
        w.writeUInt32(dstTimes.first)
        w.writeUInt32(dstTimes.second)
        val response = w.toByteArray()
        responder.launchAndRespond(scope, ResponseStatus.ACK, response)
        // Completing after the response is queued releases a synchronizeTime waiting on the
        // deferred; it is a no-op when none is pending.
        synchronized(lock) {
            pendingResult.also { pendingResult = null }
        }?.complete(Unit)
    }

    companion object {
        /**
         * Message type used for the direct time-settings push on devices without flag 71.
         */
        private const val SET_CONTROLLING_CLIENT_SETTINGS = 5026
        private val SEND_SYNC_EVENT_TIMEOUT_MS: Long = 5000

        /** Seconds between the Unix epoch and the device's epoch. */
        private const val EPOCH_OFFSET_SECONDS = 631065600L
    }
}
