package app.firmware.message

import kotlin.jvm.internal.Ref

/**
 * Sends the [EmptySyncMessage] in [message] and wraps the reply in a [GraphicQueryResponse].
 */
class QueryGraphicUsageCoroutine(
    private val messageHandler: VivofitJrMessageHandler,
    private val message: Ref.ObjectRef<EmptySyncMessage>
) {
    suspend operator fun invoke(): GraphicQueryResponse {
        // mMessenger must already be set by onDeviceReady. A failed send throws to the caller
        // rather than being logged.
        val response = messageHandler.mMessenger.sendRequest(message.element.messageId, message.element.payload)
        return GraphicQueryResponse(response)
    }
}
