/*
 * Sends the user's device settings over up to two paths at once: a raw byte request with id 5026
 * when encryption is off, and a FIT-based call through fitHandler when encryption is on or a
 * live-track flag is present. onDeviceReady must run before sendSettings, because it sets the
 * lateinit logger, messenger and deviceInfo; callers must also assign fitHandler first. Both sends
 * run as async children of a supervisorScope, and any failure is logged and rethrown as
 * GfdiException.
 */
package g.e.g.settings

import com.garmin.gfdi.GfdiException

import app.rensalia.device.DeviceInfo
import app.rensalia.device.Messenger2
import app.message.Response2
import app.transport.DeviceConfiguration

import com.garmin.gfdi.fit2.FITHandler

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SetDeviceSettingsManager : Response2 {
    private lateinit var logger: Logger
    lateinit var messenger: Messenger2
    lateinit var fitHandler: FITHandler
    private lateinit var deviceInfo: DeviceConfiguration

    override fun getSupportedFlags() = emptySet<Int>()

    override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger2) {
        // Builds the logger name, for example "GFDI#SetDeviceSettingsManager@1a2b [abc]". Because
        // connectionNum is fixed at -1, the bracket holds only connectionId, and it is left out
        // entirely when the id is null or empty.
        val prefix = buildString {
            val connectionId = deviceInfo.connectionId
            val connectionNum = -1L
            append("GFDI#")
            append("SetDeviceSettingsManager")
            append("@")
            append(java.lang.Long.toHexString(this@SetDeviceSettingsManager.hashCode().toLong()))

            if (!connectionId.isNullOrEmpty() || connectionNum > -1) {
                val divider = if (!connectionId.isNullOrEmpty() && connectionNum > -1) "/" else ""
                append(" [")
                if (!connectionId.isNullOrEmpty()) {
                    append(connectionId)
                }
                append(divider)
                if (connectionNum > -1) {
                    append(connectionNum)
                }
                append("]")
            }
        }
        this.logger = LoggerFactory.getLogger(prefix)
        this.messenger = messenger
        // Logger and messenger are already assigned when this check throws, but deviceInfo stays
        // uninitialised.
        if (deviceInfo is DeviceConfiguration) {
            this.deviceInfo = deviceInfo
        } else {
            throw IllegalStateException("Expected GfdiDeviceInfo")
        }
    }

    override fun onConnectionClosed(connectionId: String) {
    }

    @Throws(GfdiException::class)
    suspend fun sendSettings(
        autoUpload: Boolean,
        weatherConditions: Boolean,
        weatherAlerts: Boolean,
        liveTrackEnabled: Boolean,
        liveTrackAutoStartEnabled: Boolean
    ) = supervisorScope {
        // With encryption on, this branch is skipped and an already completed deferred stands in,
        // so its await returns at once.
        val settingsTask = if (!deviceInfo.encryptionEnabled) {
            val output = ByteArrayOutputStream()
            // entry count, followed by id, length and value of each setting
            output.write(3)
            // Each write keeps only the low byte. For example, autoUpload=true,
            // weatherConditions=false, weatherAlerts=true gives the 10 bytes 3,6,1,1,7,1,0,8,1,1.
            output.write(6)
            output.write(1)
            output.write(if (autoUpload) 1 else 0)
            output.write(7)
            output.write(1)
            output.write(if (weatherConditions) 1 else 0)
            output.write(8)
            output.write(1)
            output.write(if (weatherAlerts) 1 else 0)

            logger.debug("Send settings via 5026: autoUpload=$autoUpload, weatherConditions=$weatherConditions, weatherAlerts=$weatherAlerts")

            async { messenger.sendRequest(5026, output.toByteArray()) }
        } else CompletableDeferred(byteArrayOf())

        // Any one of flags 22 to 25 counts as live-track support.
        val supportsLiveTrack = deviceInfo.configurationFlags.contains(22) ||
                deviceInfo.configurationFlags.contains(23) ||
                deviceInfo.configurationFlags.contains(24) ||
                deviceInfo.configurationFlags.contains(25)

        // An unencrypted device with live-track support gets both the 5026 request and this FIT
        // call.
        val connectivityTask = if (deviceInfo.encryptionEnabled || supportsLiveTrack) {
            logger.debug(
                """
                Send settings via 5011/5012
                deviceUsesFitForConfig=${deviceInfo.encryptionEnabled}
                supportsLiveTrack=$supportsLiveTrack
                autoUpload=$autoUpload
                liveTrackEnabled=$liveTrackEnabled
                liveTrackAutoStartEnabled=$liveTrackAutoStartEnabled
                weatherCondition=$weatherConditions
                weatherAlerts=$weatherAlerts
            """.trimIndent()
            )
            async {
                fitHandler.sendDeviceSettings(
                    autoUpload,
                    liveTrackEnabled,
                    liveTrackAutoStartEnabled,
                    weatherAlerts,
                    weatherConditions
                )
            }
        } else CompletableDeferred(Unit)

        // Under supervisorScope, a failed child does not cancel its sibling, so the failure
        // surfaces only at await. The scope still waits for both children before it returns.
        try {
            settingsTask.await()
            connectivityTask.await()
        } catch (e: Exception) {
            logger.error("Failed to send device settings", e)
            // The original exception is kept as the cause.
            throw GfdiException("Failed to send device settings", e)
        }
    }
}
