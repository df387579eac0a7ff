package app.firmware.message

import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2 as Messenger
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.device.SessionHandler
import app.transport.MessengerResponder
import app.util2.Logger2
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.sync.messaging.GraphicSetResponseMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Acks the active time and timer messages from the device and passes them on to [mCallback].
 * Outgoing sync messages are sent through the device's messenger.
 */
class VivofitJrMessageHandler(
    private val mDeviceInfo: DeviceInfo,
    private val mCallback: MessageCallback
) : SyncMarker, SessionHandler, MessageHandler {

    private val logTag = "VivofitJrMessageHandler"

    /**
     * A SupervisorJob keeps one failed ack or send from cancelling the scope and the other
     * coroutines launched on it.
     */
    private val parentJob = SupervisorJob()
    private val scope = CoroutineScope(parentJob)

    // Internal so that the request coroutines of this package can send through it.
    internal lateinit var mMessenger: Messenger

    override fun getSupportedFlags() = emptySet<Int>()

    override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger) {
        // Until this runs, mMessenger is uninitialized and reading it throws.
        this.mMessenger = messenger
        messenger.apply {
            registerHandler(5063, this@VivofitJrMessageHandler)
            registerHandler(5062, this@VivofitJrMessageHandler)
        }
    }

    override fun onConnectionClosed(connectionId: String) {
        // no-op
    }

    override fun handleMessage(messageType: Int, payload: ByteArray, responder: Responder) {
        // Any other message type is ignored and never acked.
        when (messageType) {
            5063 -> {
                val message = RawPayloadMessage(payload)
                // The ack runs on the IO dispatcher and is not awaited, so the callback below can
                // run before the device is acked.
                scope.launch(Dispatchers.IO) {
                    coroutineScope {
                        (responder as MessengerResponder).apply {
                            // A failed ack is only logged; the callback is still called.
                            try {
                                respond(ResponseStatus.ACK)
                            } catch (e: Exception) {
                                Logger2.warn(logTag, "Failed to ack active time message: ${e.message}")
                            }
                        }
                    }
                }

                (mCallback as DeviceSyncService.RealTimeMessageBroadcaster).apply {
                    // The cast above sits outside the try, so a mCallback that is not a
                    // RealTimeMessageBroadcaster throws out of handleMessage.
                    try {
                        onActiveTimeMessage(mDeviceInfo, message)
                    } catch (e: Exception) {
                        // Catch this here so that a failing callback can't interrupt message processing.
                        Logger2.warn(logTag, "onActiveTimeMessageReceived callback failed: ${e.message}")
                    }
                }
            }

            5062 -> {
                val message = PayloadHolder(payload)
                scope.launch(Dispatchers.IO) {
                    coroutineScope {
                        (responder as MessengerResponder).apply {
                            try {
                                respond(ResponseStatus.ACK)
                            } catch (e: Exception) {
                                Logger2.warn(logTag, "Failed to ack timer message: ${e.message}")
                            }
                        }
                    }
                }

                (mCallback as DeviceSyncService.RealTimeMessageBroadcaster).apply {
                    try {
                        onTimerMessage(mDeviceInfo, message)
                    } catch (e: Exception) {
                        // Catch this here so that a failing callback can't interrupt message processing.
                        Logger2.warn(logTag, "onTimerMessageReceived callback failed: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Returns at once. A failed send, including one made before onDeviceReady, is only logged,
     * with description as the prefix, for example "Set level failed: <exception message>".
     */
    fun sendMessage(message: SyncMessage, description: String) {
        scope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    mMessenger.sendRequest(message.messageId, message.payload)
                } catch (e: Exception) {
                    Logger2.warn(logTag, "$description: ${e.message}")
                }
            }
        }
    }

    /**
     * Sends the graphic usage query and returns the device's reply.
     */
    suspend fun queryGraphicUsage(message: EmptySyncMessage): GraphicQueryResponse =
        QueryGraphicUsageCoroutine(this, Ref.ObjectRef<EmptySyncMessage>().apply { element = message })()

    /**
     * Sends the game level and returns the device's raw reply.
     */
    suspend fun setGameLevel(message: DeviceLevelMessage): ByteArray =
        SetGameLevelCoroutine(this, Ref.ObjectRef<DeviceLevelMessage>().apply { element = message })()

    /**
     * Sends the graphic records and returns the device's reply.
     */
    suspend fun setGraphicUsage(message: GraphicUpdateMessage): GraphicSetResponseMessage =
        SetGraphicUsageCoroutine(this, Ref.ObjectRef<GraphicUpdateMessage>().apply { element = message })()

    /**
     * Receives the active time and timer messages that the device sends.
     */
    interface MessageCallback {
        /** An active time message (type 5063) arrived from the device. */
        fun onActiveTimeMessage(device: DeviceInfo, msg: RawPayloadMessage)

        /** A timer message (type 5062) arrived from the device. */
        fun onTimerMessage(device: DeviceInfo, msg: PayloadHolder)
    }
}
