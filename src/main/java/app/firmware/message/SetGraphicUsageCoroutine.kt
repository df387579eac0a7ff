package app.firmware.message

import com.garmin.android.apps.vivokid.sync.messaging.GraphicSetResponseMessage
import kotlin.jvm.internal.Ref

/**
 * Sends the [GraphicUpdateMessage] in [message] and wraps the reply in a [GraphicSetResponseMessage].
 */
class SetGraphicUsageCoroutine(
    private val messageHandler: VivofitJrMessageHandler,
    private val message: Ref.ObjectRef<GraphicUpdateMessage>
) {
    suspend operator fun invoke(): GraphicSetResponseMessage {
        // Whatever message the ref holds when invoked is sent. Send errors propagate to the
        // caller.
        val response = messageHandler.mMessenger.sendRequest(message.element.messageId, message.element.payload)
        return GraphicSetResponseMessage(response)
    }
}
